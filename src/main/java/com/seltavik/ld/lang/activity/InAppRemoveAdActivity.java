/*
 * Works as a pass-through with no layout: it starts NewSubscriptionsActivity with fromPage set to
 * Settings and finishes itself at once, so back from the purchase page goes past it.
 */
package com.seltavik.ld.lang.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.seltavik.ld.lang.subscription.ui.NewSubscriptionsActivity;

/**
 * Settings row "In-app package" (hidden): opens the purchase page.
 */
public class InAppRemoveAdActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, NewSubscriptionsActivity.class);
        intent.putExtra("fromPage", "Settings");
        startActivity(intent);
        finish();
    }
}
