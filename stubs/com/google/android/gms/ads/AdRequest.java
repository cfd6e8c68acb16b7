// Stand-in for Google AdMob: AdRequest. A request carries nothing; the stand-in never fills it.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
