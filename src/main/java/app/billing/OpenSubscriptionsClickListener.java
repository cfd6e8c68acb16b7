/*
 * Handles a tap on the subscription dialog. It dismisses the shared purchase dialog, clears the
 * billing-ready flag, marks a subscription request, logs a premium-page click and opens
 * NewSubscriptionsActivity. Before launching, it records in the given editor that the dialog was
 * shown. For an expired subscription it also passes the product id to handleExpiredSubscription
 * and sets the expire flag. The fromPage extra carries which dialog variant led there.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import model.SubscriptionDetail;
import app.util.AppUtils;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.application.GlobalApplication;
import com.seltavik.ld.lang.french.R;
import com.seltavik.ld.lang.subscription.ui.NewSubscriptionsActivity;

public final class OpenSubscriptionsClickListener implements View.OnClickListener {
    public final boolean expired;
    public final boolean secondTimeShown;
    public final Context context;
    public final Activity activity;
    public final SubscriptionDetail account;
    public final SharedPreferences.Editor editor;
    public OpenSubscriptionsClickListener(Activity activity, Context context, boolean expired, SubscriptionDetail account, SharedPreferences.Editor editor) {
        this.activity = activity;
        this.context = context;
        this.expired = expired;
        this.account = account;
        this.editor = editor;
        this.secondTimeShown = false;
    }
    @Override
    public void onClick(View v) {
        // The static purchaseDialog must still be set when the click arrives, since it is
        // dismissed before anything else.
        AppUtils.purchaseDialog.dismiss();
        GlobalApplication.isBillingReady = false;
        ActionBarHomeActivity.subscriptionRequested = true;
        AppUtils.getInstance(activity);
        AppUtils.logEvent("user_action", "premium_page_clicked", "from_subs_expire_dialog");
        Intent i = new Intent(context, NewSubscriptionsActivity.class);
        // On the expired path the product is passed to handleExpiredSubscription first, then the
        // expire and first-time flags are saved together.
        if (expired) {
            AppUtils.getInstance(context);
            AppUtils.handleExpiredSubscription(account.productId);
            editor.putBoolean("show_sub_purchase_dialog_expire", true);
            editor.putBoolean("show_sub_purchase_dialog_first_time", true);
            editor.apply();
        } else {
            editor.putBoolean("show_sub_purchase_dialog_first_time", true);
            if (secondTimeShown) {
                editor.putBoolean("show_sub_purchase_dialog_second_time", true);
            }
            editor.apply();
        }
        // The extra's text comes from the dialog_sub_expire or the dialog_sub string resource,
        // chosen by the same expired flag.
        i.putExtra("fromPage", expired ? context.getString(R.string.dialog_sub_expire) : context.getString(R.string.dialog_sub));
        context.startActivity(i);
    }
}
