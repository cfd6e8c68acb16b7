// Stand-in for Google sign-in: Auth (obfuscated h6.b_2); c = Auth.CredentialsApi.
package h6;

import gmsauth.CredentialApis;

public final class b_2 {
    public static final CredentialApis c = CredentialApis.credentials;
}
