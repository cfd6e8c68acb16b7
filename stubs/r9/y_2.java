// Stand-in for Firebase Auth: the reCAPTCHA verification result (obfuscated r9.y_2: token, error); the stand-in
// calls no backend and verifies nothing.
package r9;

public final class y_2 {
    public final String token;
    public final String error;

    public y_2(String token, String error) {
        this.token = token;
        this.error = error;
    }
}
