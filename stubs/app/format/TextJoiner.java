// Stand-in for an R8 string outline: join = a StringBuilder holding the parts in order.
package app.format;

public final class TextJoiner {

    public static StringBuilder join(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }
}
