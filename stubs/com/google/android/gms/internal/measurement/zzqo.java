// Stand-in for Firebase Analytics (measurement) internals merged into app classes: a phenotype flag check (zzqo.zzc; the stand-in has no flags to load).
package com.google.android.gms.internal.measurement;

public final class zzqo {
    public static void zzc() {
    }
}
