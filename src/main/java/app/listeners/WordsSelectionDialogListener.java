/*
 * Handles dialog buttons on the word-selection screen. Mode 0 opens the words screen for the
 * current category in the selected language and closes this one. Mode 1 opens this app's system
 * settings page. Any other mode shows the record-permission message and closes the screen.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.model.LanguageItem;
import app.util.AppUtils;
import app.util.DatabaseHelper;
import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.WordsActivity;
import com.seltavik.ld.lang.activity.WordsSelectionActivity;

public final class WordsSelectionDialogListener implements DialogInterface.OnClickListener {

    private final int mode;
    private final WordsSelectionActivity activity;

    public WordsSelectionDialogListener(WordsSelectionActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    public void onClick(DialogInterface dialog, int arg1){
        switch (mode){
            case 0:
                dialog.cancel();
                LanguageItem selLanguage = DatabaseHelper.getInstance(activity).getSelectedLanguage();
                Intent wordsActionIntent = new Intent(ActionBarHomeActivity.appContext, WordsActivity.class);
                // categoryId is passed on from this activity's own intent, or 0 if it is missing.
                wordsActionIntent.putExtra("categoryId", activity.getIntent().getIntExtra("categoryId", 0));
                wordsActionIntent.putExtra("categoryName", activity.categoryName);
                // The category is marked as not existing and coming from the staple list, and the
                // selected language's id and name go with it.
                wordsActionIntent.putExtra("isExistingCategory", 0);
                wordsActionIntent.putExtra("fromStaple", true);
                wordsActionIntent.putExtra("selLangId", selLanguage.id);
                wordsActionIntent.putExtra("language", selLanguage.name);
                activity.startActivity(wordsActionIntent);
                activity.finish();
                break;
            case 1:
                dialog.dismiss();
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The package URI points the settings screen at this app rather than the general
                // settings list.
                Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                intent.setData(uri);
                // Request code 12345 lets the activity recognise the return from settings in its
                // result callback.
                activity.startActivityForResult(intent, 12345);
                break;
            default:
                dialog.dismiss();
                // The message is shown before finish, so it is raised while the screen is still
                // open.
                AppUtils.showMessage(activity, activity.labels.get("lblRecordPermissionMessage"));

                activity.finish();
                break;
        }
    }
}
