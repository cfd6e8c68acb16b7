/*
 * Keeps the most recently loaded interstitial ad in ActionBarHomeActivity's static field and
 * clears it when a load fails, so no earlier ad stays held after a failure.
 */
package app.listeners;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;

public final class InterstitialLoadListener extends u5.b_2 {
    @Override
    public final void onAdFailedToLoad(j5.l_2 loadAdError) {
        ActionBarHomeActivity.interstitialAd = null;
        System.out.println("admob onAdFailedToLoad " + loadAdError.a);
    }

    @Override
    public final void onAdLoaded(Object obj) {
        ActionBarHomeActivity.interstitialAd = (u5.a_2) obj;
    }
}
