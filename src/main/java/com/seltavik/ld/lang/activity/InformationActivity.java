package com.seltavik.ld.lang.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Settings row "FAQ": opens the FAQ page of the content package in HelpActivity.
 */
public class InformationActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, HelpActivity.class);
        intent.putExtra("helpFileName", "faq.html");
        intent.putExtra("helpPageName", ActionBarHomeActivity.getLabels().get("lblSettingFAQ"));
        startActivity(intent);
        finish();
    }
}
