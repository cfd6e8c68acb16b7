/*
 * Handles the submit button of an account dialog in two ways, chosen by the activity's
 * isSignUpMode flag, and does nothing when the internet check fails. Outside sign-up mode it
 * validates the email and starts a password-reset request whose completion goes to
 * ResetEmailCompleteListener. In sign-up mode it checks email, then name, then password, and stops
 * at the first failure with an error on that field. When all pass, it starts one of two
 * FirebaseAuth requests depending on whether the activity's user is a guest. Both requests report
 * to AuthCompleteListener2.
 */
package app.listeners;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.seltavik.ld.lang.activity.ActionBarWithNavigationActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;

import java.util.regex.Pattern;

import app.dialogs.LingoDialogHolder;
import app.ui.callbacks.CallbackHub;
import app.util.AppUtils;

/**
 * Submit handling for the account dialog: sends a password reset email, or
 * signs up with email and password.
 */
public final class SignUpClickListener implements View.OnClickListener {

    /**
     * Fields are public so that callbacks built with this listener as their target can reach the
     * dialog's views and the activity.
     */
    public final EditText emailFe;
    public final ActionBarWithNavigationActivity activity;
    public final ProgressBar progressForgotEmail;
    public final Button btnSubmitEmail, btnFinish;
    public final EditText editTextName;
    public final EditText edTxtpassword;
    public final TextInputLayout inputLayoutName;
    public final Dialog dialog;

    public SignUpClickListener(ActionBarWithNavigationActivity activity, EditText emailFe, ProgressBar progressForgotEmail, Button btnSubmitEmail, EditText editTextName, Button btnFinish, TextInputLayout inputLayoutName, EditText edTxtpassword, Dialog dialog) {
        this.activity = activity;
        this.emailFe = emailFe;
        this.progressForgotEmail = progressForgotEmail;
        this.btnSubmitEmail = btnSubmitEmail;
        this.editTextName = editTextName;
        this.btnFinish = btnFinish;
        this.inputLayoutName = inputLayoutName;
        this.edTxtpassword = edTxtpassword;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // When checkInternet returns false, no field errors are set and no request starts.
        if(AppUtils.checkInternet(activity, true,null)){
            if (!activity.isSignUpMode) {
                Editable emailText = emailFe.getText();
                if (!TextUtils.isEmpty(emailText) && Patterns.EMAIL_ADDRESS.matcher(emailText).matches()) {
                    // Swapping the submit button for the progress bar removes the button while the
                    // request runs, so it cannot be tapped again.
                    progressForgotEmail.setVisibility(View.VISIBLE);
                    btnSubmitEmail.setVisibility(View.GONE);

                    String email = emailFe.getText().toString();
                    // The callback holds this listener as its target with mode 15 and is passed,
                    // with the activity, to the completion listener.
                    CallbackHub callback = new CallbackHub(this, 15);
                    FirebaseAuth auth = FirebaseAuth.getInstance();
                    kd.f_2.j(email);
                    auth.e.zzf(auth.a, email, auth.k)
                            .addOnCompleteListener(new ResetEmailCompleteListener(0, activity, callback));
                } else {
                    emailFe.setError("Please enter valid email");
                }
            } else {
                Editable emailText = emailFe.getText();
                if (!TextUtils.isEmpty(emailText) && Patterns.EMAIL_ADDRESS.matcher(emailText).matches()) {
                    // The name is required only while its field is visible, so a hidden name field
                    // skips this check.
                    if (editTextName.getVisibility() != View.VISIBLE || !TextUtils.isEmpty(editTextName.getText())) {
                        Editable passwordText = edTxtpassword.getText();
                        // Accepts 6 to 24 characters drawn only from letters, digits and ! @ # $;
                        // for example "abc123" passes, while "abc12" (too short) and "abc 123"
                        // (contains a space) fail.
                        Pattern pattern = Pattern.compile("[a-zA-Z0-9\\!\\@\\#\\$]{6,24}");
                        if (!TextUtils.isEmpty(passwordText) && pattern.matcher(passwordText).matches()) {
                            // Both buttons are hidden and progress is shown before either auth
                            // request, so the user cannot submit again while it runs.
                            btnSubmitEmail.setVisibility(View.GONE);
                            btnFinish.setVisibility(View.GONE);
                            progressForgotEmail.setVisibility(View.VISIBLE);
                            // The guest path passes mode 1 to AuthCompleteListener2 and the other
                            // path passes mode 0, with different callback objects.
                            if (activity.isGuestUser) {
                                String tid = AppUtils.getUserId();
                                String name = editTextName.getText().toString();
                                String emailId = emailFe.getText().toString();
                                String password = edTxtpassword.getText().toString();
                                // The current user id is read before the request starts and kept
                                // in the callback.
                                PurchaseCallback callback = new PurchaseCallback(0, this, tid);
                                FirebaseAuth.getInstance().h(emailId, password).addOnCompleteListener(activity, new AuthCompleteListener2(activity, emailId, callback, 1));

                            } else {
                                String name = editTextName.getText().toString();
                                String emailId = emailFe.getText().toString();
                                String password = edTxtpassword.getText().toString();
                                // Holds this listener as its target with mode 14;
                                // TaskCompleteHandler's mode 0 expects exactly such a holder and
                                // casts its target back to SignUpClickListener to reach the
                                // activity.
                                LingoDialogHolder h = new LingoDialogHolder(this, 14);
                                q9.e_2 credential = uc.e0_2.m(emailId, password);
                                FirebaseAuth.getInstance().f.k(credential).addOnCompleteListener(activity, new AuthCompleteListener2(activity, emailId, h, 0));
                            }
                        } else {
                            // Each failed check sets an error only on its own field and leaves the
                            // buttons and progress bar as they were.
                            edTxtpassword.setError("Password not strong enough, use at least 6 character.");
                        }
                    } else {
                        editTextName.setError("you can't leave this empty.");
                    }
                } else {
                    emailFe.setError("Please enter valid email");
                }
            }
        }
    }
}
