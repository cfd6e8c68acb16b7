/*
 * Logs a message, starts the given intent from the game activity, and then finishes that activity
 * so the new screen replaces it.
 */
package app.listeners;

import android.content.Intent;
import android.util.Log;

import com.seltavik.ld.lang.activity.GameActivity;

public final class GameRelaunchRunnable implements Runnable {
    public final GameActivity activity;
    public final Intent intent;

    public GameRelaunchRunnable(GameActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void run() {
        Log.d("Handler", "Running Handler");
        // The new activity is started before this one finishes.
        this.activity.startActivity(this.intent);
        this.activity.finish();
    }
}
