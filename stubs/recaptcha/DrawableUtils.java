// Stand-in for Firebase Auth's reCAPTCHA call wrapper (verifyToken = run the wrapped call with the token)
// (members called only).
package recaptcha;

public abstract class DrawableUtils {
    public abstract Object verifyToken(String token);
}
