// Stand-in for Google AdMob: AdSize (only the standard banner the code asks for).
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
