/*
 * Handles clicks inside TargetSelectionDialog by a mode fixed at construction. Modes 1 and 2 open
 * the dialog's language popup below the clicked view at one of two horizontal offsets. Mode 3
 * confirms the choice only when both selection flags are set and the target and base ids differ.
 * It then stores the target in preferences and the database, finishes the dialog and starts
 * loading categories for the target language. It also logs two analytics events and restarts at
 * SplashActivity. Any other mode goes back.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.seltavik.ld.lang.activity.SplashActivity;
import com.seltavik.ld.lang.activity.TargetSelectionDialog;

import java.util.HashMap;

import app.bridge.MultiTypeCallback;
import store.CategoryStore;
import app.util.AppUtils;
import app.util.DatabaseHelper;

/**
 * Click handling for TargetSelectionDialog, selected by mode.
 *
 * <ul>
 *   <li>0 – has no action and fails.</li>
 *   <li>1 – shows the language popup at the large offset.</li>
 *   <li>2 – shows the language popup at the small offset.</li>
 *   <li>3 – the OK-button logic that:
 *          <ol>
 *            <li>Checks that two different languages were chosen</li>
 *            <li>Persists the target language to SharedPreferences / DB</li>
 *            <li>Fetches category data for it</li>
 *            <li>Restarts at SplashActivity</li>
 *          </ol></li>
 *   <li>any other mode – goes back.</li>
 * </ul>
 */
public final class TargetLanguageClickListener implements android.view.View.OnClickListener {

    public final int mode;
    public final TargetSelectionDialog dialog;

    public TargetLanguageClickListener(TargetSelectionDialog td, int mode) {
        this.dialog = td;
        this.mode   = mode;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                throw new NullPointerException();

            case 1:
                dialog.languagePopup.showAsDropDown(v, dialog.largeSpacing, 0);
                break;

            case 2:
                dialog.languagePopup.showAsDropDown(v, dialog.smallSpacing, 0);
                break;

            case 3:
                // Both flags must be true; otherwise the "select both languages" message is shown
                // and nothing is stored.
                if (dialog.prefs.getBoolean("calling_for_target_language", false)
                        && dialog.prefs.getBoolean("calling for base language", false)) {

                    // Equal ids mean the same language was picked twice and the "different
                    // language" message is shown; a missing id reads as 0, so two unset ids also
                    // compare equal.
                    if (dialog.prefs.getInt("target_language_id", 0)
                            != dialog.prefs.getInt("base_language_id", 0)) {

                        // ── Persist selected target language ──────────────────────────
                        dialog.prefsEditor = dialog.prefs.edit();
                        // Written with a fresh editor and commit(), which writes synchronously,
                        // before the database step and the restart below.
                        dialog.prefsEditor.putBoolean("to_check_language_selected", true);
                        // The same target id is copied into both default_language_id and
                        // first_selected_target_lang_id.
                        dialog.prefsEditor.putInt("default_language_id",
                                dialog.prefs.getInt("target_language_id", 0));
                        dialog.prefsEditor.putInt("first_selected_target_lang_id",
                                dialog.prefs.getInt("target_language_id", 0));
                        dialog.prefsEditor.commit();

                        // ── Save the target language to the DB ───────────────────────
                        DatabaseHelper
                                .getInstance(dialog)
                                .setTargetLanguage(dialog, dialog.prefs.getInt("target_language_id", 0));

                        new HashMap<>();
                        AppUtils.getInstance(dialog).updateUserData(null);

                        // finish() only schedules the activity to close, so the remaining steps
                        // below still run on this click.
                        dialog.finish();

                        if (dialog.progressBar != null) {
                            dialog.progressBar.setVisibility(View.VISIBLE);
                        }

                        // Static flag set before the category load starts.
                        TargetSelectionDialog.sDialogOpen = true;

                        // Fetch category data for the chosen language.
                        AppUtils.restoreStaticState();
                        // A missing target name reads as the string "null". The result goes to a
                        // MultiTypeCallback that holds this listener with mode 13.
                        CategoryStore.loadCategories(
                                dialog.prefs.getString("target_language_name", "null"), 
                                AppUtils.baseLanguage, new MultiTypeCallback(this, 13));

                        // ── Log analytics for chosen languages ────────────────────────
                        AppUtils analytics = AppUtils.getInstance(dialog);
                        // Two events are logged: the base language held in AppUtils, and the
                        // target language's name looked up from its id in the database.
                        AppUtils.logEvent(
                                "language_selection", "first_time_base_language_select", 
                                AppUtils.baseLanguage);

                        analytics = AppUtils.getInstance(dialog);
                        AppUtils.logEvent(
                                "language_selection", "first_time_target_language_select", 
                                DatabaseHelper.getInstance(dialog).getLanguageName(
                                        dialog.prefs.getInt("target_language_id", 0)));

                        // ── Restart at the splash screen ──────────────────────────────
                        Intent intent = new Intent().setClass(dialog, SplashActivity.class);
                        // NEW_TASK with CLEAR_TOP starts SplashActivity and, if it is already in
                        // the task, closes the activities above it.
                        intent.addFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        dialog.startActivity(intent);

                    } else {
                        // Both error messages come from the dialog's label map by key, and neither
                        // path changes any stored value.
                        dialog.actionBarHelper.showMessage(
                                dialog, (String) dialog.languageLabels.get("lblSelectDiffLangMsg"));
                    }
                } else {
                    dialog.actionBarHelper.showMessage(
                            dialog, (String) dialog.languageLabels.get("lblSelectBothLangMsg"));
                }
                break;

            default:
                // The default mode behaves like the system back button.
                dialog.onBackPressed();
                break;
        }
    }

}
