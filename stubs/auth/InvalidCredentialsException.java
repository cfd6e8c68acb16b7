// Stand-in for Firebase Auth: FirebaseAuthInvalidCredentialsException (wrong password, bad e-mail).
package auth;

import authapi.AuthFailureException;

public final class InvalidCredentialsException extends AuthFailureException {
    public InvalidCredentialsException(String errorCode, String message) {
        super(errorCode, message);
    }
}
