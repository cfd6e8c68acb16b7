// Stand-in for androidx.multidex.MultiDex.install: the runtimes the app targets load every dex file themselves,
// so there is nothing to install.
package loader;

import android.content.Context;

public final class MultiDexInstaller {

    public static void install(Context context) {
    }
}
