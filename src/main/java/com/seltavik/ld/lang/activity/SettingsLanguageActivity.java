/*
 * Forwards to SettingSelectionActivity mode 0, which itself forwards on to SwitchLingo, and
 * finishes so back skips this screen.
 */
package com.seltavik.ld.lang.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Settings row "Language settings" (hidden): the language selection (SettingSelectionActivity 0).
 */
public class SettingsLanguageActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, SettingSelectionActivity.class);
        intent.putExtra("settingSelection", 0);
        startActivity(intent);
        finish();
    }
}
