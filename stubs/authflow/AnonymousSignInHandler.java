// Stand-in for FirebaseUI Auth: AnonymousSignInHandler (reports its result).
package authflow;

import authdata.ResultState;

public class AnonymousSignInHandler {
    public ResultState result;

    public void setResult(ResultState result) {
        this.result = result;
    }
}
