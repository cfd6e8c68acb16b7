// Stand-in for FirebaseUI Auth: an identity-provider sign-in handler (reports its result).
package authflow;

import authdata.ResultState;

public class IdpSignInHandler {
    public ResultState result;

    public void setResult(ResultState result) {
        this.result = result;
    }
}
