/*
 * Button handler for the speech dialog on the favourites screen. Mode 0 destroys the recognizer,
 * cancels the dialog and closes the activity. Any other mode cancels recognition and opens system
 * settings, leaving both the dialog and the activity in place.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.seltavik.ld.lang.activity.FavouriteActivity;

public final class FavouriteSpeechDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final FavouriteActivity favouriteActivity;

    public FavouriteSpeechDialogListener(FavouriteActivity favouriteActivity, int mode) {
        this.mode = mode;
        this.favouriteActivity = favouriteActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                // destroy releases the recognizer for good, which is consistent with the activity
                // finishing right after.
                this.favouriteActivity.speechRecognizer.destroy();
                dialog.cancel();
                this.favouriteActivity.finish();
                return;
            default:
                // cancel only stops the current recognition and keeps the recognizer object for
                // later use.
                this.favouriteActivity.speechRecognizer.cancel();
                this.favouriteActivity.startActivity(new Intent("android.settings.SETTINGS"));
                return;
        }
    }
}
