/*
 * Works as a pass-through with no layout: it starts SwitchLingo with fromPage set to Settings,
 * then finishes itself, so back from SwitchLingo skips this empty screen.
 */
package com.seltavik.ld.lang.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Settings row "Switch base language": opens SwitchLingo.
 */
public class BaseLanguageSettingActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, SwitchLingo.class);
        intent.putExtra("fromPage", "Settings");
        startActivity(intent);
        finish();
    }
}
