/*
 * Handles clicks on the navigation screen's dialogs by mode. Mode 0 dismisses and runs the
 * activity's positive action. Mode 1 dismisses, starts the Firebase login and logs it. Mode 2 only
 * dismisses. Any other mode signs the user out.
 */
package app.listeners;

import android.content.DialogInterface;
import android.util.Log;

import app.util.AppUtils;
import com.seltavik.ld.lang.activity.ActionBarWithNavigationActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class NavigationDialogListener implements DialogInterface.OnClickListener {

    private final int mode;
    final ActionBarWithNavigationActivity activity;

    public NavigationDialogListener(ActionBarWithNavigationActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int arg1) {
        switch (mode){
            case 0:
                dialog.dismiss();
                activity.onDialogPositiveClick();
                break;
            case 1:
                dialog.dismiss();
                activity.startFirebaseLogin();
                AppUtils.getInstance(activity).logEvent("login_behaviour", "firebase_login", "from navigation");
                break;
            case 2:
                dialog.dismiss();
                break;
            default:
                // Sign-out needs the network. Offline, a message is shown and the login state is
                // left as it is. With IS_FIREBASE_LOGIN false, only the dialog closes.
                if(AppUtils.isNetworkAvailable(activity)){
                    if(ActionBarWithNavigationActivity.sharedPreferences.getBoolean("IS_FIREBASE_LOGIN", false)){
                        // The email is read before sign-out starts, so the completion listener
                        // still receives it afterwards.
                        final String firebaseUserEmail = AppUtils.getUserEmail();
                        final g4.e_2 authUiHelper = g4.e_2.a(i9.h_2.d());

                        boolean isGoogleAPIAvailable = kd.f_2.n0(activity);
                        if (!isGoogleAPIAvailable) {
                            Log.w("AuthUI", "Google Play services not available during signOut");
                        }
                        // When the availability check fails, an already finished task with a null
                        // result is used, so whenAll below can still complete.
                        final Task signOutGoogleApiTask = isGoogleAPIAvailable
                                ? e3.f_2.q(h6.b_2.c
                                .disableAutoSignIn(kd.f_2.h0(activity).asGoogleApiClient()))
                                : Tasks.forResult(null);

                        signOutGoogleApiTask
                                .continueWith(new e3.p_2(7));

                        final Task deleteAppTask = g4.e_2.b(activity);

                        // whenAll waits for both tasks. The completion listener receives mode 1
                        // and the email, and a failure only prints a stack trace through
                        // FailureListener mode 0. Registering with the activity ties both
                        // listeners to its lifecycle.
                        Tasks.whenAll(deleteAppTask, signOutGoogleApiTask)
                                .continueWith(new d1.c_2(authUiHelper, 11))
                                .addOnCompleteListener(activity, new AuthCompleteListener(1, this, firebaseUserEmail))
                                .addOnFailureListener(activity, new FailureListener(this , 0));
                    }
                }else{
                    AppUtils.showMessage(activity, ActionBarWithNavigationActivity.labels.get("msgInternetErrorAlert"));
                }
                // The dialog is dismissed on every path of this mode, before the tasks finish.
                dialog.dismiss();
                break;
        }
    }
}
