// Stand-in for Firebase Firestore's gRPC layer: Metadata.Key (a header name).
package rpc;

public final class HeaderKey {
    public final String name;

    public HeaderKey(String name) {
        this.name = name;
    }
}
