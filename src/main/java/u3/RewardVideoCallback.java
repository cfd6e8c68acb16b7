package u3;

/**
 * A screen that offers a rewarded video: it is told whether the video was watched to the end, and
 * when the video ad is closed.
 */
public interface RewardVideoCallback {

    void onRewardedVideoResult(boolean watched);

    default void onAdDismissed() {
    }
}
