/*
 * Routes a click on one of HomeLoginActivity's login options by a mode fixed at construction.
 * Modes 0 to 2 each check for a data connection first, then either start a login flow on the
 * activity or show a "no data connection" message. Only mode 2 also sets the activity's auto-login
 * flag before starting flow 2. Any other mode hides the login panel, clears the activity's
 * in-progress flag and builds a skip-login dialog. That dialog's three rows go to
 * HomeLoginClickListener instances with modes 0, 1 and 2, and its dismissal goes to
 * LoginSkipDismissListener.
 */
package app.listeners;

import android.app.Dialog;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltavik.ld.lang.activity.HomeLoginActivity;
import com.seltavik.ld.lang.french.R;

import app.util.AppUtils;

/**
 * Click handling for HomeLoginActivity's login options.
 *   0 – starts login flow 1.
 *   1 – starts login flow 1 with its flag set.
 *   2 – enables auto login and starts login flow 2.
 *   any other mode – shows the skip-login dialog and handles its email/guest/later options.
 * Modes 0 to 2 need a data connection.
 */
public final class LoginActionClickListener implements android.view.View.OnClickListener {

    /**
     * Chooses the branch in onClick; it is read on every click and never changes after
     * construction.
     */
    public final int mode;
    public final HomeLoginActivity activity;

    public LoginActionClickListener(HomeLoginActivity activity, int mode) {
        this.activity = activity;
        this.mode     = mode;
    }

    @Override
    public void onClick(View v) {
        // Modes 0 to 2 repeat the same network check, so a tap while offline only shows the
        // message and leaves the activity's state untouched.
        switch (mode) {

            case 0:
                if (AppUtils.isNetworkAvailable(activity)) {
                    activity.startLoginFlow(1, false);
                } else {
                    AppUtils.showMessage(activity, "no data connection");
                }
                break;

            case 1:
                if (AppUtils.isNetworkAvailable(activity)) {
                    activity.startLoginFlow(1, true);
                } else {
                    AppUtils.showMessage(activity, "no data connection");
                }
                break;

            case 2:
                if (AppUtils.isNetworkAvailable(activity)) {
                    // Set before startLoginFlow so the flag is already true when the flow begins;
                    // offline taps leave it unchanged.
                    activity.shouldAutoLogin = true;
                    activity.startLoginFlow(2, false);
                } else {
                    AppUtils.showMessage(activity, "no data connection");
                }
                break;

            default:
                // The panel is hidden and loginInProgress cleared before the dialog is built, so
                // the login screen is reset even if the user closes the dialog without choosing.
                activity.binding.loginPanel.setVisibility(View.INVISIBLE);
                activity.loginInProgress = false;

                // The dialog is themed through a wrapper context with the parent-width style, and
                // this same instance is handed to each row listener so they can act on it.
                final Dialog skipDialog = new Dialog(new ContextThemeWrapper(activity, R.style.dialogThemeWithParentWidth));
                skipDialog.setContentView(R.layout.dialog_firebase_login_skip);
                // Registered before show(), so every way of closing the dialog reaches this
                // listener with mode 0.
                skipDialog.setOnDismissListener(new LoginSkipDismissListener(activity, 0));

                LinearLayout emailLl = skipDialog.findViewById(R.id.login_email_ll);
                LinearLayout guestLl = skipDialog.findViewById(R.id.login_guest_ll);
                LinearLayout laterLl = skipDialog.findViewById(R.id.login_later_ll);

                TextView title = skipDialog.findViewById(R.id.login_title);
                TextView msg   = skipDialog.findViewById(R.id.login_msg);
                TextView email = skipDialog.findViewById(R.id.login_email);
                TextView guest = skipDialog.findViewById(R.id.login_guest);
                TextView later = skipDialog.findViewById(R.id.login_later);
                TextView or    = skipDialog.findViewById(R.id.or);

                // Each text is looked up by key in the activity's language map, so the dialog
                // follows the chosen interface language.
                title.setText((CharSequence) activity.languageStrings.get("lblSkipLoginTitle"));
                msg.setText((CharSequence) activity.languageStrings.get("lblSkipLoginMsg"));
                email.setText((CharSequence) activity.languageStrings.get("lblLoginNow"));
                guest.setText((CharSequence) activity.languageStrings.get("lblContinueAsGuest"));
                later.setText((CharSequence) activity.languageStrings.get("lblGameSkip"));
                or.setText((CharSequence) activity.languageStrings.get("lblOr"));

                // Row modes 0, 1 and 2 pair with the login-now, continue-as-guest and later labels
                // set on those rows above.
                emailLl.setOnClickListener(new HomeLoginClickListener(activity, skipDialog, 0));
                guestLl.setOnClickListener(new HomeLoginClickListener(activity, skipDialog, 1));
                laterLl.setOnClickListener(new HomeLoginClickListener(activity, skipDialog, 2));

                // Shown last, once all texts and listeners are in place.
                skipDialog.show();
                break;
        }
    }
}
