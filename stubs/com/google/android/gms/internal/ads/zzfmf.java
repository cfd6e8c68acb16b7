// Stand-in for Google AdMob (Mobile Ads SDK) internals merged into app classes: a callback interface (no member is called).
package com.google.android.gms.internal.ads;

public interface zzfmf {
}
