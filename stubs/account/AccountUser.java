// Stand-in for Firebase Auth: FirebaseUser as the navigation drawer names it (isGuest() = isAnonymous()).
package account;

public abstract class AccountUser {
    public abstract boolean isGuest();
}
