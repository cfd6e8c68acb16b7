// Stand-in for FirebaseUI Auth: FirebaseUiException (an error code).
package auth;

public final class AuthException extends Exception {
    public final int code;

    public AuthException(int code) {
        this.code = code;
    }
}
