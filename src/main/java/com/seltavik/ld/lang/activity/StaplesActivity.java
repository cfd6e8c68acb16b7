package com.seltavik.ld.lang.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.seltavik.ld.lang.fragment.StaplesPhoneFragment;

import app.listeners.TaskRunner;
import app.util.AppUtils;

/**
 * The quick lists screen from the drawer: hosts StaplesPhoneFragment.
 */
public class StaplesActivity extends ActionBarWithNavigationActivity {
    /** Set by TaskRunner before it calls onResume itself. */
    public boolean forceResume = false;
    public StaplesPhoneFragment staplesFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.initialize();
        if (AppUtils.status == 0) {
            AppUtils.restartApp(this);
            finish();
            return;
        }
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        if (savedInstanceState == null) {
            staplesFragment = new StaplesPhoneFragment();
            getSupportFragmentManager().beginTransaction().replace(container.getId(), staplesFragment).commit();
        }
    }

    /** The purchase state changed: resume again, then check the subscription (TaskRunner 4, 3). */
    public void refreshBannerAds() {
        runOnUiThread(new TaskRunner(this, 4));
    }

    @Override
    public void onResume() {
        super.onResume();
        forceResume = false;
    }
}
