/*
 * Screen where the user contributes a word: the word itself, its rendering, phonetic form, root,
 * usage, similar and opposite words, and an optional voice recording. onCreate fills every hint
 * and button text from the labels map, pre-fills fields from intent extras, and seeds wordInfo
 * with fixed table, app and timestamp values. It then hands clicks to listener classes, each built
 * with this activity and its own index. Recording starts from the microphone permission result
 * through startRecording, and recordState tells onBackPressed and onDestroy whether a recorder is
 * live. Settings live in the same shared preferences file that the download receiver and the
 * package service open.
 */
package com.seltavik.ld.lang.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.seltavik.ld.lang.french.R;
import com.google.firebase.auth.FirebaseAuth;

import gc.u_2;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import app.listeners.CancelClickListener;
import app.listeners.ContributeClickListener2;
import app.listeners.ContributePermissionClickListener;

import q9.n_2;

import app.model.ContributionData;

import r9.h0_2;

import app.util.AppUtils;
import app.util.DatabaseHelper;

public class ContributeDialog extends ActionBarHomeActivity {
    public static final int NO_FLAGS = 0;


    /**
     * Variables
     **/
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Created in onCreate and filled there with table name, timestamp, app name and app id;
     * buildContributionKey reads its word, so it must not run before onCreate.
     */
    public ContributionData wordInfo;
    /**
     * Starts as false and is returned to the caller as exist_contribute_counter whenever the
     * screen finishes.
     */
    public boolean contributeCounter;
    public String tableName;
    public String audioName;
    /**
     * Maps label keys to display text and comes from getLabels; every lookup is cast to String or
     * CharSequence, so a missing key yields null text.
     */
    public HashMap labels;
    public File audioFile;
    /**
     * About audio file location
     */
    public String audioPath;
    /**
     * A plain instance created in onCreate and used here only for setLabel, which receives this
     * activity as its first argument.
     */
    public ActionBarHomeActivity activityHelper;
    /**
     * Elements
     **/
    public TextView languageView, categoryView;
    public TextView titleView;
    public EditText wordEdit, similarWordsEdit, oppositeWordsEdit, phoneticEdit, renderingEdit, rootEdit, usageEdit;
    public Button resetButton, contributeButton;
    public ToggleButton playToggle, recordToggle;

    /**
     * Filled by onActivityResult from results with request codes 1 and 2, and empty until then.
     */
    public String selectedLanguage = "", selectedCategory = "";

    public String pendingPhonetic = "", pendingRendering = "", pendingSimilarWords = "",
            pendingOppositeWords = "", pendingRoot = "", pendingUsage = "", pendingWord = "";

    public Boolean isPlaying = false, isRecording = false;
    public String searchWord = null;
    public MediaRecorder audioRecorder = null;
    public MediaPlayer audioPlayer = null;
    public final FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
    /**
     * Captured from firebaseAuth.f when the activity object is built; buildContributionKey
     * re-reads firebaseAuth.f if this is still null.
     */
    public n_2 firebaseUser = firebaseAuth.f;
    /**
     * Stays 0 until startRecording has prepared and started the recorder, then becomes 1;
     * onBackPressed and onDestroy only touch the recorder when it is 1.
     */
    public int recordState = 0;
    public boolean permissionGranted = false;
    /**
     * Optional intent extras read in onCreate. A non-null langNameContribution switches the screen
     * to a mode where the rendering is marked required and the back check looks at the rendering
     * instead of the word.
     */
    public String categoryName = null;
    public String baseWordName = null;
    public String langNameContribution = null;

    /**
     * Builds a unique key for a contribution from the user id, the word and the current time.
     *
     * @return unique key for the contribution
     */
    public final String buildContributionKey() {
        // The cached value is used first. Only when it is null is firebaseAuth.f read again, and a
        // non-null result is cached for later calls.
        n_2 firebaseUserRef = firebaseUser;
        String uid;
        if (firebaseUserRef == null) {
            firebaseUserRef = firebaseAuth.f;
            if (firebaseUserRef == null) {
                // With no value the uid stays null and StringBuilder appends the text "null", so a
                // key still forms, for example null_chat_1700000000000.
                uid = null;
            } else {
                firebaseUser = firebaseUserRef;
                uid = ((h0_2) firebaseUserRef).b.a;
            }
        } else {
            uid = ((h0_2) firebaseUserRef).b.a;
        }

        String key;
        // Example: uid u1, word chat and a clock of 1700000000000 ms give u1_chat_1700000000000.
        // The millisecond part separates contributions of the same word made at different moments.
        key = new StringBuilder()
                .append(uid)
                .append("_")
                .append(wordInfo.word)
                .append("_")
                .append(System.currentTimeMillis())
                .toString();

        return key;
    }

    public final void showThankYouMessage() {
        AppUtils.showMessage(this, (String) labels.get("msgThankForContribution"));
    }


    public final void showPermissionDialog() {
        System.out.println("translateValues : " + (String) labels.get("lblRecordPermissionTitle") + " " + (String) labels.get("lblRecordPermissionMessage") + (String) labels.get("lblCancelAlert"));
        // The cancel and OK buttons share ContributePermissionClickListener, and the indices 4 and
        // 5 are what set the two apart.
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialogCustom));
        builder.setTitle((CharSequence) labels.get("lblRecordPermissionTitle"));

        builder.setNegativeButton((CharSequence) labels.get("lblCancelAlert"), new ContributePermissionClickListener(this, 4));
        builder.setPositiveButton((CharSequence) labels.get("lblOkAlert"), new ContributePermissionClickListener(this, 5));

        AlertDialog updateAlertDialog = builder.create();
        updateAlertDialog.show();
    }

    public final void startRecording() throws IOException {
        // MediaRecorder only accepts calls in its state order: source, output format, encoder,
        // output file, then prepare and start. The steps below keep that order.
        audioRecorder = new MediaRecorder();
        audioRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        audioRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
        audioRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        // getExternalFilesDir can return null when external storage is unavailable; createTempFile
        // then falls back to the system temporary directory.
        File mediaFolder = getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PODCASTS);
        audioName = "ldAudio_" + System.currentTimeMillis();
        try {
            // createTempFile inserts its own generated characters between the prefix and the
            // suffix, so the real file name differs from audioName; audioPath below holds the
            // actual location.
            audioFile = File.createTempFile(audioName, ".3gp", mediaFolder);
            System.out.println("audioFile : " + audioFile);
        } catch (IOException e) {
            e.printStackTrace();
            // On failure it returns before prepare, with no output file set and recordState left
            // at its previous value.
            return;
        }
        audioName += ".3gp";
        audioPath = audioFile.getAbsolutePath();
        System.out.println("audioFile path: " + audioPath + "  audioname :-" + audioName);

        audioRecorder.setOutputFile(audioFile.getAbsolutePath());
        audioRecorder.prepare();
        audioRecorder.start();

        // Set only after start succeeds. An IOException from prepare leaves it unchanged and
        // propagates to the caller.
        recordState = 1;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Below Android O the screen is locked to portrait; from O on no orientation is requested
        // here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        AppUtils.initialize();
        // A status of 0 after initialize makes the screen restart the app and close at once,
        // before any view or field is set up.
        if (AppUtils.status == 0) {
            AppUtils.restartApp(this);
            finish();
            return;
        }
        try {
            // Tracking failures are printed and ignored so they do not stop the screen from
            // opening.
            AppUtils.getInstance(this).trackScreen("contribute_page");
        } catch (Exception e) {
            e.printStackTrace();
        }

        activityHelper = new ActionBarHomeActivity();

        if (getIntent().getStringExtra("searchword") != null) {
            searchWord = getIntent().getStringExtra("searchword");
        }

        // The window feature is requested through the delegate before setContentView, because
        // features cannot be requested after content has been added.
        getDelegate().requestWindowFeature(1);
        setContentView(R.layout.dialog_contribute);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        prefs = getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0);
        prefsEditor = prefs.edit();
        labels = getLabels();

        getIntent().getStringExtra("fromPage");
        languageView = (TextView) findViewById(R.id.tv_language);
        categoryView = (TextView) findViewById(R.id.tv_category);
        wordEdit = (EditText) findViewById(R.id.txt_word);
        phoneticEdit = (EditText) findViewById(R.id.txt_phonetic);
        renderingEdit = (EditText) findViewById(R.id.txt_rendring);
        similarWordsEdit = (EditText) findViewById(R.id.txt_similar_words);
        oppositeWordsEdit = (EditText) findViewById(R.id.txt_opposite_words);
        rootEdit = (EditText) findViewById(R.id.txt_root);
        usageEdit = (EditText) findViewById(R.id.txt_usage);
        titleView = (TextView) findViewById(R.id.tv_title);
        resetButton = (Button) findViewById(R.id.btn_reset);
        contributeButton = (Button) findViewById(R.id.btn_contribute);
        playToggle = (ToggleButton) findViewById(R.id.toggle_btn_play);
        activityHelper.setLabel( this, playToggle , (String) labels.get("lblPlay"));
        recordToggle = (ToggleButton) findViewById(R.id.toggle_btn_record);
        RelativeLayout rl_main = (RelativeLayout) findViewById(R.id.rl_main_layout);

        activityHelper.setLabel( this, recordToggle , (String) labels.get("lbleditWord/ContributeRecord"));


        // Without a transformation method the button labels show exactly as written, not in the
        // case the style would apply.
        contributeButton.setTransformationMethod(null);
        resetButton.setTransformationMethod(null);

        activityHelper.setLabel( this, titleView , (String) labels.get("lblContribute"));
        languageView.setHint((CharSequence) labels.get("lblContributeHintSelectLanguage"));
        categoryView.setHint((CharSequence) labels.get("lblContributeHintSelectCategory"));
        wordEdit.setHint((CharSequence) labels.get("lblContributeHintWord"));


        // The '@' in lblEditWordShowTargetLang is replaced by the database's target language name.
        // With "in @" and a target of Hindi, the hint becomes lblRendering followed by "(in
        // Hindi)".
        String targetLang = DatabaseHelper.getInstance(this).getLanguageName(AppUtils.targetLanguageId, AppUtils.targetLanguage);
        String rendering = ((String) labels.get("lblEditWordShowTargetLang")).replace("@", targetLang);
        renderingEdit.setHint((String) labels.get("lblRendering") + "(" + rendering + ")");


        phoneticEdit.setHint((CharSequence) labels.get("lblPhonetic"));
        rootEdit.setHint((CharSequence) labels.get("lblContributeHintRoot"));
        usageEdit.setHint((CharSequence) labels.get("lblContributeHintUsage"));
        similarWordsEdit.setHint((CharSequence) labels.get("lblContributeHintSimilarWords"));
        oppositeWordsEdit.setHint((CharSequence) labels.get("lblContributeHintOppositeWords"));

        // The record toggle shows the stop label while checked and the record label while
        // unchecked.
        recordToggle.setTextOn((CharSequence) labels.get("lblTurboPlayStop"));
        recordToggle.setTextOff((CharSequence) labels.get("lbleditWord/ContributeRecord"));

        activityHelper.setLabel( this, resetButton , (String) labels.get("lblContributeReset"));
        activityHelper.setLabel( this, contributeButton , (String) labels.get("lblContribute"));

        recordToggle.setBackground(u_2.p( this, R.drawable.btn_record));
        playToggle.setBackground(u_2.p( this, R.drawable.btn_play));

        categoryView.setBackground(u_2.p( this, R.drawable.bg_edittext));
        wordEdit.setBackground(u_2.p( this, R.drawable.bg_edittext));
        renderingEdit.setBackground(u_2.p( this, R.drawable.bg_edittext));
        usageEdit.setBackground(u_2.p( this, R.drawable.bg_edittext));
        phoneticEdit.setBackground(u_2.p( this, R.drawable.bg_edittext));
        rootEdit.setBackground(u_2.p( this, R.drawable.bg_edittext));
        similarWordsEdit.setBackground(u_2.p( this, R.drawable.bg_edittext));
        oppositeWordsEdit.setBackground(u_2.p( this, R.drawable.bg_edittext));

        // A search word pre-fills the word field, but a baseWordName extra read below overwrites
        // it.
        if (searchWord != null) {
            wordEdit.setText(searchWord);
            wordEdit.setFocusable(true);
        }
        categoryName = getIntent().getStringExtra("categoryName");
        baseWordName = getIntent().getStringExtra("baseWordName");
        langNameContribution = getIntent().getStringExtra("langNameContribution");


        if (baseWordName != null) {
            wordEdit.setText(baseWordName);
        }
        if (categoryName != null) {
            categoryView.setText(categoryName);
            categoryView.setClickable(false);
        }

        if (langNameContribution != null) {

            // In this mode the rendering hint gains a '*' and names langNameContribution instead
            // of the target language, and the rendering field takes focus.
            renderingEdit.setHint((String) labels.get("lblRendering") + "* (" + ((String) labels.get("lblEditWordShowTargetLang")).replaceAll("@", langNameContribution) + ")");
            renderingEdit.setFocusable(true);
            renderingEdit.requestFocus();
            // With a base word the word field is fixed; without one, the word is looked up from
            // the word set below.
            if (baseWordName != null) {
                wordEdit.setFocusable(false);
            } else {
                wordEdit.setFocusable(true);
                DatabaseHelper db = DatabaseHelper.getInstance(this);
                // The wordSetId extra must be present and numeric here, or parseInt throws and
                // onCreate fails.
                Integer i = Integer.parseInt(getIntent().getStringExtra("wordSetId"));
                String word = null;

                // take the English word of the word set from the "key=value|..." column
                String sQuery = "select english from masterword where set_id = " + i;
                SQLiteDatabase myDataBase = DatabaseHelper.database;
                Cursor cursor = myDataBase.rawQuery(sQuery, null);
                cursor.moveToFirst();
                // Every row is visited, and the last row containing '|' wins; rows without '|' are
                // skipped, which leaves word null if none qualifies. Example: "en=house|fr=maison"
                // gives "en=house", then "house".
                while (!cursor.isAfterLast()) {
                    if (cursor.getString(0).contains("|")) {
                        String firstPart = cursor.getString(0).split("\\|")[0];
                        if (firstPart != null) {
                            // The first segment must contain '=', since the value after it is
                            // taken by index 1.
                            word = firstPart.split("=")[1];
                        }

                    }
                    cursor.moveToNext();
                }
                cursor.close();


                // A null word leaves the field empty.
                wordEdit.setText(word);

            }

        }


        wordInfo = new ContributionData();
        // The contribute user id is stored with apply, so it is written to disk asynchronously. It
        // is the placeholder abcd when FirebaseAuth's f is null, otherwise the r value reached
        // through h0_2.
        if (FirebaseAuth.getInstance().f == null) {
            prefsEditor.putString("user_id_for_contribute", "abcd").apply();
        } else {
            prefsEditor.putString("user_id_for_contribute", ((h0_2) FirebaseAuth.getInstance().f).b.r).apply();
        }

        tableName = "ld_word";

        // The English locale keeps the timestamp digits ASCII on any device locale. The time
        // recorded is when the screen opens.
        String currentDateTimeString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());

        System.out.println(" Auto complete : Table Name : " + tableName);
        wordInfo.tableName = tableName;

        System.out.println(" Auto complete : Date Time : " + currentDateTimeString);
        wordInfo.dateTime = currentDateTimeString;
        System.out.println(" Auto complete : App Name : Speak French");
        wordInfo.appName = "Speak French";
        System.out.println(" Auto complete : App Id : 108");
        wordInfo.appId = "108";
        // The language is fixed to French and its view hidden, yet it still gets a click listener
        // below.
        languageView.setText("French");

        languageView.setVisibility(View.GONE);


        // Each view gets a ContributeClickListener2 with this activity and its own index from 0 to
        // 5, so one listener class serves all six views.
        languageView.setOnClickListener(new ContributeClickListener2(this, 0));
        categoryView.setOnClickListener(new ContributeClickListener2(this, 1));
        playToggle.setOnClickListener(new ContributeClickListener2(this, 2));
        recordToggle.setOnClickListener(new ContributeClickListener2(this, 3));
        resetButton.setOnClickListener(new ContributeClickListener2(this, 4));
        contributeButton.setOnClickListener(new ContributeClickListener2(this, 5));

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 720 is handled; results for other codes go to super and are otherwise
        // ignored.
        switch (requestCode) {
            case 720:
                // An empty grantResults array counts as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // On grant the toggle takes its stop look and checked state before recording
                    // starts. A recording failure is only printed, and the granted flag is still
                    // committed synchronously.
                    recordToggle.setBackground(u_2.p( this, R.drawable.btn_stop));
                    recordToggle.setChecked(true);
                    try {
                        startRecording();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    prefsEditor.putBoolean("first_time_audio_permission_granted", true).commit();
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // From Android Q on, each denial increments a persisted counter. The first
                        // denial stores 1 and shows the rationale dialog; the second stores 2 and
                        // shows the settings dialog instead, as does every later one.
                        int count = prefs.getInt("location_pernission_deny_count", 0) + 1;
                        prefsEditor.putInt("location_pernission_deny_count", count).apply();
                        System.out.println("Contribute update : fragment : place : denied");

                        recordToggle.setBackground(u_2.p( this, R.drawable.btn_record));
                        recordToggle.setChecked(false);

                        if (count >= 2) {

                            AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            TextView titleView = new TextView(this);
                            titleView.setText((CharSequence) labels.get("lblPermissionRequired"));
                            titleView.setPadding(10, 10, 10, 10);
                            titleView.setGravity(Gravity.CENTER);
                            titleView.setBackgroundColor(getResources().getColor(R.color.title_bg));
                            titleView.setTextColor(Color.WHITE);
                            titleView.setTextSize(20);

                            builder
                                    .setCancelable(false)
                                    .setCustomTitle(titleView)
                                    .setMessage((CharSequence) labels.get("msgNeedRecordPermission"))
                                    .setPositiveButton((CharSequence) labels.get("lblOpenSetting"), new ContributePermissionClickListener(this, 0))
                                    .setNegativeButton((CharSequence) labels.get("lblCancelAlert"), new ContributePermissionClickListener(this, 1));
                            // builder.show creates and shows the dialog, and its buttons and
                            // message view exist only after that, so the lookups below must follow
                            // it.
                            final Dialog dialog = builder.show();

                            Button btnPositive = (Button) dialog.findViewById(android.R.id.button1);
                            btnPositive.setTransformationMethod(null);
                            Button btnNegative = (Button) dialog.findViewById(android.R.id.button2);
                            btnNegative.setTransformationMethod(null);

                            TextView textView = (TextView) dialog.findViewById(android.R.id.message);
                            textView.setGravity(Gravity.CENTER);

                            dialog.show();
                        } else {
                            showPermissionDialog();
                        }
                    } else {
                        // Below Q no count is kept, so every denial resets the toggle and shows
                        // the rationale dialog.
                        recordToggle.setBackground(u_2.p( this, R.drawable.btn_record));
                        recordToggle.setChecked(false);
                        showPermissionDialog();

                    }
                }
                break;
        }
    }

    /**
     * Always returns RESULT_OK (-1) with exist_contribute_counter, including when onCreate closes the
     * screen early.
     */
    @Override
    public final void finish() {
        Intent intent = new Intent();
        intent.putExtra("exist_contribute_counter", this.contributeCounter);
        setResult(-1, intent);
        super.finish();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 1 fills the language view and 2 fills the category view, each only on
        // RESULT_OK (-1). The intent must then carry a "value" extra, since a null value fails at
        // length(). An empty value is stored but leaves the view text as it was.
        if (requestCode == 1 && resultCode == -1) {
            this.selectedLanguage = intent.getStringExtra("value");
            if (this.selectedLanguage.length() > 0) {
                this.languageView.setText(this.selectedLanguage);
            }
        } else if (requestCode == 2 && resultCode == -1) {
            this.selectedCategory = intent.getStringExtra("value");
            if (this.selectedCategory.length() > 0) {
                this.categoryView.setText(this.selectedCategory);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // A live recording is stopped and released first, whatever the user decides next. Errors,
        // such as stop on a recorder that captured nothing, are printed and ignored.
        if (recordState == 1) {

            try {
                if (audioRecorder != null) {
                    audioRecorder.stop();
                    audioRecorder.reset();
                    audioRecorder.release();
                    audioRecorder = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Which field counts as unsaved work depends on the mode: the word normally, the rendering
        // when langNameContribution is set. Non-empty text brings a non-cancelable confirmation
        // and returns without leaving.
        if (langNameContribution == null) {
            if (wordEdit.getText() != null && wordEdit.getText().length() > 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialogCustom));
                builder.setMessage((CharSequence) labels.get("msgExit"));
                builder.setCancelable(false);

                // No uses CancelClickListener with index 0 and Yes uses
                // ContributePermissionClickListener with index 2; the dialog for the rendering
                // check uses 1 and 3.
                builder.setNegativeButton((CharSequence) labels.get("lblNoAlert"), new CancelClickListener(0));
                builder.setPositiveButton((CharSequence) labels.get("lblYesAlert"),
                        new ContributePermissionClickListener(this, 2));

                AlertDialog updateAlertDialog = builder.create();
                updateAlertDialog.show();
                return;

            }
        } else {
            if (renderingEdit.getText() != null && renderingEdit.getText().length() > 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialogCustom));
                builder.setMessage((CharSequence) labels.get("msgExit"));
                builder.setCancelable(false);

                builder.setNegativeButton((CharSequence) labels.get("lblNoAlert"), new CancelClickListener(1));
                builder.setPositiveButton((CharSequence) labels.get("lblYesAlert"),
                        new ContributePermissionClickListener(this, 3));
                AlertDialog updateAlertDialog = builder.create();
                updateAlertDialog.show();
                return;

            }
        }

        // With nothing typed in the checked field, default back handling runs without asking.
        super.onBackPressed();

    }

    @Override
    public final void onDestroy() {

        super.onDestroy();
        // Any exception during release or stop is swallowed, so destruction completes regardless.
        // The recorder is released without being stopped first.
        try {
            // A recording still running when the screen goes is released with it.
            if (recordState == 1 && audioRecorder != null) {
                audioRecorder.release();
            }
            if (audioPlayer != null) {
                audioPlayer.release();
            }
            audioPlayer.stop();
        } catch (Exception e) {
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }
}
