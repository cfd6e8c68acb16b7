// Stand-in for androidx.core ObjectsCompat (library branch of MultiTypeCallback) (members called only).
package objects;

public class ObjectsCompat {
    public static boolean equals(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
