// Stand-in for Firebase Auth: AuthResult (what sign-in, sign-up and linking tasks complete with).
package authapi;

import app.auth.ProfileResult;

public interface SignInResult extends ProfileResult {
}
