// Stand-in for Firebase internals: FirebaseNoSignedInUserException.
package authtokens;

public final class NoSignedInUserException extends Exception {
}
