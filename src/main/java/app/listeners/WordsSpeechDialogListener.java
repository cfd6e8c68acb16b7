/*
 * Button handler for the speech dialog on the words screen. Mode 0 destroys the recognizer,
 * cancels the dialog and finishes the activity. Any other mode cancels recognition and opens
 * system settings, keeping the dialog and the activity.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.seltavik.ld.lang.activity.WordsActivity;

public final class WordsSpeechDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final WordsActivity activity;

    public WordsSpeechDialogListener(WordsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                // The recognizer is released for good here, since the activity finishes right
                // after.
                this.activity.speechRecognizer.destroy();
                dialog.cancel();
                this.activity.finish();
                return;
            default:
                // Only the current recognition stops; the recognizer object stays usable.
                this.activity.speechRecognizer.cancel();
                this.activity.startActivity(new Intent("android.settings.SETTINGS"));
                return;
        }
    }
}
