// Stand-in for an androidx.core ViewCompat helper (library branch of MultiTypeCallback) (members called only).
package viewcompat;

import java.util.WeakHashMap;

public class ViewAnimatorFactory {
    public static WeakHashMap tags;
}
