// Stand-in for androidx.core TypefaceCompat (library branch of MultiTypeCallback) (members called only).
package typeface;

import android.content.res.Resources;

public class TypefaceCompat {
    public static Object impl;

    public static String cacheKey(Resources p0, int p1, String p2, int p3, int p4) {
        return null;
    }

    public static Object cache;
}
