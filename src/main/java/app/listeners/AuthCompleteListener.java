/*
 * Handles the completion of a Google Play services Task in one of two modes fixed at construction.
 * Mode 0 reads the result as a SearchResult and records on the holder's activity that the query
 * finished and whether it found at least one item. It then reveals the dialog's views, adding the
 * empty view when nothing came back. Any other mode runs the sign-out path: online, it resets the
 * navigation UI, preferences, database rows and the benefit and array stores, then starts two
 * LogoutRunnable steps. Offline, that mode only shows an error message.
 */
package app.listeners;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.ActionBarWithNavigationActivity;
import com.seltavik.ld.lang.application.GlobalApplication;
import com.seltavik.ld.lang.french.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executors;

import app.billing.BenefitStore;
import app.data.SearchResult;
import app.graphics.DrawableUtils;
import reminder.SettingsDialog;
import app.common.ArrayStore;
import app.storage.ArrayStore2;
import app.ui.callbacks.CallbackHub;
import app.util.AppUtils;
import app.util.DatabaseHelper;

public final class AuthCompleteListener implements OnCompleteListener {
    /**
     * Selects the branch in onComplete: 0 for search-result handling, any other value for the
     * sign-out reset.
     */
    public final int mode;
    /**
     * Read only in the non-zero mode, where it must be a NavigationDialogListener; its activity is
     * the context for every call in that branch.
     */
    public final Object data;
    /**
     * Read only in mode 0, where it must be a CallbackHub whose target is an ActivityHolder.
     */
    public final Object holder;

    public AuthCompleteListener(int mode, Object data, Object holder) {
        this.mode = mode;
        this.data = data;
        this.holder = holder;
    }

    @Override
    public final void onComplete(Task searchResultTask) {
        switch (this.mode) {
            case 0:
                // True only when the task succeeded and its result holds at least one item; &&
                // keeps getResult from being called on a failed task. For example, success with 0
                // items gives false, so the empty view is shown.
                boolean isOnline = searchResultTask.isSuccessful() && ((SearchResult) searchResultTask.getResult()).items.size() > 0;
                ((ActivityHolder) ((CallbackHub) this.holder).target).activity.queryCompleted = true;
                ((ActivityHolder) ((CallbackHub) this.holder).target).activity.hasResults = isOnline;
                // Only the no-result case touches the empty view; the progress bar is hidden and
                // the other views are shown in both cases.
                if (!isOnline) {
                    ((ActivityHolder) ((CallbackHub) this.holder).target).emptyView.setVisibility(View.VISIBLE);
                }
                ((ActivityHolder) ((CallbackHub) this.holder).target).progressBar.setVisibility(View.GONE);
                ((ActivityHolder) ((CallbackHub) this.holder).target).okButton.setVisibility(View.VISIBLE);
                ((ActivityHolder) ((CallbackHub) this.holder).target).headerView.setVisibility(View.VISIBLE);
                ((ActivityHolder) ((CallbackHub) this.holder).target).contentView.setVisibility(View.VISIBLE);
                ((ActivityHolder) ((CallbackHub) this.holder).target).footerView.setVisibility(View.VISIBLE);
                ((ActivityHolder) ((CallbackHub) this.holder).target).okButton.setText(ActionBarWithNavigationActivity.labels.get("lblOkAlert"));
                // Mode 0 ends here so it never reaches the sign-out code below.
                return;
            default:
                // The NavigationDialogListener's activity supplies the context for every
                // preference, database, store and UI call below.
                ActionBarWithNavigationActivity activity = ((NavigationDialogListener) this.data).activity;
                // The login state and the contribute id change before the network check, so they
                // are updated even when offline and the rest is skipped.
                activity.updateLoginState(false);
                ActionBarWithNavigationActivity.editor.putString("user_id_for_contribute", "abcd").apply();
                // Offline, none of the resets below happen; only the message at the end is shown.
                if (AppUtils.isNetworkAvailable(activity)) {
                    // The order matters here: auth call first, then the navigation header is put
                    // back to its signed-out look and the logout menu item is hidden.
                    FirebaseAuth.getInstance().i();
                    ActionBarWithNavigationActivity.signInText.setText(ActionBarWithNavigationActivity.labels.get("lblSignIn"));
                    ActionBarWithNavigationActivity.signInText.setClickable(true);
                    ActionBarWithNavigationActivity.signInText.setEnabled(true);
                    ActionBarWithNavigationActivity.userImage.setImageDrawable(DrawableUtils.getDrawable(activity, R.drawable.user_pic));
                    ActionBarWithNavigationActivity.navigationMenu.findItem(R.id.logout).setVisible(false);
                    // Both GlobalApplication readiness flags are cleared together.
                    GlobalApplication.isFirestoreReady = false;
                    GlobalApplication.isStorageReady = false;
                    ActionBarWithNavigationActivity.editor.putString("user_id_for_contribute", "abcd").apply();
                    // Reset every purchase and preference flag of the signed-out user
                    SharedPreferences.Editor editor = ActionBarWithNavigationActivity.editor;
                    // These puts are held by the shared editor and written by the single apply
                    // near the end of this branch, after the database and store resets.
                    editor.putBoolean("to_check_inapp_for_global_package", false);
                    editor.putBoolean("to_check_inapp_for_base_language_switch", false);
                    editor.putBoolean("isPremium", false);
                    editor.putBoolean("to_check_remove_ads_inapp", false);
                    editor.putBoolean("isTargetPurchased", false);
                    editor.putBoolean("inapp_for_full_target_package", false);
                    editor.putBoolean("single_target_lang_purchased", false);
                    editor.putBoolean("isBasePurchased", false);
                    editor.putBoolean("calling_for_target_language", false);
                    editor.putBoolean("calling for base language", false);
                    editor.putBoolean("subs_for_global_package", false);
                    editor.putInt("subs_for_target_lang_purchased_count", 0);
                    editor.putInt("subs_buy_time_target_id", 0);
                    // The same value 1 is written below to category.is_active and to
                    // user_category.wod_active.
                    Integer active = 1;
                    editor.putBoolean("switch_lingo_alert_at_homePage", true);
                    editor.putBoolean("to_check_language_selected", false);
                    editor.putInt("no_of_times_video_ad_played", 0);
                    editor.putLong("lat_day_video_seen", 0L);
                    editor.putBoolean("to_check_language_unlock_from_ad", false);
                    editor.putInt("vedio_watch_target_language_id", 0);
                    editor.putLong("last_date_vedio_watch_target_language_id", 0L);
                    editor.putBoolean("job_schedule_change_target_lang", false);
                    editor.putBoolean("vedio_watch_tril_for_traget_lang_over", false);
                    editor.putBoolean("VEDIO_WATCH_TRIAL_OVER_CHECKED_SPLASH", false);
                    // User data is reset before the two table updates, so those updates act on the
                    // reset tables.
                    DatabaseHelper.getInstance(activity).resetUserData();
                    // The following update goes through the static DatabaseHelper.database field,
                    // not through the returned instance.
                    DatabaseHelper.getInstance(activity);
                    ContentValues values = new ContentValues();
                    values.put("is_active", active);
                    try {
                        // Only rows whose type is 'super category' get is_active = 1; a failure is
                        // printed and the sign-out continues.
                        DatabaseHelper.database.update("category", values, " type = 'super category'", null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // As above, the update uses the static AppUtils.database field; the returned
                    // instance is not kept.
                    AppUtils.getInstance(activity);
                    ContentValues values1 = new ContentValues();
                    values1.put("wod_active", active);
                    try {
                        // A null where clause updates every user_category row; a failure is
                        // printed, not rethrown.
                        AppUtils.database.update("`user_category`", values1, null, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    editor.putBoolean("sp_show_wod_notification", true);
                    editor.putBoolean("wod_call_for_first_time", true);
                    editor.putBoolean("sp_show_wod_notification", true);
                    // The word-of-the-day category falls back to the "all" label, with an empty
                    // name and id 0.
                    editor.putString("sp_word_of_the_day_local_group_cat_name",
                            (String) ActionBarHomeActivity.getLabels().get("lblNotificationButtonAll"));
                    editor.putString("wordOfTheDayCategoryName", "");
                    editor.putBoolean("WOD_CATEGORY_SETTING_CHNAGE", true);
                    editor.putInt("wordOfTheDayCategoryId", 0);
                    editor.putBoolean("categoryclicked", true);
                    editor.putBoolean("enableNotification", true);
                    editor.putBoolean("wod_non_category_selected", false);
                    editor.putBoolean("  time_seted", false);
                    // The default notification time is 7:00 with the AM label, stored as hours 7
                    // and minutes 0.
                    editor.putString(" default_wod_time", "7");
                    editor.putString("wod_set_am_pm", (String) ActionBarHomeActivity.getLabels().get("lblSettingAM"));
                    editor.putString(" default_wod_time", "7");
                    editor.putInt("wod_set_time_in_hours", 7);
                    editor.putInt("wod_set_time_in_min", 0);
                    // The reminder is scheduled after the time values above have been put.
                    new SettingsDialog(activity).schedule();
                    editor.putBoolean("full_package_purchased", false);
                    editor.putBoolean("base_convertion_purchased", false);
                    editor.putBoolean("ads_words_free_purchased", false);
                    editor.putBoolean("ads_free_purchased", false);
                    editor.putBoolean("target_full_purchased", false);
                    editor.putInt("no_of_ads_view", 0);
                    editor.putLong("rewarded_video_watch_time", 0L);
                    editor.putBoolean("go_for_purchase", true);
                    editor.putBoolean("sp_set_game_sound", true);
                    // BenefitStore indices 0, 1, 3 and 2 each follow load, clear, save, so every
                    // save writes an emptied store.
                    BenefitStore benefitStore = new BenefitStore(activity, 0);
                    benefitStore.load(activity);
                    benefitStore.clear();
                    benefitStore.save(activity);
                    BenefitStore benefitStore1 = new BenefitStore(activity, 1);
                    benefitStore1.load(activity);
                    benefitStore1.clear();
                    benefitStore1.save(activity);
                    // ArrayStore 8 is loaded so that the save after clearing its entries map
                    // writes the emptied map.
                    ArrayStore arrayStore = new ArrayStore(activity, 8);
                    arrayStore.load(activity);
                    System.out.println("ArrayStore all langs remove ");
                    ((HashMap) arrayStore.entries).clear();
                    arrayStore.save(activity);
                    // ArrayStore2 holds two maps and a list; all three are cleared before saving.
                    ArrayStore2 arrayStore2 = new ArrayStore2(activity);
                    arrayStore2.load(activity);
                    System.out.println("ArrayStore all langs remove ");
                    ((HashMap) arrayStore2.entries).clear();
                    ((HashMap) arrayStore2.extraEntries).clear();
                    ((ArrayList) arrayStore2.entryList).clear();
                    arrayStore2.save(activity);
                    BenefitStore benefitStore3 = new BenefitStore(activity, 3);
                    benefitStore3.load(activity);
                    benefitStore3.clear();
                    benefitStore3.save(activity);
                    BenefitStore benefitStore2 = new BenefitStore(activity, 2);
                    benefitStore2.load(activity);
                    benefitStore2.clear();
                    benefitStore2.save(activity);
                    editor.putBoolean("get_purchased_inapp_billing_client", false);
                    // This single apply writes every put made on the editor since the earlier
                    // apply in this branch.
                    editor.apply();
                    // Step 0 runs on a new single-thread executor. Step 1 runs 500 ms later on a
                    // Handler, and new Handler() binds to the calling thread's Looper, so this
                    // callback needs a thread that has one, such as the main thread.
                    Executors.newSingleThreadExecutor().execute(new LogoutRunnable(activity, 0));
                    new Handler().postDelayed(new LogoutRunnable(activity, 1), 500L);
                } else {
                    AppUtils.showMessage(activity, ActionBarWithNavigationActivity.labels.get("msgInternetErrorAlert"));
                }
                return;
        }
    }
}
