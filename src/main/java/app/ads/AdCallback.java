package app.ads;

import app.listeners.GameLevelClickListener;
import com.seltavik.ld.lang.activity.WordsActivity;

/**
 * What runs once an interstitial ad is over; kind picks it:
 *   2 - the game chosen on the level screen starts (target: GameLevelClickListener).
 *   7 - the word list closes (target: WordsActivity, whose back press waited for the ad).
 */
public final class AdCallback implements Runnable {
    public final Object target;
    public final int kind;

    public AdCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2:
                ((GameLevelClickListener) this.target).activity.startGame();
                return;
            default:
                ((WordsActivity) this.target).finish();
                return;
        }
    }
}
