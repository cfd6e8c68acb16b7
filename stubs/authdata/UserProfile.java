// Stand-in for FirebaseUI Auth: User (provider id, e-mail, phone number, name, photo).
package authdata;

import android.net.Uri;

public final class UserProfile {
    public final String providerId;
    public final String email;
    public final String phoneNumber;
    public final String name;
    public final Uri photoUri;

    public UserProfile(String providerId, String email, String phoneNumber, String name, Uri photoUri) {
        this.providerId = providerId;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.name = name;
        this.photoUri = photoUri;
    }
}
