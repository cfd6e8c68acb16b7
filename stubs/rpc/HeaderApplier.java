// Stand-in for Firebase Firestore's gRPC layer: CallCredentials.MetadataApplier (apply headers, or fail the call).
package rpc;

public interface HeaderApplier {
    void apply(Headers headers);

    void fail(RpcStatus status);
}
