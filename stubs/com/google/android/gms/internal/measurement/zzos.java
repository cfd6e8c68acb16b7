// Stand-in for Firebase Analytics (measurement) internals merged into app classes: a phenotype flag check (zzos.zzc; the stand-in has no flags to load).
package com.google.android.gms.internal.measurement;

public final class zzos {
    public static void zzc() {
    }
}
