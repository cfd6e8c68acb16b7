// Stand-in for androidx.core TypefaceCompat (library branch of MultiTypeCallback) (members called only).
package typeface;

import java.util.Map;

import android.graphics.Typeface;

import android.content.Context;

import android.content.res.Resources;

public class TypefaceCompat {
    public static Impl impl;

    /**
     * Always gives null here, whereas androidx builds a key string from the resources, id and
     * style.
     */
    public static String cacheKey(Resources resources, int id, String path, int cookie, int style) {
        return null;
    }

    public static Map cache;

    public static class Impl {
        public Typeface createFromResources(Context context, Resources resources, int id, String path, int style) {
            return null;
        }
    }
}
