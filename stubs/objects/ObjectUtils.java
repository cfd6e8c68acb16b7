// Stand-in for ObjectsCompat.equals (library branch of MultiRoleAdapter) (members called only).
package objects;

public class ObjectUtils {
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
