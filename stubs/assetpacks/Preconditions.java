// Stand-in for Google Play Core internals: Preconditions. checkNotNull throws on null; setComponentEnabled does nothing (no asset packs).
package assetpacks;

import android.content.ComponentName;
import android.content.pm.PackageManager;

public final class Preconditions {
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }

    public static void setComponentEnabled(PackageManager packageManager, ComponentName componentName) {
    }
}
