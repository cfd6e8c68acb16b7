// Stand-in for Firebase Auth: AuthResult as FirebaseUI's profile merger reads it.
package app.auth;

public interface ProfileResult {
}
