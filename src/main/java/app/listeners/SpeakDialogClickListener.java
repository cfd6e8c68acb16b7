/*
 * Routes a click in the favourites pronunciation dialog by button: each button first closes the
 * activity's speakDialog, then cancel stops the voice listener and try again restarts recognition.
 */
package app.listeners;

import android.view.View;

import com.seltavik.ld.lang.activity.FavouriteActivity;

/**
 * Buttons of the favourites pronunciation dialog: 0 cancel, 1 try again, 2 correct.
 */
public final class SpeakDialogClickListener implements View.OnClickListener {
    public final FavouriteActivity activity;
    public final int button;

    public SpeakDialogClickListener(FavouriteActivity activity, int button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is closed before the switch, so the correct button (2) falls to default and
        // does nothing beyond closing it.
        activity.speakDialog.dismiss();
        switch (button) {
            case 0:
                activity.cancelVoiceListener();
                return;
            case 1:
                activity.startVoiceRecognition();
                return;
            default:
                return;
        }
    }
}
