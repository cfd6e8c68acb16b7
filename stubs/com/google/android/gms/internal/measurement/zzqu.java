// Stand-in for Firebase Analytics (measurement) internals merged into app classes: a phenotype flag check (zzqu.zzc; the stand-in has no flags to load).
package com.google.android.gms.internal.measurement;

public final class zzqu {
    public static void zzc() {
    }
}
