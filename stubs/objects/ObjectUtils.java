// Stand-in for ObjectsCompat.equals (library branch of MultiRoleAdapter) (members called only).
package objects;

public class ObjectUtils {
}
