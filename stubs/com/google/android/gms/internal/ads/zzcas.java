// Stand-in for Google AdMob (Mobile Ads SDK) internals merged into app classes: receiver of a zzaly (zzd).
package com.google.android.gms.internal.ads;

public class zzcas {
    public void zzd(zzaly value) {
    }
}
