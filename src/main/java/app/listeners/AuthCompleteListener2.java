package app.listeners;

import android.view.View;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.seltavik.ld.lang.activity.ActionBarWithNavigationActivity;

import app.auth.ProfileUpdateRequest;
import app.dialogs.LingoDialogHolder;
import auth.FirebaseUserImpl;

/**
 * The account dialog's sign-up finished. Mode 0: the e-mail was linked to the signed-in guest
 * account (callback: LingoDialogHolder 14 of the dialog); the name is stored and the guest data
 * migration follows (TaskCompleteHandler 0); a failure shows its reason and gives the buttons back.
 * Mode 1: a new account was created or not (callback: the dialog's PurchaseCallback, which starts
 * the migration or shows the reason).
 */
public final class AuthCompleteListener2 implements OnCompleteListener {
    public final ActionBarWithNavigationActivity activity;
    public final String email;
    public final Object callback;
    public final int mode;

    public AuthCompleteListener2(ActionBarWithNavigationActivity activity, String email, Object callback, int mode) {
        this.activity = activity;
        this.email = email;
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    public final void onComplete(Task task) {
        if (mode != 0) {
            // The new account's migration or the reason it failed (PurchaseCallback).
            if (task.isSuccessful()) {
                ((PurchaseCallback) callback).onComplete();
            } else {
                ((PurchaseCallback) callback).onFailure(task.getException());
            }
            return;
        }
        SignUpClickListener form = (SignUpClickListener) ((LingoDialogHolder) callback).target;
        if (!task.isSuccessful()) {
            form.progressForgotEmail.setVisibility(View.GONE);
            form.btnSubmitEmail.setVisibility(View.VISIBLE);
            form.btnFinish.setVisibility(View.VISIBLE);
            form.emailFe.setError(task.getException() != null ? task.getException().getMessage() : email);
            return;
        }
        String name = form.editTextName.getText().toString();
        ((FirebaseUserImpl) FirebaseAuth.getInstance().f)
                .updateProfile(new ProfileUpdateRequest(name, null, name.isEmpty(), true))
                .addOnCompleteListener(activity, new TaskCompleteHandler(callback, 0));
    }
}
