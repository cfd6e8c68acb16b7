// Stand-in for Firebase Firestore: GrpcMetadataProvider.
package remote;

public interface MetadataProvider {
}
