package com.seltavik.ld.lang.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Word-of-the-day category (started for result 825): picks it in SettingSelectionActivity 2 and
 * hands that result (extra sp_selected_category, none for all) back to the settings page.
 */
public class SettingsNotificationCategoryActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent intent = new Intent(this, SettingSelectionActivity.class);
            intent.putExtra("settingSelection", 2);
            startActivityForResult(intent, 825);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setResult(resultCode, data);
        finish();
    }
}
