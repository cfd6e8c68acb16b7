// Stand-in for Google AdMob: FullScreenContentCallback (only the dismissal the code listens for).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }
}
