// Stand-in for Firebase Auth: the AuthResult implementation (user, credential used, additionalInfo.isNewUser).
package auth;

import app.userauth.ProfileDataHolder;

import authapi.SignInResult;

import q9.e_2;

public final class AuthResultImpl extends ProfileDataHolder implements SignInResult {
    public final e_2 credential;
    public final AdditionalInfo additionalInfo;

    // AdditionalUserInfo.
    public static final class AdditionalInfo {
        /**
         * Only isNewUser here; Firebase's AdditionalUserInfo also gives provider id, profile,
         * username.
         */
        public final boolean isNewUser;

        public AdditionalInfo(boolean isNewUser) {
            this.isNewUser = isNewUser;
        }
    }

    public AuthResultImpl(FirebaseUserImpl user, e_2 credential, boolean isNewUser) {
        super(user);
        this.credential = credential;
        this.additionalInfo = new AdditionalInfo(isNewUser);
    }
}
