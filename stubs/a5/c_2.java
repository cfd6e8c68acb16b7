// Stand-in for a library helper used by library branches of CallbackHub (members called only).
package a5;

public class c_2 {
    public static void v(Object p0) {
    }

    public static String n(String first, String second) {
        return first + second;
    }
}
