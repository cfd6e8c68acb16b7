/*
 * Reacts to a pronunciation dialog being closed: only the "speak now" dialog (isSpeakNow true)
 * cancels the voice listener, on the activity type chosen by screen.
 */
package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;

import com.seltavik.ld.lang.activity.FavouriteActivity;
import com.seltavik.ld.lang.activity.WordsActivity;

/**
 * Closing the "speak now" dialog stops listening (screen 1 WordsActivity, 0 FavouriteActivity).
 * Closing a result dialog changes nothing.
 */
public final class SpeakDialogDismissListener implements DialogInterface.OnDismissListener {
    public final Activity activity;
    public final boolean isSpeakNow;
    public final int screen;

    public SpeakDialogDismissListener(Activity activity, boolean isSpeakNow, int screen) {
        this.activity = activity;
        this.isSpeakNow = isSpeakNow;
        this.screen = screen;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // With isSpeakNow false nothing happens, so closing a result dialog leaves recognition as
        // it was.
        if (!isSpeakNow) {
            return;
        }
        // The cast follows screen: 1 treats activity as a WordsActivity and any other value as a
        // FavouriteActivity, so a screen that does not match the activity throws
        // ClassCastException.
        if (screen == 1) {
            ((WordsActivity) activity).cancelVoiceListener();
        } else {
            ((FavouriteActivity) activity).cancelVoiceListener();
        }
    }
}
