// Shim: app.bridge.ThemeHelper = AppCompatDelegate.setDefaultNightMode.
package app.bridge;

import androidx.appcompat.app.AppCompatDelegate;

public final class ThemeHelper {

    public static void setNightMode(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode);
    }
}
