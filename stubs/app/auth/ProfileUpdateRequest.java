// Stand-in for Firebase Auth: UserProfileChangeRequest (display name, photo URL and whether each is removed).
package app.auth;

public final class ProfileUpdateRequest {
    public final String displayName;
    public final String photoUrl;
    public final boolean removeDisplayName;
    public final boolean removePhoto;

    public ProfileUpdateRequest(String displayName, String photoUrl, boolean removeDisplayName, boolean removePhoto) {
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.removeDisplayName = removeDisplayName;
        this.removePhoto = removePhoto;
    }
}
