// Stand-in for FirebaseUI Auth: AuthUI.IdpConfig as the sign-in method ordering reads it (providerId).
package auth;

public final class ProviderInfo {
    public final String providerId;

    public ProviderInfo(String providerId) {
        this.providerId = providerId;
    }
}
