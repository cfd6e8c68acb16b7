// Stand-in for Firebase Auth: the AuthResult implementation as FirebaseUI's profile merger reads it (user).
package app.userauth;

import app.auth.ProfileResult;

import auth.FirebaseUserImpl;

public class ProfileDataHolder implements ProfileResult {
    public final FirebaseUserImpl user;

    public ProfileDataHolder(FirebaseUserImpl user) {
        this.user = user;
    }
}
