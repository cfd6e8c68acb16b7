/*
 * Completes the password-reset request from the account dialog. The callback's target must be that
 * dialog's SignUpClickListener, whose fields the result updates. On success the user gets a
 * message and the dialog closes. On failure the reason appears on the e-mail field.
 */
package app.listeners;

import android.view.View;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.ActionBarWithNavigationActivity;

import app.ui.callbacks.CallbackHub;

/**
 * Kind 0: the account dialog's password-reset mail was requested (callback holds the dialog's
 * SignUpClickListener). Sent: a message and the dialog closes; failed: the reason at the e-mail.
 */
public final class ResetEmailCompleteListener implements OnCompleteListener {
    public final int kind;
    public final ActionBarWithNavigationActivity activity;
    public final CallbackHub callback;

    public ResetEmailCompleteListener(int kind, ActionBarWithNavigationActivity activity, CallbackHub callback) {
        this.kind = kind;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onComplete(Task task) {
        // The cast fails unless the hub was built with the sign-up form as its target.
        SignUpClickListener form = (SignUpClickListener) callback.target;
        // Progress is hidden and the submit button restored before the outcome is checked, so the
        // form can be used again either way.
        form.progressForgotEmail.setVisibility(View.GONE);
        form.btnSubmitEmail.setVisibility(View.VISIBLE);
        if (task.isSuccessful()) {
            // The message repeats the address the user typed into the e-mail field.
            ActionBarHomeActivity.showMessage(activity, "Password reset email sent to " + form.emailFe.getText());
            form.dialog.dismiss();
        } else {
            // When the task gives no exception, a fixed hint asks for a valid e-mail instead.
            form.emailFe.setError(task.getException() != null ? task.getException().getMessage() : "Please enter valid email");
        }
    }
}
