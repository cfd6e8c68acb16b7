// Stand-in for Google AdMob: LoadAdError (obfuscated j5.l_2). a = error code (3 = no fill), b = message.
package j5;

public class l_2 {
    public final int a;
    public final String b;

    public l_2(int code, String message) {
        this.a = code;
        this.b = message;
    }

    @Override
    public String toString() {
        return "LoadAdError{code=" + a + ", message=" + b + "}";
    }
}
