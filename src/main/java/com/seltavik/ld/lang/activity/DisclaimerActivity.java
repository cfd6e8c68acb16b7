package com.seltavik.ld.lang.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Settings row "Disclaimer": opens the disclaimer page of the content package (the dark one in
 * night mode) in HelpActivity.
 */
public class DisclaimerActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean night = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        Intent intent = new Intent(this, HelpActivity.class);
        intent.putExtra("helpFileName", night ? "disclaimer_dark.html" : "disclaimer.html");
        intent.putExtra("helpPageName", ActionBarHomeActivity.getLabels().get("lblSettingDisclaimer"));
        startActivity(intent);
        finish();
    }
}
