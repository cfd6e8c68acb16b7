// Stand-in for FirebaseUI Auth: ProviderUtils.signInMethodToProviderId (the sign-in methods here are already provider ids).
package providers;

public final class ProviderNames {
    public static String normalize(String method) {
        return method;
    }
}
