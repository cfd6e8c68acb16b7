// Stand-in for Google AdMob (Mobile Ads SDK) internals merged into app classes: latency logging callback (zza(event, time), zzb(event, time, suffix)).
package com.google.android.gms.internal.ads;

public interface zzfxk {
    void zza(int event, long eventTime);

    void zzb(int event, long eventTime, String suffix);
}
