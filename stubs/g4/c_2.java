// Stand-in for FirebaseUI Auth: AuthUI.IdpConfig (obfuscated g4.c_2); a = its provider id.
package g4;

public final class c_2 {
    public final String a;

    public c_2(String a) {
        this.a = a;
    }
}
