// Stand-in for Firebase Auth: FirebaseAuthUserCollisionException (the e-mail and credential already in use).
package authapi;

import q9.e_2;

public final class AccountCollisionException extends AuthFailureException {
    public final String email;
    public final e_2 credential;

    public AccountCollisionException(String errorCode, String message, String email, e_2 credential) {
        super(errorCode, message);
        this.email = email;
        this.credential = credential;
    }
}
