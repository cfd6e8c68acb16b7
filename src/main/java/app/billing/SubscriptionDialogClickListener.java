/*
 * Handles a tap on the subscription dialog, first clearing the billing-ready flag. For an expired
 * subscription it reports the product to handleExpiredSubscription and saves the expire and
 * first-time flags. It then relaunches SplashActivity with the expired fromPage extra, dismisses
 * the dialog and finishes the hosting activity. Otherwise it only saves the first-time flag and
 * dismisses the dialog.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import model.SubscriptionDetail;
import app.util.AppUtils;

import com.seltavik.ld.lang.activity.SplashActivity;
import com.seltavik.ld.lang.application.GlobalApplication;
import com.seltavik.ld.lang.french.R;

public final class SubscriptionDialogClickListener implements View.OnClickListener {
    public final Context context;
    public final boolean expired;
    public final boolean secondTimeShown;
    public final SubscriptionDetail account;
    public final SharedPreferences.Editor editor;
    public SubscriptionDialogClickListener(boolean expired, Context context, SubscriptionDetail account, SharedPreferences.Editor editor) {
        this.expired = expired;
        this.context = context;
        this.account = account;
        this.editor = editor;
        this.secondTimeShown = false;
    }
    @Override
    public void onClick(View v) {
        GlobalApplication.isBillingReady = false;
        // The preference flags are applied before the splash screen is launched.
        if (expired) {
            AppUtils.getInstance(context);
            AppUtils.handleExpiredSubscription(account.productId);
            editor.putBoolean("show_sub_purchase_dialog_expire", true);
            editor.putBoolean("show_sub_purchase_dialog_first_time", true);
            editor.apply();
            Intent i = new Intent(context, SplashActivity.class);
            i.putExtra("fromPage", context.getString(R.string.dialog_sub_expire));
            i.addFlags(805306368);
            context.startActivity(i);
            // context must be an Activity here, because it is cast and finished right after the
            // dialog closes.
            AppUtils.purchaseDialog.dismiss();
            ((Activity) context).finish();
        } else {
            editor.putBoolean("show_sub_purchase_dialog_first_time", true);
            if (secondTimeShown) {
                editor.putBoolean("show_sub_purchase_dialog_second_time", true);
            }
            editor.apply();
            AppUtils.purchaseDialog.dismiss();
        }
    }
}
