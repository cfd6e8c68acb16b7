/*
 * Click handler for the single-language purchase screen; the mode picks the button. Mode 0 goes
 * back, 1 shows a rewarded video to unlock a language, and 2 calls the billing client for in-app
 * items. Mode 3 forwards the click to the unlock button, and any other value forwards it to the
 * buy button.
 */
package app.listeners;

import android.view.View;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.SingleLanguageBePro;

import app.util.AppUtils;

public final class SingleLanguageClickListener implements View.OnClickListener {
    public final int mode;
    public final SingleLanguageBePro activity;

    public SingleLanguageClickListener(SingleLanguageBePro singleLanguageBePro, int mode) {
        this.mode = mode;
        this.activity = singleLanguageBePro;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.activity.onBackPressed();
                return;
            case 1:
                if (AppUtils.isNetworkAvailable(this.activity)) {
                    AppUtils.getInstance(this.activity).logEvent("video_watch_button_clicked_for_unlock_language");
                    // The ad controller is a static field shared through ActionBarHomeActivity; it
                    // is created here only when it is still null.
                    if (ActionBarHomeActivity.adController == null) {
                        this.activity.initAdController();
                    }
                    ActionBarHomeActivity.adController.showRewardedAd(this.activity, this.activity);
                    return;
                }
                // Offline, the error is shown through the home activity using this screen's label.
                ActionBarHomeActivity actionBarHomeActivity = this.activity.homeActivity;
                SingleLanguageBePro singleLanguageBePro = this.activity;
                String str = singleLanguageBePro.labels.get("msgInternetErrorAlert");
                actionBarHomeActivity.showMessage(singleLanguageBePro, str);
                return;
            case 2:
                try {
                    if (AppUtils.isNetworkAvailable(this.activity)) {
                        // Online, the billing client is called with product type "inapp" and a
                        // PurchaseCallback in mode 4 carrying this activity and its productId.
                        this.activity.billingClient.l("inapp", new PurchaseCallback(4, this.activity, this.activity.productId));
                        return;
                    } else {
                        SingleLanguageBePro.showNoInternetAlert(this.activity);
                        return;
                    }
                } catch (Exception e) {
                    // Any exception from the network check or the billing call shows the in-app
                    // problem alert instead of propagating.
                    AppUtils.showAlert(this.activity, this.activity.labels.get("msgInAppProblem"));
                    return;
                }
            case 3:
                // performClick runs the same handler the unlock button runs when it is tapped
                // directly.
                this.activity.unlockButton.performClick();
                return;
            default:
                this.activity.buyButton.performClick();
                return;
        }
    }
}
