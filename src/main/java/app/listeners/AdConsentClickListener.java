/*
 * Stores the ad personalization choice from a settings dialog and then closes the dialog. The
 * index given at construction decides which boolean is written under is_ad_non_personalized
 * through the activity's editor.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.seltavik.ld.lang.activity.SettingsActivity;

public final class AdConsentClickListener implements View.OnClickListener {
    public final int index;
    public final SettingsActivity activity;
    public final Dialog dialog;

    public AdConsentClickListener(SettingsActivity activity, Dialog dialog, int index) {
        this.index = index;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                activity.editor.putBoolean("is_ad_non_personalized", false).apply();
                dialog.dismiss();
                return;
            // Any index other than 0 counts as the non-personalized choice, so index 1 stores
            // true.
            default:
                activity.editor.putBoolean("is_ad_non_personalized", true).apply();
                dialog.dismiss();
        }
    }
}
