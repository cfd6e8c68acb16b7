/*
 * Handles a tap that dismisses the shared purchase dialog, clears the billing-ready flag, marks a
 * subscription request, logs a premium-page click from the expire dialog and opens
 * NewSubscriptionsActivity. Unlike OpenSubscriptionsClickListener, it writes no preference flags.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.util.AppUtils;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.application.GlobalApplication;
import com.seltavik.ld.lang.french.R;
import com.seltavik.ld.lang.subscription.ui.NewSubscriptionsActivity;

public final class SubscriptionsClickListener implements View.OnClickListener {
    public final Activity activity;
    public final Context context;
    public final boolean expired = true;
    public SubscriptionsClickListener(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        AppUtils.purchaseDialog.dismiss();
        GlobalApplication.isBillingReady = false;
        ActionBarHomeActivity.subscriptionRequested = true;
        // AppUtils is set up with the activity before logEvent is called.
        AppUtils.getInstance(activity);
        AppUtils.logEvent("user_action", "premium_page_clicked", "from_subs_expire_dialog");
        Intent i = new Intent(context, NewSubscriptionsActivity.class);
        // expired is a constant true, so fromPage always carries the dialog_sub_expire string.
        i.putExtra("fromPage", expired ? context.getString(R.string.dialog_sub_expire) : context.getString(R.string.dialog_sub));
        context.startActivity(i);
    }
}
