/*
 * Handles the buttons of the locked-language page, with the button index fixed at construction.
 * Close goes through the activity's normal back handling. The video button needs a network
 * connection and uses the ad controller shared through a static field on ActionBarHomeActivity.
 * Any other index opens the subscriptions page.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.NewUpgradeSwitchLingoActivity;
import com.seltavik.ld.lang.subscription.ui.NewSubscriptionsActivity;

import app.util.AppUtils;

/**
 * Buttons of the locked-language page: 0 close (same as back), 1 watch a rewarded video, 2 Be Pro
 * (the purchase page).
 */
public final class ButtonClickListener3 implements View.OnClickListener {
    public final NewUpgradeSwitchLingoActivity activity;
    public final int button;

    public ButtonClickListener3(NewUpgradeSwitchLingoActivity activity, int button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        switch (button) {
            case 0:
                activity.onBackPressed();
                return;
            case 1:
                // Without a connection the user sees the activity's translated internet-error
                // alert and no ad is requested.
                if (!AppUtils.isNetworkAvailable(activity)) {
                    AppUtils.showAlert(activity, (String) activity.translations.get("msgInternetErrorAlert"));
                    return;
                }
                // The static controller may not exist yet on this screen, so setUpWatchVideo runs
                // before it is used on the next line.
                if (ActionBarHomeActivity.adController == null) {
                    activity.setUpWatchVideo();
                }
                ActionBarHomeActivity.adController.showRewardedAd(activity, activity);
                return;
            default:
                Intent intent = new Intent(activity, NewSubscriptionsActivity.class);
                // The extra tells the subscriptions page which screen opened it.
                intent.putExtra("fromPage", "Switch Lingo");
                activity.startActivity(intent);
                return;
        }
    }
}
