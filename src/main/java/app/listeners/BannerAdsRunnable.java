package app.listeners;

import android.view.View;

import com.seltavik.ld.lang.activity.SettingsActivity;

/**
 * Banner of the settings page, on the UI thread: 0 hides the ad area (ads bought), 1 loads the
 * banner again unless ads were bought.
 */
public final class BannerAdsRunnable implements Runnable {
    public final SettingsActivity activity;
    public final int action;

    public BannerAdsRunnable(SettingsActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void run() {
        if (action == 1 && !activity.prefs.getBoolean("to_check_remove_ads_inapp", false)
                && !activity.prefs.getBoolean("subs_for_global_package", false)) {
            activity.loadBannerAd();
        } else {
            activity.adViewLayout.setVisibility(View.GONE);
        }
    }
}
