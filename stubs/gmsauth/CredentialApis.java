// Stand-in for Google sign-in / Smart Lock: Auth.CredentialsApi. No credentials are ever saved here, so disabling
// auto sign-in and deleting a credential both succeed with nothing to do.
package gmsauth;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.api.Status;

public final class CredentialApis {
    public static final CredentialApis credentials = new CredentialApis();

    public Status disableAutoSignIn(Object client) {
        return Status.RESULT_SUCCESS;
    }

    public Status delete(Object client, Credential credential) {
        return Status.RESULT_SUCCESS;
    }
}
