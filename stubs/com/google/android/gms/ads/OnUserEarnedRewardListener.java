// Stand-in for Google AdMob: OnUserEarnedRewardListener (onUserEarnedReward; the reward item is not modelled, so null).
package com.google.android.gms.ads;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(Object rewardItem);
}
