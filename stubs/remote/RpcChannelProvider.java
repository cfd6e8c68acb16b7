// Stand-in for Firebase Firestore: GrpcCallProvider / Datastore header constants (resource prefix, metadata provider).
package remote;

import rpc.HeaderKey;

/**
 * Holds only header names and settings here, and builds no gRPC channel or call itself.
 */
public final class RpcChannelProvider {
    public static final HeaderKey CLIENT_HEADER = new HeaderKey("x-goog-api-client");
    public static final HeaderKey RESOURCE_PREFIX_HEADER = new HeaderKey("google-cloud-resource-prefix");
    public static final HeaderKey REQUEST_PARAMS_HEADER = new HeaderKey("x-goog-request-params");
    public static final String CLIENT_LANGUAGE = "gl-java/";

    public final String resourcePrefix;
    public final MetadataProvider metadataProvider;

    public RpcChannelProvider(String resourcePrefix, MetadataProvider metadataProvider) {
        this.resourcePrefix = resourcePrefix;
        this.metadataProvider = metadataProvider;
    }
}
