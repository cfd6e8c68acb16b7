/*
 * Handles Update in the home update dialog. It starts one DownloadPackageService per checked
 * language as an update, plus a picture download when that box is visible, checked and an image
 * update is still flagged. The dialog closes first, and nothing downloads without a network.
 */
package listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.seltavik.ld.lang.activity.DownloadPackageService;
import com.seltavik.ld.lang.activity.HomeActivity;

import java.util.ArrayList;

import app.util.AppUtils;
import app.util.DatabaseHelper;
import model.CategoryItem2;

/**
 * Update in the home update dialog (kind 2): downloads the checked languages' voice packages again
 * (isUpdateOrOriginal) and, when its box is checked, the pictures (isImage).
 */
public final class ConfirmClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final CheckBox imageCheckBox;
    public final ArrayList<CategoryItem2> languages;
    public final Dialog dialog;
    public final int kind;

    public ConfirmClickListener(HomeActivity activity, CheckBox imageCheckBox, ArrayList<CategoryItem2> languages, Dialog dialog, int kind) {
        this.activity = activity;
        this.imageCheckBox = imageCheckBox;
        this.languages = languages;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is closed before the network check, so it closes even when offline.
        dialog.dismiss();
        if (!AppUtils.isNetworkAvailable(activity)) {
            AppUtils.showAlert(activity, (String) activity.langStrings.get("msgInternetErrorAlert"));
            return;
        }
        // Each selected language starts its own service run, identified by its name from
        // DatabaseHelper. Unselected languages are skipped.
        for (CategoryItem2 language : languages) {
            if (language.selected) {
                Intent intent = new Intent(activity, DownloadPackageService.class);
                intent.putExtra("productId", DatabaseHelper.getLanguageName(language.id));
                intent.putExtra("isUpdateOrOriginal", true);
                activity.startService(intent);
            }
        }
        // All three conditions must hold. A hidden box counts as unchecked even if its state is
        // checked.
        if (imageCheckBox.getVisibility() == View.VISIBLE && imageCheckBox.isChecked()
                && HomeActivity.prefs.getBoolean("is_image_update_available", false)) {
            // The flag is cleared before the download starts, so the picture update is not offered
            // again afterwards.
            activity.prefsEditor.putBoolean("is_image_update_available", false).apply();
            Intent intent = new Intent(activity, DownloadPackageService.class);
            intent.putExtra("isImage", true);
            activity.startService(intent);
        }
    }
}
