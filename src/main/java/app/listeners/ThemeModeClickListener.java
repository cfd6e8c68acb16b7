/*
 * Applies a theme choice: mode 0 follows the system, mode 1 forces light and any other mode forces
 * dark. Each branch records the choice under SYSTEMDEFAULT through the given editor, then calls
 * ActionBarHomeActivity.applyTheme with the given preferences. The light and dark branches also
 * set GlobalApplication's isDarkModeEnabled and the is_dark_mode_enabled key in a separate
 * preferences file.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.application.GlobalApplication;

public final class ThemeModeClickListener implements View.OnClickListener {
    public final ThemeChooserSheet themeChooserSheet;
    public final SharedPreferences.Editor editor;
    public final SharedPreferences preferences;
    public final int mode;

    @Override
    public final void onClick(View view) {
        SharedPreferences.Editor edit;
        switch (this.mode) {
            case 0:
                // Mode 0 leaves isDarkModeEnabled and is_dark_mode_enabled as they were; only the
                // system-default flag and marker change.
                this.editor.putBoolean("is_theme_system_default", true);
                this.editor.putString("SYSTEMDEFAULT", "SYSTEMDEFAULT");
                this.editor.apply();
                ActionBarHomeActivity.applyTheme(this.preferences);
                return;
            case 1:
                this.editor.putBoolean("is_theme_system_default", false);
                this.editor.putString("SYSTEMDEFAULT", "LIGHTMODE");
                this.editor.apply();
                GlobalApplication instance = GlobalApplication.getInstance();
                instance.isDarkModeEnabled = false;
                // The second argument 0 is Context.MODE_PRIVATE; this file is separate from the
                // preferences passed to the constructor.
                SharedPreferences.Editor edit2 = instance.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).edit();
                edit2.putBoolean("is_dark_mode_enabled", false);
                edit2.apply();
                ActionBarHomeActivity.applyTheme(this.preferences);
                return;
            default:
                this.editor.putBoolean("is_theme_system_default", false);
                this.editor.putString("SYSTEMDEFAULT", "DARKMODE");
                this.editor.apply();
                GlobalApplication instance2 = GlobalApplication.getInstance();
                instance2.isDarkModeEnabled = true;
                edit = instance2.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).edit();
                edit.putBoolean("is_dark_mode_enabled", true);
                edit.apply();
                ActionBarHomeActivity.applyTheme(this.preferences);
                return;
        }
    }

    public ThemeModeClickListener(ThemeChooserSheet themeChooserSheet, SharedPreferences.Editor editor, SharedPreferences sharedPreferences, int mode) {
        this.mode = mode;
        this.themeChooserSheet = themeChooserSheet;
        this.editor = editor;
        this.preferences = sharedPreferences;
    }
}
