// Stand-in for Firebase Auth: the id-token notification step (notifyIdTokenListener). The stand-in has no
// id-token listeners, so there is nothing to tell.
package auth;

public final class AuthCallbacks {
    public static void notifyIdTokenListener(Object listener) {
    }
}
