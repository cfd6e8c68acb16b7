/*
 * Click handler behind the language-switch screen, with the button chosen by action. Actions 0 and
 * 1 open a two-column chooser dialog for the base or target language, and action 2 submits the
 * pending choice. Action 3 cancels and restores the previous languages, while the remaining
 * actions forward the click to the screen's primary or secondary button. Submit reads pending
 * choices from the SELECT_BASE_LANG_* and select_target_lang_* preferences, guarded by
 * IS_CHANGE_BASE_LANG and IS_CHANGE_TARGET_LANG, copies them into base_language_* and
 * target_language_*, and then clears them.
 */
package app.listeners;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SectionHolder;
import app.adapter.TopicListAdapter;
import app.billing.BenefitStore;
import app.tasks.BackgroundTask;
import app.ui.callbacks.CallbackHub;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.DownloadPackageService;
import com.seltavik.ld.lang.activity.SplashActivity;
import com.seltavik.ld.lang.activity.SwitchLingo;
import com.seltavik.ld.lang.french.R;

import java.util.ArrayList;

import helpers.ConsoleLog;
import app.dialogs.LingoDialogHolder;
import model.CategoryItem2;
import store.CategoryStore;
import app.util.AppUtils;
import app.util.DatabaseHelper;

public final class SwitchLingoClickListener implements View.OnClickListener {
    /**
     * Activity whose preferences, editor, dialogs and buttons every branch acts on.
     */
    public final SwitchLingo switchLingo;
    public final int action;

    @Override
    public final void onClick(View view) {
        Intent intent;
        switch (this.action) {
            case 0:
                AppUtils.getInstance(this.switchLingo);
                AppUtils.logEvent("change_base_language_button_clicked");
                // layout_inflater is the value of Context.LAYOUT_INFLATER_SERVICE.
                LayoutInflater layoutInflater = (LayoutInflater) this.switchLingo.getSystemService("layout_inflater");
                // Inflated with no parent and attachToRoot false, since the AlertDialog below
                // becomes the view's container.
                View dialogView = layoutInflater.inflate(R.layout.choose_native_language, null, false);
                RelativeLayout relativeLayout = (RelativeLayout) dialogView.findViewById(R.id.rl_choose_base_language);
                RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.Base_list1);
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("base language name : ");
                // Debug output only: the static AppUtils.baseLanguage goes to standard output.
                stringBuilder.append(AppUtils.baseLanguage);
                System.out.println(stringBuilder.toString());
                // Lists switchLingo.baseLanguages; item clicks reach a LingoDialogHolder built on
                // this listener with code 16.
                TopicListAdapter topicListAdapter = new TopicListAdapter(this.switchLingo.baseLanguages, this.switchLingo, new LingoDialogHolder(this, 16));
                recyclerView.setLayoutManager(new GridLayoutManager(this.switchLingo, 2));
                recyclerView.setAdapter(topicListAdapter);
                // show() returns the dialog, which is kept in languageDialog on the activity so it
                // stays reachable after this handler returns.
                this.switchLingo.languageDialog = new AlertDialog.Builder(this.switchLingo).setView(dialogView).show();
                this.switchLingo.languageDialog.setCancelable(true);
                // A screenWidth of 600 or more keeps the dialog at wrap-content width (-2).
                // Anything less, including a missing key read as 0, stretches it to match-parent
                // width (-1). Example: 720 gives wrap and 360 gives full width. Height is
                // wrap-content either way.
                if (this.switchLingo.preferences.getInt("screenWidth", 0) >= 600) {
                    this.switchLingo.languageDialog.getWindow().setLayout(-2, -2);
                } else {
                    this.switchLingo.languageDialog.getWindow().setLayout(-1, -2);
                }
                // Turns off switch_lingo_alert_at_homePage and writes it with a synchronous
                // commit.
                this.switchLingo.editor.putBoolean("switch_lingo_alert_at_homePage", false);
                this.switchLingo.editor.commit();
                return;
            case 1:
                AppUtils.getInstance(this.switchLingo);
                AppUtils.logEvent("change_target_language_button_clicked");
                LayoutInflater layoutInflater2 = (LayoutInflater) this.switchLingo.getSystemService("layout_inflater");
                View dialogView2 = layoutInflater2.inflate(R.layout.choose_native_language, null, false);
                RelativeLayout relativeLayout2 = (RelativeLayout) dialogView2.findViewById(R.id.rl_choose_base_language);
                RecyclerView recyclerView2 = (RecyclerView) dialogView2.findViewById(R.id.Base_list1);
                this.switchLingo.preferences.getInt("SELECT_BASE_LANG_ID", 0);
                this.switchLingo.preferences.getBoolean("IS_CHANGE_BASE_LANG", false);
                // Same dialog layout as action 0, but it lists targetLanguages through
                // SectionHolder, with clicks routed to a CallbackHub on this listener with code
                // 18.
                SectionHolder sectionHolder = new SectionHolder(this.switchLingo.targetLanguages, this.switchLingo, new CallbackHub(this, 18));
                recyclerView2.setLayoutManager(new GridLayoutManager(this.switchLingo, 2));
                recyclerView2.setAdapter(sectionHolder);
                this.switchLingo.languageDialog = new AlertDialog.Builder(this.switchLingo).setView(dialogView2).show();
                this.switchLingo.languageDialog.setCancelable(true);
                if (this.switchLingo.preferences.getInt("screenWidth", 0) >= 600) {
                    this.switchLingo.languageDialog.getWindow().setLayout(-2, -2);
                } else {
                    this.switchLingo.languageDialog.getWindow().setLayout(-1, -2);
                }
                return;
            case 2:
                // Submit first stops whatever animation runs on animatedView.
                this.switchLingo.animatedView.clearAnimation();
                // UPDATE_LANG_AUDIO_DIAGOL_NOT_SHOW is set only while SplashActivity.instance is
                // non-null. This write happens even if submit later stops with the
                // different-language message.
                if (SplashActivity.instance != null) {
                    this.switchLingo.editor.putBoolean("UPDATE_LANG_AUDIO_DIAGOL_NOT_SHOW", true).apply();
                }
                // Leaving this block early means the target and the new base language are the same
                submit:
                {
                    // Both a base and a target change are pending, so this path updates base and
                    // target together. The else covers a base-only change, a target-only change,
                    // or neither.
                    if (this.switchLingo.preferences.getBoolean("IS_CHANGE_BASE_LANG", false) && this.switchLingo.preferences.getBoolean("IS_CHANGE_TARGET_LANG", false)) {
                        // Example: target_language_id 5 and SELECT_BASE_LANG_ID 5 jump to the
                        // message at the end of action 2, with no language keys written and the
                        // activity left open.
                        if (this.switchLingo.preferences.getInt("target_language_id", 0) == this.switchLingo.preferences.getInt("SELECT_BASE_LANG_ID", 0)) {
                            break submit;
                        }
                        new BackgroundTask(this.switchLingo).execute(new Void[0]);
                        StringBuilder stringBuilder2 = new StringBuilder();
                        stringBuilder2.append("targetlang on submit : ");
                        stringBuilder2.append(this.switchLingo.preferences.getString("select_target_lang_name", ""));
                        stringBuilder2.append(this.switchLingo.preferences.getInt("select_target_lang_id", 0));
                        System.out.println(stringBuilder2.toString());
                        // A fresh editor from preferences.edit() replaces the stored one before
                        // the pending base choice is promoted.
                        this.switchLingo.editor = this.switchLingo.preferences.edit();
                        this.switchLingo.editor.putBoolean("to_check_first_base_language_translation", true);
                        this.switchLingo.editor.putBoolean("changeDefaultLanguageCalled", false);
                        this.switchLingo.editor.putBoolean("IS_CHANGE_TARGET_LANG", false);
                        this.switchLingo.editor.putBoolean("IS_CHANGE_BASE_LANG", false);
                        // The pending SELECT_BASE_LANG_NAME, _ID and _NAME_TRANSLATION values
                        // become the current base_language_* keys. The commit writes them
                        // synchronously before the DatabaseHelper calls below read
                        // base_language_id.
                        this.switchLingo.editor.putString("base_language_name", this.switchLingo.preferences.getString("SELECT_BASE_LANG_NAME", null));
                        this.switchLingo.editor.putInt("base_language_id", this.switchLingo.preferences.getInt("SELECT_BASE_LANG_ID", 0));
                        this.switchLingo.editor.putBoolean("calling for base language", true);
                        this.switchLingo.editor.putString("base_language_translation_name", this.switchLingo.preferences.getString("SELECT_BASE_LANG_NAME_TRANSLATION", null));
                        this.switchLingo.editor.commit();
                        AppUtils.getInstance(this.switchLingo);
                        // SELECT_BASE_LANG_NAME can still be read here because it is only cleared
                        // a few lines further down.
                        String baseSelection = this.switchLingo.preferences.getString("SELECT_BASE_LANG_NAME", null);
                        AppUtils.logEvent("language_selection", "current_base_language_select", baseSelection);
                        DatabaseHelper.getInstance(this.switchLingo);
                        DatabaseHelper.setBaseLanguage(this.switchLingo, this.switchLingo.preferences.getInt("base_language_id", 0));
                        DatabaseHelper.getInstance(this.switchLingo);
                        DatabaseHelper.updateLanguageData(this.switchLingo, "");
                        DatabaseHelper.getInstance(this.switchLingo.getApplicationContext());
                        DatabaseHelper.getLanguageCode(this.switchLingo.preferences.getInt("base_language_id", 0));
                        this.switchLingo.editor = this.switchLingo.preferences.edit();
                        // Pending base keys are cleared only after they were copied; moving this
                        // above the copy would store id 0 and null names as the current base.
                        this.switchLingo.editor.putInt("SELECT_BASE_LANG_ID", 0);
                        this.switchLingo.editor.putString("SELECT_BASE_LANG_NAME", null);
                        this.switchLingo.editor.putString("SELECT_BASE_LANG_NAME_TRANSLATION", null);
                        this.switchLingo.editor.apply();
                        // The same editor is reused after apply to promote the pending target name
                        // and id, and commit writes them before setTargetLanguage reads
                        // target_language_id.
                        this.switchLingo.editor.putString("target_language_name", this.switchLingo.preferences.getString("select_target_lang_name", "null"));
                        this.switchLingo.editor.putInt("target_language_id", this.switchLingo.preferences.getInt("select_target_lang_id", 0));
                        this.switchLingo.editor.putBoolean("calling_for_target_language", true);
                        this.switchLingo.editor.commit();
                        // A BenefitStore built with 3 is loaded, given the key DatabaseHelper
                        // derives from the new base id, and then saved, in that order.
                        BenefitStore benefitStore = new BenefitStore(this.switchLingo, 3);
                        benefitStore.load(this.switchLingo);
                        DatabaseHelper.getInstance(this.switchLingo);
                        benefitStore.add(DatabaseHelper.languageKey(this.switchLingo.preferences.getInt("base_language_id", 0)));
                        benefitStore.save(this.switchLingo);
                        // Target work goes through the static ActionBarHomeActivity.instance, so
                        // this path needs that activity to exist; startService below calls it
                        // directly.
                        DatabaseHelper.getInstance(ActionBarHomeActivity.instance);
                        DatabaseHelper.setTargetLanguage(ActionBarHomeActivity.instance, this.switchLingo.preferences.getInt("target_language_id", 0));
                        this.switchLingo.editor = this.switchLingo.preferences.edit();
                        // Pending target keys are cleared after target_language_id has been set
                        // from them.
                        this.switchLingo.editor.putInt("select_target_lang_id", 0);
                        this.switchLingo.editor.putString("select_target_lang_name", null);
                        this.switchLingo.editor.apply();
                        AppUtils.getInstance(ActionBarHomeActivity.instance);
                        String targetSelection = this.switchLingo.preferences.getString("target_language_name", null);
                        AppUtils.logEvent("language_selection", "current_target_language_select", targetSelection);
                        // With targetLanguageSwitched reset, a later cancel (action 3) skips its
                        // database restore of the target.
                        ActionBarHomeActivity.targetLanguageSwitched = false;
                        // DownloadPackageService gets the new target name as productId and
                        // isPackageOrAudio false.
                        Intent serviceIntent = new Intent(ActionBarHomeActivity.instance, DownloadPackageService.class);
                        serviceIntent.putExtra("productId", this.switchLingo.preferences.getString("target_language_name", ""));
                        serviceIntent.putExtra("isPackageOrAudio", false);
                        ActionBarHomeActivity.instance.startService(serviceIntent);
                        // CategoryStore receives the names now stored as the current target and
                        // base.
                        CategoryStore.updateLanguages(this.switchLingo.preferences.getString("target_language_name", ""), this.switchLingo.preferences.getString("base_language_name", ""));
                        intent = new Intent().setClass(this.switchLingo, SplashActivity.class);
                        // The splash activity is started at the shared startActivity below.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // Progress text is the localized msgDownloadingStarts plus two dots;
                        // nothing is shown when the activity has no progressDialog.
                        ProgressDialog progressDialog = this.switchLingo.progressDialog;
                        if (progressDialog != null) {
                            progressDialog.setMessage((String) this.switchLingo.langStrings.get("msgDownloadingStarts") + "..");
                            this.switchLingo.progressDialog.show();
                        }
                    } else {
                        // No base change is pending. A pending target change is stored, the splash
                        // screen is started and the activity finishes; with neither flag set, the
                        // activity just closes. These paths return before the category rename
                        // below.
                        if (!this.switchLingo.preferences.getBoolean("IS_CHANGE_BASE_LANG", false)) {
                            if (this.switchLingo.preferences.getBoolean("IS_CHANGE_TARGET_LANG", false)) {
                                StringBuilder stringBuilder5 = new StringBuilder();
                                stringBuilder5.append("targetlang on submit : ");
                                stringBuilder5.append(this.switchLingo.preferences.getString("select_target_lang_name", ""));
                                stringBuilder5.append(this.switchLingo.preferences.getInt("select_target_lang_id", 0));
                                System.out.println(stringBuilder5.toString());
                                // These two apply calls write their flags at once; the puts that
                                // follow go on the same editor and are written by the commit.
                                this.switchLingo.editor.putBoolean("IS_CHANGE_TARGET_LANG", false).apply();
                                this.switchLingo.editor.putBoolean("to_check_language_selected", true).apply();
                                this.switchLingo.editor.putString("target_language_name", this.switchLingo.preferences.getString("select_target_lang_name", "null"));
                                this.switchLingo.editor.putInt("target_language_id", this.switchLingo.preferences.getInt("select_target_lang_id", 0));
                                this.switchLingo.editor.putBoolean("calling_for_target_language", true);
                                this.switchLingo.editor.commit();
                                AppUtils.getInstance(ActionBarHomeActivity.instance);
                                String targetSelection = this.switchLingo.preferences.getString("target_language_name", null);
                                AppUtils.logEvent("language_selection", "current_target_language_select", targetSelection);
                                DatabaseHelper.getInstance(ActionBarHomeActivity.instance);
                                DatabaseHelper.setTargetLanguage(ActionBarHomeActivity.instance, this.switchLingo.preferences.getInt("target_language_id", 0));
                                this.switchLingo.editor = this.switchLingo.preferences.edit();
                                this.switchLingo.editor.putInt("select_target_lang_id", 0);
                                this.switchLingo.editor.putString("select_target_lang_name", null);
                                this.switchLingo.editor.apply();
                                ActionBarHomeActivity.targetLanguageSwitched = false;
                                // This path starts SplashActivity itself rather than through the
                                // shared startActivity further down.
                                Intent splashIntent = new Intent().setClass(this.switchLingo, SplashActivity.class);
                                splashIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                this.switchLingo.startActivity(splashIntent);
                            }
                            this.switchLingo.finish();
                            return;
                        }
                        // Base-only change: the same same-language check as the full path, made
                        // against the target already stored.
                        if (this.switchLingo.preferences.getInt("target_language_id", 0) == this.switchLingo.preferences.getInt("SELECT_BASE_LANG_ID", 0)) {
                            break submit;
                        }
                        // From here the base half of the full path repeats. IS_CHANGE_TARGET_LANG
                        // is left untouched, and the base language code is also applied to the
                        // home activity.
                        new BackgroundTask(this.switchLingo).execute(new Void[0]);
                        this.switchLingo.editor = this.switchLingo.preferences.edit();
                        this.switchLingo.editor.putBoolean("to_check_first_base_language_translation", true);
                        this.switchLingo.editor.putBoolean("IS_CHANGE_BASE_LANG", false);
                        this.switchLingo.editor.putBoolean("changeDefaultLanguageCalled", false);
                        this.switchLingo.editor.putString("base_language_name", this.switchLingo.preferences.getString("SELECT_BASE_LANG_NAME", null));
                        this.switchLingo.editor.putInt("base_language_id", this.switchLingo.preferences.getInt("SELECT_BASE_LANG_ID", 0));
                        this.switchLingo.editor.putBoolean("calling for base language", true);
                        this.switchLingo.editor.putString("base_language_translation_name", this.switchLingo.preferences.getString("SELECT_BASE_LANG_NAME_TRANSLATION", null));
                        this.switchLingo.editor.commit();
                        AppUtils.getInstance(this.switchLingo);
                        String baseSelection = this.switchLingo.preferences.getString("SELECT_BASE_LANG_NAME", null);
                        AppUtils.logEvent("language_selection", "current_base_language_select", baseSelection);
                        DatabaseHelper.getInstance(this.switchLingo);
                        DatabaseHelper.setBaseLanguage(this.switchLingo, this.switchLingo.preferences.getInt("base_language_id", 0));
                        DatabaseHelper.getInstance(this.switchLingo);
                        DatabaseHelper.updateLanguageData(this.switchLingo, "");
                        DatabaseHelper.getInstance(this.switchLingo.getApplicationContext());
                        // Unlike the full path, the code looked up for the new base id is passed
                        // on to AppUtils.applyLanguage for the home activity.
                        String languageCode = DatabaseHelper.getLanguageCode(this.switchLingo.preferences.getInt("base_language_id", 0));
                        AppUtils.getInstance(ActionBarHomeActivity.instance);
                        AppUtils.applyLanguage(ActionBarHomeActivity.instance, languageCode);
                        // This editor is the one committed above, so this apply writes only
                        // to_check_language_selected.
                        this.switchLingo.editor.putBoolean("to_check_language_selected", true).apply();
                        this.switchLingo.editor = this.switchLingo.preferences.edit();
                        this.switchLingo.editor.putInt("SELECT_BASE_LANG_ID", 0);
                        this.switchLingo.editor.putString("SELECT_BASE_LANG_NAME", null);
                        this.switchLingo.editor.putString("SELECT_BASE_LANG_NAME_TRANSLATION", null);
                        this.switchLingo.editor.apply();
                        BenefitStore benefitStore = new BenefitStore(this.switchLingo, 3);
                        benefitStore.load(this.switchLingo);
                        DatabaseHelper.getInstance(this.switchLingo);
                        benefitStore.add(DatabaseHelper.languageKey(this.switchLingo.preferences.getInt("base_language_id", 0)));
                        benefitStore.save(this.switchLingo);
                        ProgressDialog progressDialog2 = this.switchLingo.progressDialog;
                        if (progressDialog2 != null) {
                            progressDialog2.setMessage((String) this.switchLingo.langStrings.get("msgDownloadingStarts") + "..");
                            this.switchLingo.progressDialog.show();
                        }
                        // The target did not change, so the in-memory AppUtils.targetLanguage
                        // is passed along with the new base name.
                        CategoryStore.updateLanguages(AppUtils.targetLanguage, this.switchLingo.preferences.getString("base_language_name", ""));
                        intent = new Intent().setClass(this.switchLingo, SplashActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    }
                    // Both submit paths that get here set intent to a SplashActivity intent with
                    // NEW_TASK and CLEAR_TOP.
                    this.switchLingo.startActivity(intent);
                    // The base name now stored is used as a column name of the category table.
                    String baseLanguageName = this.switchLingo.preferences.getString("base_language_name", null);
                    ArrayList arrayList = new ArrayList();
                    // Example: base name Spanish gives select cat_id, [Spanish] from category
                    // where type = 'super category'. This returns each super category's id with
                    // its name in that language.
                    String query = ConsoleLog.concat("select cat_id, [", baseLanguageName, "] from category where type = 'super category'");
                    Cursor cursor = null;
                    try {
                        // Any failure while querying or reading is printed, and the rows read so
                        // far are kept. An empty result skips the loop at once because the cursor
                        // is already after the last row.
                        cursor = DatabaseHelper.database.rawQuery(query, null);
                        cursor.moveToFirst();
                        while (!cursor.isAfterLast()) {
                            int categoryId = cursor.getInt(0);
                            String categoryName = cursor.getString(1);
                            arrayList.add(new CategoryItem2(categoryId, categoryName));
                            cursor.moveToNext();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Closing sits outside the try, so a cursor is closed even when reading it
                    // threw.
                    if (cursor != null) {
                        cursor.close();
                    }
                    // AppUtils.getInstance runs before AppUtils.database is used below.
                    AppUtils.getInstance(this.switchLingo);
                    int index = 0;
                    // Each super category's new name is written to the user_category row with the
                    // same id. Example: (3, Animales) sets name_cat to Animales where id_cat = 3.
                    // A failed update is printed and the loop goes on.
                    while (index < arrayList.size()) {
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("name_cat", ((CategoryItem2) arrayList.get(index)).name);
                        try {
                            AppUtils.database.update("`user_category`", contentValues, "id_cat = " + ((CategoryItem2) arrayList.get(index)).id, null);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        index++;
                    }
                    // The language screen closes after the splash screen has been started.
                    this.switchLingo.finish();
                    return;
                }
                // Reached only through break submit: the user is told to pick a different
                // language, and the screen stays open.
                String str = (String) this.switchLingo.langStrings.get("lblSelectDiffLangMsg");
                ActionBarHomeActivity.showMessage(this.switchLingo, str);
                return;
            case 3:
                // Cancel: the previous_selected_* languages are restored and all pending
                // selections are dropped before the screen closes.
                this.switchLingo.editor = this.switchLingo.preferences.edit();
                this.switchLingo.editor.putBoolean("calling_for_target_language", true);
                // The base is rolled back only when a base change was pending; otherwise
                // base_language_* stay as they are.
                if (this.switchLingo.preferences.getBoolean("IS_CHANGE_BASE_LANG", false)) {
                    this.switchLingo.editor.putBoolean("IS_CHANGE_BASE_LANG", false);
                    this.switchLingo.editor.putString("base_language_name", this.switchLingo.preferences.getString("previous_selected_base_language", ""));
                    this.switchLingo.editor.putInt("base_language_id", this.switchLingo.preferences.getInt("previous_selected_base_language_id", 0));
                }
                this.switchLingo.editor.putBoolean("IS_CHANGE_TARGET_LANG", false);
                this.switchLingo.editor.putInt("SELECT_BASE_LANG_ID", 0);
                this.switchLingo.editor.putString("SELECT_BASE_LANG_NAME", null);
                this.switchLingo.editor.putString("SELECT_BASE_LANG_NAME_TRANSLATION", null);
                this.switchLingo.editor.putString("target_language_name", this.switchLingo.preferences.getString("previous_selected_target_language", ""));
                this.switchLingo.editor.putInt("target_language_id", this.switchLingo.preferences.getInt("previous_selected_target_language_id", 0));
                // apply puts the restored values in place before targetLanguageSwitched is checked
                // below.
                this.switchLingo.editor.apply();
                // When targetLanguageSwitched is set, it is reset and the restored target id is
                // also passed to DatabaseHelper.setTargetLanguage through
                // ActionBarHomeActivity.instance. The puts repeat values already applied above.
                if (ActionBarHomeActivity.targetLanguageSwitched) {
                    ActionBarHomeActivity.targetLanguageSwitched = false;
                    this.switchLingo.editor.putString("target_language_name", this.switchLingo.preferences.getString("previous_selected_target_language", ""));
                    this.switchLingo.editor.putInt("target_language_id", this.switchLingo.preferences.getInt("previous_selected_target_language_id", 0));
                    this.switchLingo.editor.putBoolean("calling_for_target_language", true);
                    this.switchLingo.editor.apply();
                    DatabaseHelper.getInstance(ActionBarHomeActivity.instance);
                    DatabaseHelper.setTargetLanguage(ActionBarHomeActivity.instance, this.switchLingo.preferences.getInt("target_language_id", 0));
                }
                // Debug output of the restored target name and id.
                StringBuilder stringBuilder6 = new StringBuilder();
                stringBuilder6.append("previous target : ");
                stringBuilder6.append(this.switchLingo.preferences.getString("target_language_name", ""));
                stringBuilder6.append(this.switchLingo.preferences.getInt("target_language_id", 0));
                System.out.println(stringBuilder6.toString());
                this.switchLingo.finish();
                return;
            case 4:
                // Action 4 clicks primaryButton; any other unlisted action clicks secondaryButton.
                this.switchLingo.primaryButton.performClick();
                return;
            default:
                this.switchLingo.secondaryButton.performClick();
                return;
        }
    }

    public SwitchLingoClickListener(final SwitchLingo switchLingo, final int action) {
        this.action = action;
        this.switchLingo = switchLingo;
    }
}
