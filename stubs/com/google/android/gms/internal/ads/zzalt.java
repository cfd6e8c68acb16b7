// Stand-in for Google AdMob (Mobile Ads SDK) internals merged into app classes: a callback taking a zzaly (zza).
package com.google.android.gms.internal.ads;

public interface zzalt {
    void zza(zzaly value);
}
