// Stand-in for Google AdMob: RewardedAdLoadCallback. onAdLoaded gets the RewardedAd, onAdFailedToLoad the LoadAdError (j5.l_2).
package com.google.android.gms.ads.rewarded;

import j5.l_2;

public abstract class RewardedAdLoadCallback {
    public void onAdLoaded(RewardedAd rewardedAd) {
    }

    public void onAdFailedToLoad(l_2 loadAdError) {
    }
}
