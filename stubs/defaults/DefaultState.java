// Stand-in for an unidentified library state value (library branch of MultiRoleAdapter) (members called only).
package defaults;

public class DefaultState {
    public static Object INSTANCE;
}
