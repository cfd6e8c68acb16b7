package utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import j5.l_2;

import u3.RewardVideoCallback;

/**
 * The rewarded video of the app: one ad is loaded ahead and shown to a screen that offers a
 * reward. state: 0 nothing loaded, 1 loading, 2 the last load failed, 3 an ad is ready.
 */
public class AdController {
    public static final String REWARDED_AD_UNIT_ID = "ca-app-pub-3940256099942544/5224354917";

    private RewardedAd rewardedAd;
    private int state = 0;

    public int getState() {
        return state;
    }

    /** Requests a rewarded video unless one is loading or ready. */
    public void load(Context context) {
        if (state == 1 || state == 3) {
            return;
        }
        state = 1;
        RewardedAd.load(context, REWARDED_AD_UNIT_ID, null, new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                rewardedAd = ad;
                state = 3;
            }

            @Override
            public void onAdFailedToLoad(l_2 loadAdError) {
                Log.d("AdController", "rewarded video failed to load: " + loadAdError);
                rewardedAd = null;
                state = 2;
            }
        });
    }

    /**
     * Shows the loaded video; the callback hears whether the reward was earned, then that the
     * ad was closed. With no video ready it hears false at once and a new one is requested.
     */
    public void showRewardedAd(Activity activity, final RewardVideoCallback callback) {
        RewardedAd ad = rewardedAd;
        if (ad == null) {
            callback.onRewardedVideoResult(false);
            load(activity);
            return;
        }
        rewardedAd = null;
        state = 0;
        final boolean[] earned = {false};
        final Context appContext = activity.getApplicationContext();
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                if (!earned[0]) {
                    callback.onRewardedVideoResult(false);
                }
                callback.onAdDismissed();
                load(appContext);
            }
        });
        ad.show(activity, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(Object rewardItem) {
                earned[0] = true;
                callback.onRewardedVideoResult(true);
            }
        });
    }
}
