// Stand-in for Google AdMob: InterstitialAdLoadCallback (obfuscated u5.b_2). onAdLoaded gets the u5.a_2 ad.
package u5;

import j5.l_2;

public abstract class b_2 {
    public void onAdFailedToLoad(l_2 loadAdError) {
    }

    public void onAdLoaded(Object interstitialAd) {
    }
}
