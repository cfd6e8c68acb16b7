package com.seltavik.ld.lang.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.seltavik.ld.lang.subscription.ui.NewSubscriptionsActivity;

/**
 * Settings row "Be Pro / remove ads": opens the purchase page (extra fromPage is passed on).
 */
public class RemoveAdsActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, NewSubscriptionsActivity.class);
        intent.putExtra("fromPage", getIntent().getStringExtra("fromPage"));
        startActivity(intent);
        finish();
    }
}
