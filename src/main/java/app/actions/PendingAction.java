package app.actions;

import android.content.SharedPreferences;

import com.seltavik.ld.lang.subscription.ui.NewSubscriptionsActivity;

/**
 * What runs once the interstitial on leaving a screen is done. Kind 2: the premium page puts the
 * previous languages back and closes.
 */
public final class PendingAction implements Runnable {
    public final int kind;
    public final NewSubscriptionsActivity activity;
    public final SharedPreferences.Editor editor;

    public PendingAction(int kind, NewSubscriptionsActivity activity, SharedPreferences.Editor editor) {
        this.kind = kind;
        this.activity = activity;
        this.editor = editor;
    }

    @Override
    public final void run() {
        activity.restorePreviousLanguage(editor);
        activity.finish();
    }
}
