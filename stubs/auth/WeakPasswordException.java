// Stand-in for Firebase Auth: FirebaseAuthWeakPasswordException (password shorter than 6 characters).
package auth;

import authapi.AuthFailureException;

public final class WeakPasswordException extends AuthFailureException {
    public WeakPasswordException(String errorCode, String message) {
        super(errorCode, message);
    }
}
