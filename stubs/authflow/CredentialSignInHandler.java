// Stand-in for FirebaseUI Auth: the sign-in handler for a saved credential / provider response.
package authflow;

import android.app.Application;

import authapi.SignInResult;
import authdata.ResultState;

public class CredentialSignInHandler {
    public final Application app;
    public ResultState result;

    public CredentialSignInHandler(Application app) {
        this.app = app;
    }

    public Application getApp() {
        return app;
    }

    public void handleSuccess(Object response, SignInResult result) {
        this.result = ResultState.success(response);
    }

    public void startSignInFlow() {
        result = null;
    }
}
