// Stand-in for FirebaseUI Auth: the User of an identity-provider response (displayName, photoUri).
package app.profile;

import android.net.Uri;

public final class ProfileDefaults {
    public final String displayName;
    public final Uri photoUri;

    public ProfileDefaults(String displayName, Uri photoUri) {
        this.displayName = displayName;
        this.photoUri = photoUri;
    }
}
