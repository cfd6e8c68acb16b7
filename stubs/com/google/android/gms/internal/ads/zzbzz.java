// Stand-in for Google AdMob (Mobile Ads SDK) internals merged into app classes: connectivity-change hook (zzi; nothing to refresh without ads).
package com.google.android.gms.internal.ads;

public final class zzbzz {
    public static void zzi() {
    }
}
