// Stand-in for Google AdMob (Mobile Ads SDK) internals merged into app classes: a provider interface (get), the
// only member-less library interface of MultiTypeCallback, whose get() overrides it.
package com.google.android.gms.internal.ads;

public interface zzfmf {
    Object get();
}
