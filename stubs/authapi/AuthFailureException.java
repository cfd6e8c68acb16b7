// Stand-in for Firebase Auth: FirebaseAuthException (errorCode = getErrorCode()).
package authapi;

public class AuthFailureException extends Exception {
    public final String errorCode;

    public AuthFailureException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
