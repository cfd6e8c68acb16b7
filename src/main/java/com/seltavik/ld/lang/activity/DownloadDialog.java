package com.seltavik.ld.lang.activity;

import app.listeners.SettingsClickListener2;

/**
 * Settings row "Download images": the download prompt of SettingsClickListener2 (kind 1), which
 * asks again when the images are already there and starts DownloadPackageService on Yes.
 */
public class DownloadDialog {
    public final SettingsActivity activity;

    public DownloadDialog(SettingsActivity activity) {
        this.activity = activity;
    }

    public void show() {
        new SettingsClickListener2(activity, activity.prefs, 1).onClick(null);
    }
}
