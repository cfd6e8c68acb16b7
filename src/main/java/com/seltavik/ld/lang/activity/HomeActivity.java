/*
 * Runs the home screen's start-up and update checks. onCreateInternal loads preferences and
 * labels, may show the rating prompt, may start an audio package download, handles the
 * notification permission prompt on Android 13+, uploads pending rows from the local
 * firebase_contribution table, and opens a word dialog when launched from a word-of-the-day or
 * push intent. checkAudioAndImageUpdates either registers a document read whose result goes to
 * CompleteListener, or falls straight to checkUpdateAndShowDialog, which decides whether
 * showUpdateDialog runs. With the drawer closed, a back press routes through AppExitActivity under
 * request code 810, and onActivityResult turns that reply into an exit or a return to the home
 * view.
 */
package com.seltavik.ld.lang.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.c_2;

import com.seltavik.ld.lang.french.R;
import com.seltavik.ld.lang.service.SavePendingContributionToFirebase;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import contract.ResultContract;

import options.SnapshotOptions;

import reminder.SettingsDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

import listeners.ConfirmClickListener;
import app.listeners.HomeResultCallback;
import listeners.CompleteListener;
import app.listeners.FailureListener;
import app.listeners.ViewClickListener;
import app.listeners.NotificationDialogListener;

import adapters.LanguageAdapter;

import app.tasks.ActivityLauncher;

import documents.TaskCompletionHandler;
import documents.DocumentRef;
import documents.DocumentSnapshotListener;

import permissions.PermissionChecker;

import queries.AsyncListener;
import queries.DataHandle;
import queries.DataRequest;
import queries.RequestTask;
import queries.ListenerRegistry;
import queries.SnapshotResult;

import executors.Executors;

import concurrent.TaskExecutor;

import model.CategoryItem2;
import models.PendingContribution;

import callbacks.CheckboxCallback;

import app.util.DatabaseHelper;
import app.util.AppUtils;

/**
 * Implements CheckboxCallback; its static fields let other classes reach the running instance and
 * the shared preferences once onCreateInternal has set them.
 */
public class HomeActivity extends ActionBarWithNavigationActivity implements CheckboxCallback {
    /**
     * Set to this in onCreateInternal, so it stays null until the first instance has been created.
     */
    public static HomeActivity activityInstance = null;
    /**
     * Becomes true once onCreateInternal has launched the word-of-the-day dialog; nothing in this
     * class sets it back to false.
     */
    public static boolean isCheckForUpdateDialogNotShow = false;

    /**
     * Static, so every instance and any other class share the handle last loaded in
     * onCreateInternal; it is null until then.
     */
    public static SharedPreferences prefs;

    // Shared Preferences
    public SharedPreferences.Editor prefsEditor;

    /**
     * Wall-clock millis captured in onCreateInternal; saved as dateLastSend only when the network
     * is available.
     */
    public long lastSyncTime;

    public boolean openedFromWod;
    public boolean openedFromGcm;
    /**
     * Also set in onCreateInternal; the notification permission check passes this static rather
     * than this.
     */
    public static HomeActivity currentActivity;


    /**
     * Counts passes through the notification prompt branch; the dialog appears only when the count
     * is already 1 at the check, and the count is incremented afterwards either way.
     */
    public int notificationPromptCount = 0;


    /**
     * Builds permissionLauncher from ResultContract(0) and a HomeResultCallback tagged 0; the
     * field is final, so each constructor must assign it.
     */
    public HomeActivity() {
        ResultContract contract = new ResultContract(0);
        permissionLauncher = E(new HomeResultCallback(this, 0), contract);
    }

    /**
     * Passes true to the superclass constructor and tags its HomeResultCallback with 1 instead of
     * 0.
     */
    public HomeActivity(int mode) {
        super(true);
        ResultContract contract = new ResultContract(0);
        permissionLauncher = E(new HomeResultCallback(this, 1), contract);
    }

    public final c_2 permissionLauncher;

    /**
     * Steps run in order: preferences first, because every later step reads prefs or prefsEditor,
     * then labels, prompts, downloads and uploads, and finally the dialogs driven by the intent.
     */
    @Override
    public final void onCreateInternal() {
        super.onCreateInternal();


        currentActivity = this;


        // The preference file name is the same one HomeLoginActivity opens, so both screens read
        // and write the same keys.
        prefs = getSharedPreferences("com.seltavik.ld.lang.german.myPref",
                MODE_PRIVATE);
        prefsEditor = prefs.edit();

        activityInstance = HomeActivity.this;
        AppUtils.getCurrentDay();

        // Labels are reloaded into ActionBarHomeActivity.labels only after a language has been
        // chosen; langStrings is taken from getLabels either way.
        if (prefs.getBoolean("to_check_language_selected", false)) {
            ActionBarHomeActivity.labels = new HashMap<>();
            ActionBarHomeActivity.labels = AppUtils.getInstance(ActionBarHomeActivity.appContext).loadLabels(null);
        }
        System.out.println("current target id :-" + prefs.getInt("target_language_id", 0));
        langStrings = ActionBarHomeActivity.getLabels();


        Long dayLong1 = AppUtils.getCurrentDay();
        long dayToStopLong = prefs.getLong("day_to_stop_time", 0);

        // The rating prompt is one-shot per purchase flag: inapp_purchase is cleared before the
        // day check, so a failed day check is not retried on a later launch. With day_to_stop_time
        // unset, the default 0 lets any current day pass.
        if (!prefs.getBoolean("dontShowAgain", false) && prefs.getBoolean("inapp_purchase", false)) {
            prefsEditor.putBoolean("inapp_purchase", false).apply();
            if (dayLong1 >= dayToStopLong) {
                prefsEditor.putBoolean("show_appriater", true);
                prefsEditor.apply();
                AppUtils.showAppRater(HomeActivity.this);
            }
        }


        lastSyncTime = System.currentTimeMillis();

        System.out.println("Date :- " + lastSyncTime + " : " + new SimpleDateFormat("yyyy-MM-dd").format(lastSyncTime));

        // The audio package download needs a real device (not rooted, not an emulator), a network
        // and a chosen language.
        if (!AppUtils.isDeviceRooted(HomeActivity.this) && !AppUtils.isEmulator(HomeActivity.this)
                && AppUtils.isNetworkAvailable(HomeActivity.this) && prefs.getBoolean("to_check_language_selected", false)) {

            if (!prefs.getBoolean("STOP_CALL_DOWNLOADAUDIOPACKAGE_METHOD", false)) {
                String uninstalledAudioLanguage = AppUtils.getInstance(HomeActivity.this).getUninstalledAudioLanguage();

                System.out.println("lang name uninstalled audio : " + uninstalledAudioLanguage);
                if (!(uninstalledAudioLanguage == null || uninstalledAudioLanguage.equalsIgnoreCase(""))) {

                    System.out.println("lang name audio :" + uninstalledAudioLanguage.replaceAll(" ", "") + " - " + (AppUtils.targetLanguage != null ? AppUtils.targetLanguage.replaceAll(" ", "") : "") + " - " + prefs.getString("target_language_name", "").replaceAll(" ", ""));


                    // Names are compared with all spaces removed and case ignored, against either
                    // AppUtils.targetLanguage or the stored target_language_name; for example
                    // "Brazilian Portuguese" matches "brazilianportuguese". A null targetLanguage
                    // is compared as an empty string.
                    if (uninstalledAudioLanguage.replaceAll(" ", "").equalsIgnoreCase(AppUtils.targetLanguage != null ? AppUtils.targetLanguage.replaceAll(" ", "") : "")
                            || uninstalledAudioLanguage.replaceAll(" ", "").equalsIgnoreCase(prefs.getString("target_language_name", "").replaceAll(" ", ""))) {

                        if (!AppUtils.isDeviceRooted(HomeActivity.this) && !AppUtils.isEmulator(HomeActivity.this)) {
                            if (AppUtils.isNetworkAvailable(HomeActivity.this)) {
                                Intent intent = new Intent(HomeActivity.this, DownloadPackageService.class);
                                // productId carries the language name as
                                // getUninstalledAudioLanguage returned it, with its spaces intact.
                                intent.putExtra("productId", uninstalledAudioLanguage);
                                intent.putExtra("isPackageOrAudio", false);
                                intent.putExtra("isUpdateOrOriginal", false); // for download original
                                startService(intent);
                            }
                        }

                    }
                }
                prefsEditor.putBoolean("STOP_CALL_DOWNLOADAUDIOPACKAGE_METHOD", false).apply();
            }
        }


        // The prompt exists only on Android 13 (TIRAMISU) and later, where POST_NOTIFICATIONS is a
        // runtime permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (prefs.getBoolean("to_check_language_selected", false)) {

                if (PermissionChecker.checkSelfPermission(HomeActivity.currentActivity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {

                    if (!prefs.getBoolean("is_alert_dialog_notification_show", false)) {
                        System.out.println("count :- " + notificationPromptCount);
                        if (notificationPromptCount == 1) {
                            new AlertDialog.Builder(HomeActivity.this)
                                    .setMessage((CharSequence) langStrings.get("lblNotificationPermissionMsg"))
                                    .setPositiveButton((CharSequence) langStrings.get("lblAllow"), new NotificationDialogListener(HomeActivity.this, 1))
                                    .setNegativeButton((CharSequence) langStrings.get("lblCancelAlert"), new NotificationDialogListener(HomeActivity.this, 0))
                                    .setCancelable(false)
                                    .show();

                        }
                        notificationPromptCount++;
                    }


                } else {
                    // A granted permission marks the prompt as handled, which also lets
                    // checkUpdateAndShowDialog show the update dialog on Android 13+.
                    prefsEditor.putBoolean("is_alert_dialog_notification_show", true).apply();
                }
            }
        }


        // Uploads happen only with a network. All rows are read into memory first, so the cursor
        // is closed before any work is queued.
        if (AppUtils.isNetworkAvailable(HomeActivity.this)) {
            AppUtils.getInstance(HomeActivity.this);
            ArrayList pendingList = new ArrayList<>();
            Cursor cursor = null;
            try {
                // Columns 1 (entity_id) and 5 (table_name) are read but not kept. An SQLException
                // is printed, and the rows gathered before it are still uploaded.
                cursor = AppUtils.database.rawQuery("select c_id, entity_id, category, post_details, timestamp, table_name, audioPath from firebase_contribution",
                        null);
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    int contributionId = cursor.getInt(0);
                    cursor.getInt(1);
                    String category = cursor.getString(2);
                    String postDetails = cursor.getString(3);
                    String timestamp = cursor.getString(4);
                    cursor.getString(5);
                    String audioPath = cursor.getString(6);
                    pendingList.add(new PendingContribution(contributionId, category, postDetails, timestamp, audioPath));
                    cursor.moveToNext();
                }
            } catch (SQLException e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            // An empty table queues no work.
            if (pendingList.size() > 0) {
                System.out.println("Split check : " + pendingList);

                Intent intent = new Intent(HomeActivity.this, SavePendingContributionToFirebase.class);
                Context previousContext = SavePendingContributionToFirebase.appContext;
                System.out.println("Split check : enqueueWork");
                // The worker gets its input from static fields, not from the intent. appContext and
                // pendingList are both set before enqueueWork. 1006 is the job id passed
                // with the work.
                SavePendingContributionToFirebase.appContext = HomeActivity.this;
                SavePendingContributionToFirebase.pendingList = pendingList;
                ActivityLauncher.enqueueWork(HomeActivity.this, SavePendingContributionToFirebase.class, 1006, intent);
                System.out.println("Contribute FireStore : enqueueWork");

                System.out.println("Split check : enqueueWork");
                System.out.println("Split check : " + pendingList);
            }

            // A fresh editor is taken, and commit writes dateLastSend synchronously, even when no
            // rows were pending.
            prefsEditor = prefs.edit();

            prefsEditor.putLong("dateLastSend", lastSyncTime);
            prefsEditor.commit();
        }


        // A missing fromWod extra gives false; for fromGcm, Boolean.parseBoolean gives false for
        // null and for any text other than "true" in any letter case.
        openedFromWod = getIntent().getBooleanExtra("fromWod", false);
        // A push's data arrives as string extras (the messaging library's notification tap).
        openedFromGcm = Boolean.parseBoolean(getIntent().getStringExtra("fromGcm"));


        // Runs only while word_of_the_day_dialog_showed is false. The intent's fromWod is reset
        // first, so later reads of this intent see false.
        if (openedFromWod && !prefs.getBoolean("word_of_the_day_dialog_showed", false)) {
            getIntent().putExtra("fromWod", false);
            try {
                // A logging failure is rethrown unchecked, which stops onCreateInternal before the
                // dialog starts.
                AppUtils.getInstance(HomeActivity.this).logEvent("user_action", "word_dialog_page_clicked", "from_WOD");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // WordDialog gets the word id (0 if absent), name and category from the incoming
            // intent, plus fromWod and a fixed category type.
            Intent intent = new Intent(HomeActivity.this, WordDialog.class);
            intent.putExtra("categoryName", (String) langStrings.get("msgWordOfTheDay"));
            String wordName = getIntent().getStringExtra("wordName");
            intent.putExtra("wordName", getIntent().getStringExtra("wordName"));
            intent.putExtra("wordId", getIntent().getIntExtra("wordId", 0));
            System.out.println("Wod get category name : = " + getIntent().getStringExtra("wordCategoryName"));
            System.out.println("Wod word name : = " + wordName);
            intent.putExtra("wordCategoryName", getIntent().getStringExtra("wordCategoryName"));
            intent.putExtra("fromWod", true);
            intent.putExtra("categoryType", "super category");
            startActivity(intent);


            isCheckForUpdateDialogNotShow = true;
            System.out.println("isCheckForUpdateDialogNotShow in home activity show dialog :- " + isCheckForUpdateDialogNotShow);

        }

        if (openedFromGcm) {
            getIntent().putExtra("fromGcm", false);
            // The entity id arrives as a string: null or "0" opens nothing, and a non-numeric
            // value makes Integer.parseInt throw NumberFormatException.
            String entityId = getIntent().getStringExtra("gcm_entity_id");
            if (entityId != null && Integer.parseInt(entityId) != 0) {
                Intent intent = new Intent(HomeActivity.this, WordDialog.class);
                intent.putExtra("categoryName", (String) langStrings.get("msgWordOfTheDay"));
                intent.putExtra("wordId", Integer.parseInt(entityId));
                intent.putExtra("fromGcm", true);
                startActivity(intent);
            }
        }
        System.out.println("purchased :- " + (String) langStrings.get("lblPurchased"));
    }

    /**
     * When FirebaseAuth's field f is set, a snapshot request is queued on the document's client
     * and its completion goes to CompleteListener and FailureListener. Otherwise the update dialog
     * check runs at once and sp_date_last_lauch_audio_version is reset to 0.
     */
    public final void checkAudioAndImageUpdates() {
        // One-element array handed to CompleteListener, so the listener and this method share a
        // writable slot.
        long[] liveImageLastDate = new long[1];

        if (FirebaseAuth.getInstance().f != null) {
            new ArrayList<>();
            // One-time read of the data_version/image document; the result goes to CompleteListener
            DocumentRef documentRef = FirebaseFirestore.d().b("data_version").d("image");
            TaskCompletionSource resultSource = new TaskCompletionSource<>();
            TaskCompletionSource registrationSource = new TaskCompletionSource<>();
            SnapshotOptions options = new SnapshotOptions();
            options.includeDocumentMetadataChanges = true;
            options.includeQueryMetadataChanges = true;
            options.waitForSyncWhenOnline = true;
            TaskExecutor executor = Executors.DIRECT;
            // Both completion sources go to TaskCompletionHandler; registrationSource is completed
            // below, only after the RequestTask is queued, with the SnapshotResult for this
            // request and listener.
            TaskCompletionHandler completionHandler = new TaskCompletionHandler(resultSource, registrationSource, 0);
            DocumentSnapshotListener snapshotListener = new DocumentSnapshotListener(documentRef, completionHandler, 0);
            AsyncListener asyncListener = new AsyncListener(executor, snapshotListener);
            DataHandle query = DataHandle.forPath(documentRef.key.path);
            ListenerRegistry client = documentRef.firestore.client;
            // An empty synchronized block only waits until no other thread holds the queue lock,
            // then releases it at once.
            synchronized (client.queue.lock) {}
            DataRequest request = new DataRequest(query, options, asyncListener);
            RequestTask task = new RequestTask(client, request, 0);
            client.queue.enqueue(task);
            registrationSource.setResult(new SnapshotResult(documentRef.firestore.client, request, asyncListener));
            // Listeners attach after the request is queued; a Task that has already completed
            // still calls listeners added later.
            resultSource.getTask().addOnCompleteListener(new CompleteListener(0, this, liveImageLastDate)).addOnFailureListener(new FailureListener(null, 0));
        } else {
            checkUpdateAndShowDialog();

            prefsEditor.putLong("sp_date_last_lauch_audio_version", 0L);
            prefsEditor.apply();
        }
    }


    /**
     * Builds a dialog listing each language in SplashActivity.installedLanguages, plus an image
     * checkbox when is_image_update_available is set. The same itemList goes to the adapter and to
     * the Update button's ConfirmClickListener, and Later goes to ViewClickListener.
     */
    public final void showUpdateDialog() {
        ArrayList<CategoryItem2> itemList = new ArrayList<>();
        Dialog dialog = new Dialog(HomeActivity.this, R.style.MyCustomDialogThemeWithParentWidth);
        dialog.setContentView(R.layout.update_dialog_layout);
        TextView dialog_title = (TextView) dialog.findViewById(R.id.dialog_title);
        TextView dialog_msg = (TextView) dialog.findViewById(R.id.dialog_msg);
        TextView tv_audio_update = (TextView) dialog.findViewById(R.id.tv_audio_update);
        TextView tv_image_update = (TextView) dialog.findViewById(R.id.tv_image_update);
        ListView list_audio_update = (ListView) dialog.findViewById(R.id.list_update_audio_lang);
        Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);

        CheckBox checkbox_image_update = (CheckBox) dialog.findViewById(R.id.checkbox_image_update);
        Button btn_later = (Button) dialog.findViewById(R.id.btn_later);

        RelativeLayout ll_image_update = (RelativeLayout) dialog.findViewById(R.id.ll_image_update);
        RelativeLayout main_layout = (RelativeLayout) dialog.findViewById(R.id.main_layout);
        LinearLayout listLayout = (LinearLayout) dialog.findViewById(R.id.ll_list);

        dialog_title.setText((CharSequence) langStrings.get("lblAvailableUpdate"));
        dialog_msg.setText((CharSequence) langStrings.get("lblImage"));
        tv_audio_update.setText((CharSequence) langStrings.get("lblAudio"));
        tv_image_update.setText((CharSequence) langStrings.get("lblDownloadImages"));
        btn_ok.setText((CharSequence) langStrings.get("lblUpdate"));
        btn_later.setText((CharSequence) langStrings.get("lblLater"));


        if (SplashActivity.installedLanguages != null && SplashActivity.installedLanguages.size() > 0) {
            for (int i = 0; i < SplashActivity.installedLanguages.size(); i++) {
                DatabaseHelper diLocalData = DatabaseHelper.getInstance(HomeActivity.currentActivity);
                String languageName = (String) SplashActivity.installedLanguages.get(i);

                String baseLanguageName = prefs.getString("base_language_name", "");
                // The column read is named by base_language_name inside brackets, giving the name
                // in the base language. The LIKE pattern is the installed name plus %, so "French"
                // matches any key_type_name that starts with it, and only the first row is used.
                Cursor cursorLanguageList = DatabaseHelper.database.rawQuery("select key_type_id, [" + baseLanguageName + "]  from ctrl_language where key_type_name Like  ?" +
                        "  ", new String[]{languageName + "%"});
                cursorLanguageList.moveToFirst();
                String lang = cursorLanguageList.getString(1);
                int lang_id = cursorLanguageList.getInt(0);
                cursorLanguageList.close();

                lang = AppUtils.formatName(lang);

                CategoryItem2 item = new CategoryItem2(lang_id, lang);
                System.out.println("lang name : " + lang);
                // Every language starts selected in the list that both the adapter and the Update
                // listener hold.
                item.selected = Boolean.TRUE;
                itemList.add(item);


            }
            LanguageAdapter adapter = new LanguageAdapter(this, itemList);
            list_audio_update.setAdapter(adapter);
        } else {
            tv_audio_update.setVisibility(View.GONE);
            list_audio_update.setVisibility(View.GONE);
        }

        // Without an image update, the image row and the message above it are hidden.
        if (prefs.getBoolean("is_image_update_available", false)) {
            ll_image_update.setVisibility(View.VISIBLE);
            checkbox_image_update.setChecked(true);
        } else {
            ll_image_update.setVisibility(View.GONE);
            dialog_msg.setVisibility(View.GONE);
        }


        btn_ok.setOnClickListener(new ConfirmClickListener(HomeActivity.this, checkbox_image_update, itemList, dialog, 2));

        btn_later.setOnClickListener(new ViewClickListener(0,HomeActivity.this, dialog));

        // Not cancelable, so back presses and outside taps do not close it.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Shows the dialog only when something is available (an image update or at least one installed
     * language), and on Android 13+ only after the notification prompt has been marked handled.
     * For example, on API 33 with the flag unset, nothing is shown.
     */
    public final void checkUpdateAndShowDialog() {

        boolean is_image_update_available = prefs.getBoolean("is_image_update_available", false);
        if (is_image_update_available || (SplashActivity.installedLanguages != null && SplashActivity.installedLanguages.size() > 0)) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || prefs.getBoolean("is_alert_dialog_notification_show", false)) {
                showUpdateDialog();
            }
        }

    }


    /**
     * Raw map of label keys to text, filled in onCreateInternal; values are cast to CharSequence
     * or String at each use.
     */
    public HashMap langStrings;


    /**
     * Handles only request 810 from onBackPressed, and only RESULT_OK. An exit reply stores
     * isExit, clears IMAGE_UPDATE_LATER unless the image package was downloaded, empties
     * langStrings and finishes. Any other OK reply hides the overlay that onBackPressed showed;
     * other result codes leave the overlay as it is.
     */
    @Override
    public final void  onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 810) {
            if (resultCode == RESULT_OK) {
                if (data != null && data.getBooleanExtra("IS_TO_APP_EXIT", false)) {
                    prefsEditor = prefs.edit();
                    prefsEditor.putBoolean("isExit", true);
                    prefsEditor.apply();
                    if (!prefs.getBoolean("image_package_downloaded", false)) {
                        prefsEditor.putBoolean("IMAGE_UPDATE_LATER", false).apply();
                    }
                    if(langStrings !=null){
                        langStrings.clear();
                    }

                    finish();
                } else {
                    if (HomePhoneActivity.transparentView != null) {
                        HomePhoneActivity.transparentView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * An open drawer is closed first. Otherwise the overlay is shown and the exit screen is
     * launched with request code 810, which onActivityResult answers.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isOpen()) {
            drawerLayout.closeDrawers();
        } else {
            if (HomePhoneActivity.transparentView != null) {
                HomePhoneActivity.transparentView.setVisibility(View.VISIBLE);
            }
            Intent intent = new Intent();
            intent.setClass(this, AppExitActivity.class);
            startActivityForResult(intent, 810);
        }
    }




    @Override
    public void onResume() {
        super.onResume();



    }


    @Override
    public void onLoginStateChanged(boolean loginSuccessful) {

    }

    @Override
    public Void call() {
        return null;
    }

    /**
     * Enabling writes both flags and schedules through SettingsDialog; disabling only clears
     * sp_show_wod_notification and leaves wod_call_for_first_time as it was. It needs an instance
     * whose prefsEditor was set in onCreateInternal.
     */
    public static void setWodNotificationEnabled(HomeActivity homeActivity, Boolean b) {
        if (b) {
            homeActivity.prefsEditor.putBoolean("sp_show_wod_notification", true).apply();
            homeActivity.prefsEditor.putBoolean("wod_call_for_first_time", true).apply();
            new SettingsDialog(homeActivity).schedule();
        } else {
            homeActivity.prefsEditor.putBoolean("sp_show_wod_notification", false).apply();
        }
    }


}
