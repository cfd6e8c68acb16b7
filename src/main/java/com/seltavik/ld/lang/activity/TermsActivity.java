package com.seltavik.ld.lang.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppUtils;

/**
 * Settings row "Terms and conditions": opens the terms page in the browser (needs the network).
 */
public class TermsActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppUtils.isNetworkAvailable(this)) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.publisher.example/terms.php")));
        } else {
            AppUtils.showMessage(this, ActionBarHomeActivity.getLabels().get("msgInternetErrorAlert"));
        }
        finish();
    }
}
