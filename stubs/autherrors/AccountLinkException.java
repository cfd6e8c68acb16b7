// Stand-in for FirebaseUI Auth: FirebaseUiUserCollisionException (provider, e-mail and credential of the existing account).
package autherrors;

import q9.e_2;

public final class AccountLinkException extends Exception {
    public final String providerId;
    public final String email;
    public final e_2 credential;

    public AccountLinkException(String providerId, String email, e_2 credential) {
        this.providerId = providerId;
        this.email = email;
        this.credential = credential;
    }
}
