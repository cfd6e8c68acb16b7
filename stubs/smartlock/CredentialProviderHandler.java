// Stand-in for FirebaseUI Auth: the Smart Lock credential handler (reports its result).
package smartlock;

import authdata.ResultState;

public class CredentialProviderHandler {
    public ResultState result;

    public void setResult(ResultState result) {
        this.result = result;
    }
}
