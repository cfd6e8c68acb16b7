// Stand-in for Firebase core: FirebaseOptions (applicationId).
package firebasecore;

public final class AppOptions {
    public final String applicationId;

    public AppOptions(String applicationId) {
        this.applicationId = applicationId;
    }
}
