/*
 * Shows a dialog-style screen that asks whether to leave the app and hands the answer back to its
 * caller. finish() writes the result, so every way of closing reports isExiting. A click, a back
 * press or a finish from a listener all end there. The two buttons share AppExitClickListener and
 * are told apart by index, 0 for exit and 1 for cancel. Whatever sets isExiting must do so before
 * finish() runs.
 */
package com.seltavik.ld.lang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.seltavik.ld.lang.french.R;

import app.listeners.AdEventHandler;
import app.listeners.AppExitClickListener;

/**
 * The exit confirmation, started for result 810 from home. Exit returns IS_TO_APP_EXIT true,
 * Cancel (or back) false. Shows a banner above the buttons unless ads were bought off.
 */
public class AppExitActivity extends ActionBarHomeActivity {

    public boolean isExiting;
    public Button exitButton;
    public Button cancelButton;
    public LinearLayout adLayout;
    public RelativeLayout contentLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_exit);
        // A touch outside the window does not close it, so only the buttons and back end the
        // screen.
        setFinishOnTouchOutside(false);
        contentLayout = findViewById(R.id.rl_exit_content);
        adLayout = findViewById(R.id.ll_exit_ad);
        exitButton = findViewById(R.id.btn_exit);
        cancelButton = findViewById(R.id.btn_exit_cancel);
        setLabel(this, (TextView) findViewById(R.id.tv_exit_msg), getLabels().get("msgExit"));
        setLabel(this, exitButton, getLabels().get("lblOkAlert"));
        setLabel(this, cancelButton, getLabels().get("lblCancelAlert"));
        exitButton.setOnClickListener(new AppExitClickListener(this, 0));
        cancelButton.setOnClickListener(new AppExitClickListener(this, 1));
        if (isAdFree()) {
            // This runs before the first layout pass, so changing the height in place is enough to
            // collapse the ad area.
            adLayout.getLayoutParams().height = 0;
        } else {
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
            adView.setAdListener(new AdEventHandler(this, 0));
            adLayout.addView(adView);
            // The banner loads asynchronously; AdEventHandler kind 0 receives its events after
            // onCreate has returned.
            adView.loadAd(new AdRequest.Builder().build());
        }
    }

    @Override
    public void finish() {
        // Because the result is written here, a back press reports the default isExiting of false.
        Intent data = new Intent();
        data.putExtra("IS_TO_APP_EXIT", isExiting);
        // The result code is RESULT_OK for both answers, so the caller must read the
        // IS_TO_APP_EXIT extra to tell them apart.
        setResult(RESULT_OK, data);
        super.finish();
    }
}
