// Stand-in for FirebaseUI Auth: EmailLinkSignInHandler. There is no e-mail link sign-in here: starting it fails.
package emaillink;

import android.app.Application;

import authapi.LoginCredential;
import authapi.SignInResult;
import authdata.ResultState;

public class EmailLinkSignInHandler {
    public final Application app;
    public ResultState result;

    public EmailLinkSignInHandler(Application app) {
        this.app = app;
    }

    public Application getApp() {
        return app;
    }

    public void setResult(ResultState result) {
        this.result = result;
    }

    public void handleSuccess(Object response, SignInResult result) {
        this.result = ResultState.success(response);
    }

    /**
     * Always ends in failure here, while FirebaseUI's handler carries out the e-mail link sign-in.
     */
    public void startSignIn(LoginCredential credential) {
        setResult(ResultState.failure(new UnsupportedOperationException("No e-mail link sign-in in this stand-in")));
    }
}
