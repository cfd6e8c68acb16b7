// Stand-in for Google AdMob (Mobile Ads SDK) internals merged into app classes: a value handed to a zzalt callback (no member is read).
package com.google.android.gms.internal.ads;

public class zzaly {
}
