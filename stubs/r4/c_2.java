// Stand-in for FirebaseUI Auth: ProviderSignInBase (obfuscated r4.c_2); i(auth, activity, providerId) = startSignIn.
// There is no identity-provider sign-in here: it is recorded as failed.
package r4;

import android.app.Activity;

import authdata.ResultState;

import com.google.firebase.auth.FirebaseAuth;

public class c_2 {
    public ResultState result;

    public void i(FirebaseAuth auth, Activity activity, String providerId) {
        result = ResultState.failure(new UnsupportedOperationException("No " + providerId + " sign-in in this stand-in"));
    }
}
