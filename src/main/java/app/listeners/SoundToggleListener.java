/*
 * Handles a checked-state change for two kinds of target held as a KeyEvent.Callback. Type 0
 * treats the target as SettingsActivity and saves the game sound setting. Other types treat it as
 * internals.ChipState and pass the event to the listener it holds, if there is one.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.seltavik.ld.lang.activity.SettingsActivity;
import com.seltavik.ld.lang.french.R;
import com.google.android.material.chip.Chip;
import app.util.AppUtils;

public final class SoundToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final KeyEvent.Callback target;

    public SoundToggleListener(KeyEvent.Callback callback, int type) {
        this.type = type;
        this.target = callback;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SharedPreferences.Editor editor;
        boolean soundOn;
        KeyEvent.Callback callback = this.target;
        switch (this.type) {
            case 0:
                SettingsActivity settingsActivity = (SettingsActivity) callback;
                settingsActivity.getClass();
                // Logging is wrapped in try/catch, so a failure there cannot stop the icon and
                // preference update below.
                try {
                    AppUtils.getInstance(settingsActivity).getClass();
                    AppUtils.logEvent("game_sound_button_clicked");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (isChecked) {
                    settingsActivity.gameSoundIcon.setImageResource(R.drawable.audio_icon);
                    editor = settingsActivity.prefsEditor;
                    soundOn = true;
                } else {
                    settingsActivity.gameSoundIcon.setImageResource(R.drawable.ic_audio_disable);
                    editor = settingsActivity.prefsEditor;
                    soundOn = false;
                }
                // One apply() serves both branches. sp_set_game_sound ends up equal to isChecked,
                // and the icon switches between audio_icon and ic_audio_disable.
                editor.putBoolean("sp_set_game_sound", soundOn).apply();
                return;
            default:
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = ((internals.ChipState) callback).u;
                // With no listener set, the change is dropped without error.
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
                    return;
                }
                return;
        }
    }
}
