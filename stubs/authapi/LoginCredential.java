// Stand-in for Firebase Auth: AuthCredential as the e-mail link sign-in passes it on.
package authapi;

public final class LoginCredential {
}
