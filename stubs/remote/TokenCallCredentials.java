// Stand-in for Firebase Firestore: FirestoreCallCredentials (its authorization and App Check header names).
package remote;

import rpc.HeaderKey;

public final class TokenCallCredentials {
    public static final HeaderKey AUTHORIZATION_HEADER = new HeaderKey("Authorization");
    public static final HeaderKey APP_CHECK_HEADER = new HeaderKey("x-firebase-appcheck");
}
