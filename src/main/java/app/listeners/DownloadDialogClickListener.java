/*
 * Dialog button handler that starts DownloadPackageService for an image download from
 * SettingsActivity. Both actions close the dialog, then start the service only when no download is
 * running and the network is up; otherwise they show a single alert. Action 0 starts the service
 * directly, while any other action first marks the "complete" preference false through the
 * activity's own editor.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import com.seltavik.ld.lang.activity.DownloadPackageService;
import com.seltavik.ld.lang.activity.SettingsActivity;

import app.util.AppUtils;

public final class DownloadDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final SettingsActivity activity;
    /**
     * Preferences that receive the "image_dialog_counter" flag; these are separate from the
     * activity's prefsEditor, which the default branch uses.
     */
    public final SharedPreferences preferences;

    public DownloadDialogClickListener(SettingsActivity settingsActivity,
                                       SharedPreferences sharedPreferences, int i) {
        action = i;
        activity = settingsActivity;
        preferences = sharedPreferences;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int action = this.action;
        SettingsActivity activity = this.activity;
        SharedPreferences sp = preferences;

        switch (action) {
            case 0: {
                String presentActivity = SettingsActivity.prefsName;

                // The dialog is cancelled first, so any alert below appears after it has closed.
                dialog.cancel();

                if (!AppUtils.isDownloadRunning(activity) && !LanguageDownloadTask.running
                        && AppUtils.isNetworkAvailable(activity)) {
                    Intent intent = new Intent(activity, DownloadPackageService.class);
                    intent.putExtra("isImage", true);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putBoolean("image_dialog_counter", true);
                    // commit() writes synchronously, so the flag is stored before the service is
                    // started.
                    editor.commit();
                    activity.startService(intent);
                } else if (!AppUtils.isNetworkAvailable(activity)) {
                    AppUtils.showAlert(activity, activity.labels.get("msgInternetErrorAlert"));
                } else if (AppUtils.isDownloadRunning(activity) || LanguageDownloadTask.running) {
                    AppUtils.showAlert(activity, activity.labels.get("msgStopMultipleDownloading"));
                }

                break;
            }

            default: {
                String presentActivity = SettingsActivity.prefsName;

                dialog.cancel();

                if (!AppUtils.isDownloadRunning(activity) && !LanguageDownloadTask.running
                        && AppUtils.isNetworkAvailable(activity)) {
                    // Clears "complete" before the new download starts; apply() writes
                    // asynchronously, unlike the commit() below.
                    activity.prefsEditor.putBoolean("complete", false).apply();

                    Intent intent = new Intent(activity, DownloadPackageService.class);
                    intent.putExtra("isImage", true);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putBoolean("image_dialog_counter", true);
                    editor.commit();
                    activity.startService(intent);

                } else if (!AppUtils.isNetworkAvailable(activity)) {
                    AppUtils.showAlert(activity, activity.labels.get("msgInternetErrorAlert"));
                } else if (AppUtils.isDownloadRunning(activity) || LanguageDownloadTask.running) {
                    AppUtils.showAlert(activity, activity.labels.get("msgStopMultipleDownloading"));
                }

                break;
            }
        }
    }
}
