/*
 * Works as a pass-through with no layout: it starts SettingSelectionActivity with settingSelection
 * 1 and finishes at once, so going back never lands on this empty screen.
 */
package com.seltavik.ld.lang.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Settings row "Category settings": the category selection (SettingSelectionActivity 1).
 */
public class CategoryActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, SettingSelectionActivity.class);
        intent.putExtra("settingSelection", 1);
        startActivity(intent);
        finish();
    }
}
