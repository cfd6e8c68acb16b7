/*
 * Handles the sign-in choices of a login dialog on HomeLoginActivity. Each tap first checks
 * connectivity with the net_error_msg string, then sets loginInProgress, starts the login flow
 * with a code and dismisses the dialog. Action 0 starts flow 1, action 1 starts flow 2 and also
 * sets shouldAutoLogin, and any other action starts flow 3.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.seltavik.ld.lang.activity.HomeLoginActivity;
import com.seltavik.ld.lang.french.R;

import app.util.AppUtils;

public final class HomeLoginClickListener implements View.OnClickListener {
    public final int action;
    public final HomeLoginActivity activity;
    public final Dialog dialog;

    public HomeLoginClickListener(HomeLoginActivity homeLoginActivity, Dialog dialog, int action) {
        this.action = action;
        this.activity = homeLoginActivity;
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View view) {
        HomeLoginActivity homeLoginActivity = activity;
        Dialog dialog = this.dialog;
        switch (action) {
            case 0: {
                // When checkInternet returns false, the tap ends with the dialog still open, so
                // the user can try again.
                if (!AppUtils.checkInternet(homeLoginActivity, Boolean.TRUE, homeLoginActivity.getResources().getString(R.string.net_error_msg))) {
                    return;
                }
                // loginInProgress is set before startLoginFlow is called, so the flag is already
                // true while the flow starts.
                homeLoginActivity.loginInProgress = true;
                homeLoginActivity.startLoginFlow(1, false);
                // The dialog is dismissed only after the flow has been started.
                dialog.dismiss();
                return;
            }
            case 1: {
                if (!AppUtils.checkInternet(homeLoginActivity, Boolean.TRUE, homeLoginActivity.getResources().getString(R.string.net_error_msg))) {
                    return;
                }
                homeLoginActivity.loginInProgress = true;
                // Only this choice sets shouldAutoLogin. The other two leave it unchanged.
                homeLoginActivity.shouldAutoLogin = true;
                homeLoginActivity.startLoginFlow(2, false);
                dialog.dismiss();
                return;
            }
            default: {
                if (!AppUtils.checkInternet(homeLoginActivity, Boolean.TRUE, homeLoginActivity.getResources().getString(R.string.net_error_msg))) {
                    return;
                }
                homeLoginActivity.loginInProgress = true;
                homeLoginActivity.startLoginFlow(3, false);
                dialog.dismiss();
                return;
            }
        }
    }
}
