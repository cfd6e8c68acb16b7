/*
 * Applies the notification switch on the settings screen. Turning it off clears
 * sp_show_wod_notification, sets wod_call_for_first_time, hides the time row and calls
 * SettingsDialog.schedule(). Turning it on does the same with the flag set and the row shown. The
 * exception is Android 13 and later without POST_NOTIFICATIONS granted: there it either launches
 * the permission request or shows the activity's permission-required dialog.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.CompoundButton;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.SettingsActivity;
import p0.k_2;
import reminder.SettingsDialog;

public final class NotificationToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;
    public final SharedPreferences preferences;

    public NotificationToggleListener(SettingsActivity settingsActivity, SharedPreferences sharedPreferences) {
        this.activity = settingsActivity;
        this.preferences = sharedPreferences;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SettingsActivity settingsActivity = this.activity;
        if (!isChecked) {
            settingsActivity.prefsEditor.putBoolean("sp_show_wod_notification", false).apply();
            // wod_call_for_first_time is set to true whether the switch goes on or off.
            settingsActivity.prefsEditor.putBoolean("wod_call_for_first_time", true).apply();
            settingsActivity.categoryTimeLayout.setVisibility(View.GONE);
            new SettingsDialog(settingsActivity).schedule();
            return;
        }
        // TIRAMISU is API 33, the first level where POST_NOTIFICATIONS is a runtime permission.
        // Below it, the switch is applied at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            settingsActivity.getClass();
            // Any result other than PERMISSION_GRANTED counts as not granted. In that case nothing is saved here
            // and the time row is left as it is.
            if (k_2.checkSelfPermission(ActionBarHomeActivity.instance, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                // When notification_permission_deny_twice is stored as true, the launcher is
                // skipped and the activity's own dialog is shown. Otherwise the request is
                // launched, and its result goes to the callback registered with
                // permissionLauncher.
                if (this.preferences.getBoolean("notification_permission_deny_twice", false)) {
                    settingsActivity.showPermissionRequiredDialog();
                    return;
                } else {
                    settingsActivity.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                    return;
                }
            }
            // Permission is already granted, so this takes the same three steps as the pre-33 path
            // below.
            settingsActivity.prefsEditor.putBoolean("sp_show_wod_notification", true).apply();
            settingsActivity.prefsEditor.putBoolean("wod_call_for_first_time", true).apply();
            settingsActivity.categoryTimeLayout.setVisibility(View.VISIBLE);
            new SettingsDialog(settingsActivity).schedule();
            return;
        }
        settingsActivity.prefsEditor.putBoolean("sp_show_wod_notification", true).apply();
        settingsActivity.prefsEditor.putBoolean("wod_call_for_first_time", true).apply();
        settingsActivity.categoryTimeLayout.setVisibility(View.VISIBLE);
        new SettingsDialog(settingsActivity).schedule();
    }
}
