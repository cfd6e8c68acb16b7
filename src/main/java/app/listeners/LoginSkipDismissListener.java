package app.listeners;

import android.content.DialogInterface;
import android.view.View;

import com.seltavik.ld.lang.activity.HomeLoginActivity;

/**
 * Kind 0: the login page's skip dialog closed; the login panel shows again unless one of the
 * dialog's choices started a login.
 */
public final class LoginSkipDismissListener implements DialogInterface.OnDismissListener {
    public final HomeLoginActivity activity;
    public final int kind;

    public LoginSkipDismissListener(HomeLoginActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        if (!activity.loginInProgress && !activity.isFinishing()) {
            activity.binding.loginPanel.setVisibility(View.VISIBLE);
        }
    }
}
