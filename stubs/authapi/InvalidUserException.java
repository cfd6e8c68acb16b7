// Stand-in for Firebase Auth: FirebaseAuthInvalidUserException (no such account).
package authapi;

public final class InvalidUserException extends AuthFailureException {
    public InvalidUserException(String errorCode, String message) {
        super(errorCode, message);
    }
}
