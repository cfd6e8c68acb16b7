/*
 * One click handler shared by three lists and chosen by mode: 0 toggles a row in SelectionAdapter,
 * 1 toggles a row in SettingSelectionAdapter, and any other value handles a word in
 * WordListAdapter. holder and target are untyped and cast per mode, so the constructor arguments
 * must match the mode. In the toggle modes the checkbox, the item's selected flag and the
 * adapter's selectedCount change together, and then the adapter's callback hears whether every
 * item is selected. In the word mode an editable word opens EditWordDialog for a result with
 * request code 805, and a locked word goes to WordListAdapter.onLockedWordClicked.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.CheckBox;

import com.seltavik.ld.lang.activity.EditWordDialog;

import model.CategoryItem2;
import app.model.WordEntry;
import app.logging.LogUtils;
import app.util.AppUtils;
import app.util.DatabaseHelper;

public final class WordItemClickListener implements View.OnClickListener {

    /**
     * In modes 0 and 1 this is the row position, used as an index into the adapter's items. In the
     * word mode it is the word's id, sent as a string extra.
     */
    public final int wordSetId;
    public final Object holder;
    public final Object target;
    public final int mode;

    public WordItemClickListener(Object adapter, Object word, int wordId, int mode) {
        this.mode = mode ;
        holder= adapter;
        target = word;
        wordSetId = wordId;

    }

    @Override
    public final void onClick(View view) {

        switch (this.mode){
            case 0:
                CheckBox ch1 = (CheckBox) target;
                SelectionAdapter settingAdapter = (SelectionAdapter) holder;
                int s = wordSetId;
                // Toggle example: with 3 items of which 2 are selected, checking the third makes
                // selectedCount 3, equal to size, so onAllSelected(true) is sent; unchecking any
                // row afterwards sends false.
                if (ch1.isChecked()) {
                    ch1.setChecked(false);
                    ((CategoryItem2) settingAdapter.items.get(s)).selected = false;
                    settingAdapter.selectedCount = settingAdapter.selectedCount -1;
                } else {
                    ch1.setChecked(true);
                    ((CategoryItem2) settingAdapter.items.get(s)).selected = true;
                    settingAdapter.selectedCount = settingAdapter.selectedCount +1;
                }

                int selectedCount1 = settingAdapter.selectedCount;
                if (selectedCount1 == (settingAdapter.items.size())) {
                    settingAdapter.callback.onAllSelected(true);
                   return;
                }
                settingAdapter.callback.onAllSelected(false);
                return;
            // Same toggle logic as mode 0, applied to SettingSelectionAdapter's items, count and
            // callback.
            case 1:
                CheckBox ch = (CheckBox) target;
                SettingSelectionAdapter settingAdapter1 = (SettingSelectionAdapter) holder;
                if (ch.isChecked()) {
                    ch.setChecked(false);
                    ((CategoryItem2) settingAdapter1.items.get(wordSetId)).selected = false;
                    settingAdapter1.selectedCount= settingAdapter1.selectedCount -1;
                } else {
                    ch.setChecked(true);
                    ((CategoryItem2) settingAdapter1.items.get(wordSetId)).selected = true;
                    settingAdapter1.selectedCount = settingAdapter1.selectedCount +1;
                }

                int selectedCount = settingAdapter1.selectedCount;
                if (selectedCount == (settingAdapter1.items.size())) {
                    settingAdapter1.callback.onAllSelected(true);
                    return;
                }
                settingAdapter1.callback.onAllSelected(false);
                return;
            default:
                Intent intent;
                WordListAdapter  wordListAdapter = (WordListAdapter ) holder;
                // Editing is allowed when the list is target-language only or the word's unlocked
                // flag is 1. WordListAdapter sets that flag while binding when a premium, video or
                // target-language unlock applies.
                if ( wordListAdapter.isTargetLangOnly || ((WordEntry)target).unlocked == 1) {
                    Context context = wordListAdapter.context;
                    Activity activity = (Activity) context;
                    AppUtils.getInstance(activity);
                    AppUtils.logEvent("user_action", "contribute_page_clicked", "from_words_detail");
                    intent = new Intent(context, EditWordDialog.class);
                    // Concatenation with "" makes the extra a String rather than an int.
                    intent.putExtra("wordSetId", "" + wordSetId);
                    intent.putExtra("wordName", ((WordEntry) target).baseWord);
                    int categoryId = wordListAdapter.categoryId;
                    String categoryNameBaseLang = null;
                    // A categoryId of 0 skips the lookup, so the extra below is null.
                    if (categoryId != 0) {
                        DatabaseHelper.getInstance(context);
                        String baseLanguage = wordListAdapter.prefs.getString("base_language_name", null);
                        // The type literal carries its own single quotes because it is pasted
                        // straight into the SQL, and the base language name becomes the bracketed
                        // column name.
                        String type = wordListAdapter.isUserCategory ? "'user category'" : "'super category'";
                        // Category name in the base language
                        if (DatabaseHelper.database != null) {
                            // Produces, for example, select [<base language>] from category where
                            // type = 'user category' and cat_id = 12.
                            String query = LogUtils.builderOf("select [", baseLanguage, "] from category where type = ", type,
                                    " and cat_id = ").append(categoryId).toString();
                            Cursor cursor = null;
                            try {
                                cursor = DatabaseHelper.database.rawQuery(query, null);
                                cursor.moveToFirst();
                                // If several rows match, the last row's value is kept; with no
                                // rows the name stays null.
                                while (!cursor.isAfterLast()) {
                                    categoryNameBaseLang = cursor.getString(0);
                                    cursor.moveToNext();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                    }
                    intent.putExtra("categoryNameBaseLang", categoryNameBaseLang);
                    activity.startActivityForResult(intent, 805);
                    return;
                }
                // Locked word: shows the lock dialog or opens the subscription screen, depending
                // on the adapter's showLockDialog.
                WordListAdapter.onLockedWordClicked(wordListAdapter);
        }
    }
}
