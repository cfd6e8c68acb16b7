// Stand-in for Firebase Firestore: FirebaseClientGrpcMetadataProvider (heartbeat, user agent and app id headers).
package remote;

import firebasecore.AppOptions;

import java.util.function.Supplier;

import rpc.HeaderKey;

/**
 * Sets no headers, unlike Firestore's provider, which adds the heartbeat, user agent and app id
 * headers to each call.
 */
public final class FirebaseMetadataProvider implements MetadataProvider {
    public static final HeaderKey HEARTBEAT_HEADER = new HeaderKey("x-firebase-client-log-type");
    public static final HeaderKey USER_AGENT_HEADER = new HeaderKey("x-firebase-client");
    public static final HeaderKey APP_ID_HEADER = new HeaderKey("x-firebase-gmpid");

    public final Supplier<Object> heartbeatProvider;
    public final Supplier<Object> userAgentProvider;
    public final AppOptions options;

    public FirebaseMetadataProvider(Supplier<Object> heartbeatProvider, Supplier<Object> userAgentProvider, AppOptions options) {
        this.heartbeatProvider = heartbeatProvider;
        this.userAgentProvider = userAgentProvider;
        this.options = options;
    }
}
