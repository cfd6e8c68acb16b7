// Stand-in for Firebase Auth: FirebaseAuthError lookup by error code. The stand-in knows no numbered codes, so every
// code is unrecognised (IllegalArgumentException), as for an unknown code.
package errorcodes;

public final class ErrorCodeParser {
    public static int codeOf(String errorCode) {
        throw new IllegalArgumentException("Unknown error code: " + errorCode);
    }
}
