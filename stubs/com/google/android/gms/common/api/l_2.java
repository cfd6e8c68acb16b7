// Stand-in for Google sign-in / Smart Lock: CredentialsClient (obfuscated com.google.android.gms.common.api.l_2);
// asGoogleApiClient() = its API client.
package com.google.android.gms.common.api;

public final class l_2 {
    public Object asGoogleApiClient() {
        return this;
    }
}
