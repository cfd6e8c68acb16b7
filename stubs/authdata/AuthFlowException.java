// Stand-in for FirebaseUI Auth: the exception for a sign-in flow that must restart (FirebaseAuthAnonymousUpgradeException kind).
package authdata;

public final class AuthFlowException extends Exception {
}
