/*
 * Builds a settings screen in code with one switch bound to the sp_set_game_sound preference, so
 * the games read the player's sound choice from the same file.
 */
package com.seltavik.ld.lang.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

/**
 * Settings row "Game sound": one switch for the sounds of the games (sp_set_game_sound, on by
 * default).
 */
public class SoundActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
        LinearLayout root = new LinearLayout(this);
        root.setPadding(32, 32, 32, 32);
        SwitchCompat soundSwitch = new SwitchCompat(this);
        soundSwitch.setText(ActionBarHomeActivity.getLabels().get("lblSettingGameSound"));
        // A missing key counts as true, so sound shows as on until the player turns it off.
        soundSwitch.setChecked(prefs.getBoolean("sp_set_game_sound", true));
        // Each toggle is written at once with apply, which saves in the background, so no save
        // step is needed on leaving.
        soundSwitch.setOnCheckedChangeListener((button, on) -> prefs.edit().putBoolean("sp_set_game_sound", on).apply());
        root.addView(soundSwitch, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }
}
