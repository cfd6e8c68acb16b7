// Stand-in for Google AdMob (Mobile Ads SDK) internals merged into app classes: the exception thrown when ad click data cannot be processed.
package com.google.android.gms.internal.ads;

public class zzaqy extends Exception {
}
