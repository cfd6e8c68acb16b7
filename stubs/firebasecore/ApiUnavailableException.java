// Stand-in for Firebase core: FirebaseApiNotAvailableException.
package firebasecore;

public final class ApiUnavailableException extends Exception {
}
