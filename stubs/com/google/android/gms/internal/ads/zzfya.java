// Stand-in for Google AdMob (Mobile Ads SDK) internals merged into app classes: a future callback (zzb = on success, zza = on failure).
package com.google.android.gms.internal.ads;

public interface zzfya {
    void zzb(Object result);

    void zza(Throwable throwable);
}
