/*
 * Handles two settings buttons chosen by type. Type 0 opens a time picker whose result goes to
 * TimePickerListener. Any other type drives the image package download. When the stored complete
 * flag is set, it asks through DownloadDialogClickListener with code 1. Otherwise it first checks
 * that no download is running and that the network is up, then asks to download with code 0.
 */
package app.listeners;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.SharedPreferences;
import android.view.View;

import com.seltavik.ld.lang.activity.SettingsActivity;
import app.util.AppUtils;

import java.util.Calendar;

public final class SettingsClickListener2 implements View.OnClickListener {
    public final int type;
    public final SettingsActivity activity;
    public final SharedPreferences preferences;

    public SettingsClickListener2(SettingsActivity settingsActivity, SharedPreferences sharedPreferences, int type) {
        this.type = type;
        this.activity = settingsActivity;
        this.preferences = sharedPreferences;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SharedPreferences sharedPreferences = this.preferences;
        SettingsActivity settingsActivity = this.activity;
        switch (this.type) {
            case 0:
                settingsActivity.getClass();
                Calendar calendar = Calendar.getInstance();
                // The picker opens at the current time. false selects the 12-hour view.
                new TimePickerDialog(settingsActivity, new TimePickerListener(settingsActivity, sharedPreferences), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false).show();
                return;
            default:
                settingsActivity.getClass();
                // complete is read from the preferences passed to the constructor, not through the
                // activity's editor.
                if (sharedPreferences.getBoolean("complete", false)) {
                    String downloadedMessage = settingsActivity.labels.get("lblImagePackageDownloadedmsg");
                    // The dialog is not cancelable, so back or a tap outside does not close it and
                    // only Yes or No ends it. No uses CancelClickListener with code 9 here and 8
                    // below.
                    new AlertDialog.Builder(settingsActivity).setMessage(downloadedMessage).setPositiveButton(settingsActivity.labels.get("lblYesAlert"), new DownloadDialogClickListener(settingsActivity, sharedPreferences, 1)).setNegativeButton(settingsActivity.labels.get("lblNoAlert"), new CancelClickListener(9)).setCancelable(false).show();
                    return;
                }
                String downloadMessage = settingsActivity.labels.get("msgDownloadImage");
                // No network is tested first. So a running download with no network shows only the
                // internet error, and the running-download message needs the network to be up.
                if (AppUtils.isDownloadRunning(settingsActivity) || LanguageDownloadTask.running || !AppUtils.isNetworkAvailable(settingsActivity)) {
                    if (!AppUtils.isNetworkAvailable(settingsActivity)) {
                        AppUtils.showMessage(settingsActivity, settingsActivity.labels.get("msgInternetErrorAlert"));
                        return;
                    } else {
                        if (AppUtils.isDownloadRunning(settingsActivity) || LanguageDownloadTask.running) {
                            AppUtils.showMessage(settingsActivity, settingsActivity.labels.get("msgStopMultipleDownloading"));
                            return;
                        }
                        // This line is reached only when the state changes between the outer test
                        // and these checks; the click then does nothing.
                        return;
                    }
                }
                new AlertDialog.Builder(settingsActivity).setMessage(downloadMessage).setPositiveButton(settingsActivity.labels.get("lblYesAlert"), new DownloadDialogClickListener(settingsActivity, sharedPreferences, 0)).setNegativeButton(settingsActivity.labels.get("lblNoAlert"), new CancelClickListener(8)).setCancelable(false).show();
                return;
        }
    }
}
