/*
 * Handles OnFailureListener callbacks in one of three ways chosen by kind, with first and second
 * holding that branch's context objects. Kind 0 logs a failed upload and forwards the exception to
 * an optional ErrorCallback. Kind 1 turns an identity-provider sign-in failure into a failure
 * ResultState. Any other kind handles a credential sign-in failure: it may delete the stored
 * credential, then restarts sign-in. Callers must pair each kind with the matching object types,
 * or the casts in that branch throw ClassCastException.
 */
package app.billing;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.tasks.OnFailureListener;

import app.callbacks.ErrorCallback;
import app.wrapper.MultiRoleAdapter;

import authapi.AccountCollisionException;
import authapi.AuthFailureException;
import auth.InvalidCredentialsException;
import authapi.InvalidUserException;

import authdata.AuthFlowException;
import authdata.ResultState;

import autherrors.AccountLinkException;

import authflow.CredentialSignInHandler;
import authflow.IdpSignInHandler;

import errorcodes.ErrorCodeParser;

import gms.FileUtils;

import gmsauth.CredentialApis;

import helpers.TaskUtil;

// Failure listener shared by several tasks; kind selects which failure is handled.
public final class MultiFailureListener implements OnFailureListener {
    /**
     * Branch selector: 0 and 1 have their own cases, and every other value goes to the credential
     * branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiFailureListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        switch (this.kind) {
            case 0:
                String fileName = (String) first;
                ErrorCallback errorCallback = (ErrorCallback) second;
                System.out.println("Upload failed:" + fileName + " -- error:" + exc);
                // The callback is optional; when it is null the failure is only logged.
                if (errorCallback != null) {
                    errorCallback.onError(exc);
                    return;
                }
                return;
            case 1:
                IdpSignInHandler signInHandler = (IdpSignInHandler) first;
                MultiRoleAdapter providerSource = (MultiRoleAdapter) second;
                ResultState state;
                if (exc instanceof AuthFailureException) {
                    AuthFailureException authException = (AuthFailureException) exc;
                    // Fallback used when ErrorCodeParser rejects the error string with
                    // IllegalArgumentException.
                    int code = 37;
                    try {
                        code = ErrorCodeParser.codeOf(authException.errorCode);
                    } catch (IllegalArgumentException e) {
                        // unrecognised codes keep the default
                    }
                    // The collision test does not depend on the parsed code, so a collision always
                    // becomes an AccountLinkException carrying the adapter's provider id and the
                    // colliding email and credential.
                    if (exc instanceof AccountCollisionException) {
                        AccountCollisionException collision = (AccountCollisionException) exc;
                        state = ResultState.failure(new AccountLinkException(providerSource.getProviderId(), collision.email, collision.credential));
                    } else {
                        // Only code 36 replaces the exception with a new AuthFlowException; any
                        // other code, including the fallback, passes the original exception
                        // through.
                        if (code == 36) {
                            exc = new AuthFlowException();
                        }
                        state = ResultState.failure(exc);
                    }
                } else {
                    state = ResultState.failure(exc);
                }
                signInHandler.setResult(state);
                return;
            default:
                CredentialSignInHandler credentialHandler = (CredentialSignInHandler) first;
                Credential credential = (Credential) second;
                // Both invalid-credential and invalid-user errors ask the credentials API to
                // delete the stored credential; the task built from that request is discarded
                // here.
                if ((exc instanceof InvalidCredentialsException) || (exc instanceof InvalidUserException)) {
                    com.google.android.gms.common.api.l_2 client = FileUtils.getCredentialsClient(credentialHandler.getApp());
                    TaskUtil.toTask(CredentialApis.credentials.delete(client.asGoogleApiClient(), credential));
                }
                // Sign-in restarts for every failure type, not only for the two that trigger
                // deletion.
                credentialHandler.startSignInFlow();
                return;
        }
    }
}
