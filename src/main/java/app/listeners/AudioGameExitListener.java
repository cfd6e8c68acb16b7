/*
 * Leaves one of three audio game screens when a dialog button is pressed: it cancels the dialog,
 * starts the stored intent from the host activity, then finishes that activity. The action code
 * picks the concrete class the host is cast to: 0 selects AudioGameSample1, 1 selects
 * AudioGameSample2, and any other value selects AudioSpeechGame.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.AudioGameSample1;
import com.seltavik.ld.lang.activity.AudioGameSample2;
import com.seltavik.ld.lang.activity.AudioSpeechGame;

public final class AudioGameExitListener implements DialogInterface.OnClickListener {
    public final int action;
    public final ActionBarHomeActivity activity;
    public final Intent intent;

    public AudioGameExitListener(ActionBarHomeActivity activity, Intent intent, int action) {
        this.action = action;
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The action must match the real class of the host activity, otherwise the cast throws
        // ClassCastException before the intent starts.
        switch (action) {
            case 0:
                dialog.cancel();
                ((AudioGameSample1) activity).startActivity(intent);
                ((AudioGameSample1) activity).finish();
                break;
            case 1:
                dialog.cancel();
                ((AudioGameSample2) activity).startActivity(intent);
                ((AudioGameSample2) activity).finish();
                break;
            default:
                dialog.cancel();
                ((AudioSpeechGame) activity).startActivity(intent);
                ((AudioSpeechGame) activity).finish();
                break;
        }
    }
}
