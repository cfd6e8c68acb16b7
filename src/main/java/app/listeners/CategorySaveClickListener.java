/*
 * Saves the category choice made in the game-level dialog. On click it rebuilds the activity's
 * selectedNames from the checked entries in categoryBuffer, then picks one of three outcomes by
 * count. If every entry is checked, the choice is saved as all categories. Fewer than three shows
 * a warning and keeps the dialog open. Otherwise the selection is saved as personalized. After
 * each save, categoriesChanged is checked against selectedNames, and refreshLevelState runs only
 * when it returns true.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import model.CategoryItem2;
import app.util.AppUtils;
import app.util.DatabaseHelper;
import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.GameLevelActivity;

import java.util.ArrayList;

public final class CategorySaveClickListener implements View.OnClickListener {

    private final GameLevelActivity activity;
    private final Dialog dialog;
    private final boolean personalized;

    public CategorySaveClickListener(GameLevelActivity activity, boolean personalized, Dialog dialog) {
       this.activity = activity;
        this.personalized = personalized;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        // A failure while logging is rethrown unchecked, so nothing below runs and nothing is
        // saved.
        try {
            AppUtils.getInstance(activity).logEvent("game_category_selection_dialog_save_button_clicked");
                } catch (Exception e) {
            throw new RuntimeException(e);
        }
        int i;
        activity.flagged = false;
        // The list is replaced rather than cleared, so each click counts from empty.
        activity.selectedNames = new ArrayList<>();
        for (i = 0; i < activity.categoryBuffer.size(); i++) {
            if (((CategoryItem2) activity.categoryBuffer.get(i)).selected)
               activity.selectedNames.add(((CategoryItem2) activity.categoryBuffer.get(i)).name);
        }
        System.out.println("Game Level : 3. count categories from btnSave:" + activity.selectedNames.size() + ", " + activity.categoryBuffer);
        // This test runs before the minimum-of-three rule. With 10 entries all checked, this
        // branch runs. An empty buffer also lands here, since 0 equals 0. A 2-entry buffer with
        // both checked is saved as all without the three-category check.
        if (activity.selectedNames.size() == activity.categoryBuffer.size()) {
            if (this.personalized) {
                // For personalized games 5, 6 and 8, selectAllCategories marks every category
                // instead of writing the buffer as saveAllCategories does.
                if (activity.selectedGame == 5 || activity.selectedGame == 6 || activity.selectedGame == 8) {
                    DatabaseHelper.getInstance(activity).selectAllCategories();
                    if (GameLevelActivity.categoriesChanged(activity, activity.selectedNames))
                        activity.refreshLevelState();
                } else {
                    DatabaseHelper.getInstance(activity).saveAllCategories(activity.categoryBuffer);
                    if (GameLevelActivity.categoriesChanged(activity, activity.selectedNames))
                        activity.refreshLevelState();
                }
            } else {
                DatabaseHelper.getInstance(activity).saveAllCategories(activity.categoryBuffer);
                if (GameLevelActivity.categoriesChanged(activity, activity.selectedNames))
                    activity.refreshLevelState();
            }
            activity.chosenCategory.setText(this.activity.labels.get("lblNotificationButtonAll"));
            dialog.dismiss();
        } else if (activity.selectedNames.size() < 3) {
            AppUtils.showMessage(ActionBarHomeActivity.appContext, this.activity.labels.get("msgOnSelectAtLeastThreeCategory"));
        } else {
            // Every path in this branch calls savePersonalizedCategories the same way, so neither
            // personalized nor the game number changes what is stored.
            if (this.personalized) {
                if (activity.selectedGame == 5 || activity.selectedGame == 6 || activity.selectedGame == 8) {
                    DatabaseHelper.getInstance(activity).savePersonalizedCategories(activity.categoryBuffer);
                    if (GameLevelActivity.categoriesChanged(activity, activity.selectedNames))
                        activity.refreshLevelState();
                } else {
                    DatabaseHelper.getInstance(activity).savePersonalizedCategories(activity.categoryBuffer);
                    if (GameLevelActivity.categoriesChanged(activity, activity.selectedNames))
                        activity.refreshLevelState();
                }
            } else {
                DatabaseHelper.getInstance(activity).savePersonalizedCategories(activity.categoryBuffer);
                if (GameLevelActivity.categoriesChanged(activity, activity.selectedNames))
                    activity.refreshLevelState();
            }
            activity.chosenCategory.setText(this.activity.labels.get("lblPersonalized"));
            dialog.dismiss();
        }
    }
}
