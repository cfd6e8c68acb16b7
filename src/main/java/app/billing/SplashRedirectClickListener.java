/*
 * Handles a tap that relaunches SplashActivity with the expired-dialog fromPage extra, then
 * dismisses the shared purchase dialog and clears the billing-ready flag.
 */
package app.billing;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.util.AppUtils;

import com.seltavik.ld.lang.activity.SplashActivity;
import com.seltavik.ld.lang.application.GlobalApplication;
import com.seltavik.ld.lang.french.R;

public final class SplashRedirectClickListener implements View.OnClickListener {
    public final Context context;
    public final boolean showExpired = true;

    public SplashRedirectClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // showExpired is a constant true, so every tap launches the splash screen.
        if (showExpired) {
            Intent i = new Intent(context, SplashActivity.class);
            i.putExtra("fromPage", context.getString(R.string.dialog_sub_expire));
            i.addFlags(335544320);
            context.startActivity(i);
        }
        // The dialog is dismissed only after startActivity has been called, and purchaseDialog
        // must still be set at that point.
        AppUtils.purchaseDialog.dismiss();
        GlobalApplication.isBillingReady = false;
    }
}
