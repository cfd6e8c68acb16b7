// Stand-in for a library view list (library branch of MultiRoleAdapter) (members called only).
package insets;

import java.util.WeakHashMap;

public class ViewRegistry {
    public static WeakHashMap views;
}
