/*
 * Shows the user's favourite word entries and checks the user's spoken pronunciation of a word.
 * Each onResume loads the favourites from AppUtils, looks each one up in the masterword table,
 * parses the pipe-separated language columns into WordEntry fields, removes duplicate and "null"
 * words, sorts them, and hands them to a WordListAdapter and a PitchSettings controller. For
 * pronunciation, startVoiceInput leads to startVoiceRecognition, which starts the SpeechRecognizer
 * and opens a speak dialog; the RecognitionListener callbacks then pass the top result to
 * checkSpokenAnswer, which reopens the dialog as right or try again. The static isListeningActive
 * and isSpeakDialogShowing flags, with the "is_listener_on" and "call_to_listener" preferences,
 * carry the listening state between these callbacks and onPause. onCreate must run first, because
 * it sets prefs, labels and every view that the other methods use.
 */
package com.seltavik.ld.lang.activity;

import aa.AdsHelper;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.WordListAdapter;
import app.bridge.WordQuizFragment;
import app.billing.LanguageCodes;
import comparator.LanguageNameComparator;
import app.listeners.DialogClickListener;
import app.listeners.FavouriteSpeechDialogListener;
import app.listeners.SpeakDialogClickListener;
import app.listeners.SpeakDialogDismissListener;

import com.seltavik.ld.lang.application.GlobalApplication;
import com.seltavik.ld.lang.french.R;
import com.seltavik.ld.lang.service.SyncEdubankWithFirebaseService;
import com.google.android.gms.internal.ads.d_2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.auth.FirebaseAuth;

import j3.k_2;
import j3.s_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import app.model.WordEntry;

import app.tasks.w_2;

import ads.BannerAdsCallbacks;
import callbacks.FavouriteListener;
import app.callbacks.SpeechCallbacks;

import app.util.AppUtils;
import app.util.DatabaseHelper;
import app.util.PitchSettings;

public class FavouriteActivity extends ActionBarWithNavigationActivity implements SpeechCallbacks, RecognitionListener, s_2, BannerAdsCallbacks {

    public Toolbar toolbar;
    public LinearLayout syncProgressLayout;
    public TextView phoneticTextView, audioTextView, wordTextView, syncInProgressText;
    public RecyclerView wordsRecyclerView;
    /**
     * Maps label keys to display strings, taken from ActionBarHomeActivity.getLabels() in
     * onCreate; each use casts the value to String or CharSequence.
     */
    public HashMap labels;
    public View turboPlayView;
    public AppBarLayout appBar;
    /**
     * Created in onResume only when at least one word survives filtering, so it is null until
     * then; onPause checks it for null before using it.
     */
    public PitchSettings playbackController;

    /**
     * Built by startVoiceRecognition and kept so that onError can restart listening with the same
     * extras.
     */
    public Intent recognizerIntent = null;
    /**
     * Created in onCreate, then destroyed and set to null by cancelVoiceListener and onPause;
     * startVoiceRecognition creates a new one when it finds null.
     */
    public SpeechRecognizer speechRecognizer = null;
    /**
     * Holds the SP_CONTRIBUTE_APPIRATER_COUNTER value that onActivityResult read last.
     */
    public int contributeCounter;
    /**
     * The mic icon passed to startVoiceInput; its blink animation is cleared whenever a listening
     * session ends.
     */
    public ImageView micImageView;
    /**
     * Filled only in the network-error branch of onError, where the "@" placeholders of the labels
     * are replaced to build the Voice Match prompt.
     */
    public String voiceMatchTag = null, voiceMatchMessage = null;
    /**
     * The text the spoken result is compared with; checkSpokenAnswer strips its punctuation in
     * place, so the field keeps the stripped form afterwards.
     */
    public String expectedWord;
    /**
     * Each showSpeakDialog call replaces this with a new Dialog; only the previous one is
     * dismissed, and only in the result modes.
     */
    public Dialog speakDialog;
    /**
     * When true, onResume rebuilds the navigation and toolbar, then clears the flag.
     */
    public boolean needsRefresh = false;
    public RelativeLayout repeatTimesLayout;
    /**
     * These flags are static, so every instance of this activity shares them; isListeningActive is
     * true only from startVoiceRecognition until the first recognizer callback, and
     * isSpeakDialogShowing blocks a second session while the first is open.
     */
    public static boolean isListeningActive = false, isSpeakDialogShowing = false;
    /**
     * Set in onCreate when a rewarded video was watched less than an hour ago, then passed to the
     * adapter and to PitchSettings.
     */
    public boolean isRewardedVideoWatched;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Recomputed at the start of each updateTurboPlayVisibility call.
     */
    public boolean isLanguageSupported = false;
    /**
     * wordList holds the filtered and sorted entries that are shown, while favouriteWords holds
     * the raw favourites loaded from AppUtils before any lookup.
     */
    public ArrayList wordList, favouriteWords;
    public WordListAdapter wordListAdapter;

    /**
     * Tears the recognizer down fully (cancel, destroy, null) and clears both listening flags and
     * the stored listener preferences; commit writes them synchronously. The next
     * startVoiceRecognition creates a new recognizer. Nothing happens while the activity is
     * finishing.
     */
    @Override
    public void cancelVoiceListener() {
        if (isFinishing()) {
            System.out.println("FavouriteActivity : call cancelListener activity is finishing");
            return;
        }
        System.out.println("FavouriteActivity : call cancelListener activity is not finishing");
        try {
            if (speechRecognizer != null) {
                speechRecognizer.cancel();
                speechRecognizer.destroy();
                speechRecognizer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (prefs.getBoolean("call_to_listener", false)) {
            prefsEditor.putBoolean("call_to_listener", false).commit();
        }
        isSpeakDialogShowing = false;
        isListeningActive = false;
        prefsEditor.putBoolean("is_listener_on", false).commit();
        if (micImageView != null) {
            micImageView.clearAnimation();
        }
    }

    /**
     * The message appears only when isSnackbar is true and the activity is not finishing; in every
     * other case it is dropped.
     */
    @Override
    public void showSnackbarMessage(String message, boolean isSnackbar) {
        if (isFinishing()) {
            System.out.println("FavouriteActivity : call showSnackbar activity is finishing");
            return;
        }
        System.out.println("FavouriteActivity : call showSnackbar activity is not finishing");
        if (isSnackbar) {
            j8.m_2.f(findViewById(R.id.main_layout), message, 0).g();
        }
    }

    /**
     * Always returns 0.
     */
    @Override
    public int getMode() {
        return 0;
    }

    /**
     * The refresh work is posted with runOnUiThread, so it runs on the UI thread whichever thread
     * calls this method.
     */
    @Override
    public void refreshBannerAds() {
        System.out.println("RefreshShowingOfBannerAds call refreshBannerAdsLoad from home");
        runOnUiThread(new androidx.activity.d_2(this, 20));
    }

    /**
     * On API 23 and above, the PlaybackParams returned by the helper calls, which receive
     * playbackController.pitch, are applied to the given player. Below API 23, or while the
     * activity is finishing, the player is left unchanged.
     */
    @Override
    public void setMediaPlayer(MediaPlayer mediaPlayer) {
        if (!isFinishing()) {
            System.out.println("FavouriteActivity : call setPitch activity is not finishing");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PlaybackParams playbackParams = null;
                try {
                    d_2.D();
                    playbackParams = d_2.j();
                    d_2.x(playbackParams, playbackController.pitch);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mediaPlayer.setPlaybackParams(playbackParams);
            }
        } else {
            System.out.println("FavouriteActivity : call setPitch activity is finishing");
        }
    }

    /**
     * Adds this activity as a listener on the AppUtils singleton.
     */
    @Override
    public void registerForUpdates() {
        AppUtils.getInstance().addListener(this);
    }

    /**
     * Stores the mic view and the expected text before any check, so the later recognition
     * callbacks can use them. With no network it shows an alert and stops. With RECORD_AUDIO
     * granted it starts recognition at once; otherwise it asks for the permission with request
     * code 503, which onRequestPermissionsResult handles.
     */
    @Override
    public void startVoiceInput(ImageView viewById, String text) {
        micImageView = viewById;
        expectedWord = text;
        if (!AppUtils.isNetworkAvailable(this)) {
            AppUtils.showAlert(this, (String) labels.get("msgInternetErrorAlert"));
            return;
        }
        int permission = p0.k_2.checkSelfPermission(this, "android.permission.RECORD_AUDIO");
        if (permission == PackageManager.PERMISSION_GRANTED) {
            startVoiceRecognition();
        } else {
            o0.e_2.a(this, new String[]{"android.permission.RECORD_AUDIO"}, 503);
        }
    }

    /**
     * Does nothing while a speak dialog session is open. The recognition language comes from
     * DatabaseHelper.getLanguageCode for the stored target_language_id, which defaults to 0. The
     * intent asks for free-form speech with at least 2000 ms of input. The speak-now dialog is
     * shown before startListening, and an ActivityNotFoundException is only logged, which leaves
     * both flags set.
     */
    public void startVoiceRecognition() {
        if (!isSpeakDialogShowing) {
            if (speechRecognizer == null) {
                System.out.println("error msg isRecognitionAvailable is false");
                speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
                speechRecognizer.setRecognitionListener(this);
            }
            System.out.println("error msg isSpeakDialogShow false");
            isSpeakDialogShowing = true;
            DatabaseHelper databaseHelper = DatabaseHelper.getInstance(this);
            int targetLanguageId = prefs.getInt("target_language_id", 0);
            databaseHelper.getClass();
            String languageCode = DatabaseHelper.getLanguageCode(targetLanguageId);
            System.out.println("lang code : " + languageCode);
            recognizerIntent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
            recognizerIntent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
            recognizerIntent.putExtra("android.speech.extra.LANGUAGE", languageCode);
            recognizerIntent.putExtra("calling_package", getPackageName());
            recognizerIntent.putExtra("android.speech.extras.SPEECH_INPUT_MINIMUM_LENGTH_MILLIS", 2000);
            isListeningActive = true;
            prefsEditor.putBoolean("is_listener_on", true).commit();
            showSpeakDialog(null, true, false);
            try {
                speechRecognizer.startListening(recognizerIntent);
            } catch (ActivityNotFoundException e) {
                System.out.println("exception : " + e);
            }
        }
    }

    /**
     * Has three modes. With showSpeakNowDailog set, it shows the mic with a blinking animation.
     * Otherwise showCorrectDailog chooses between the correct button and the try-again texts.
     * Calls with showSpeakNowDailog false read speakDialog.isShowing(), so an earlier call must
     * already have created the dialog. The buttons pass codes 0, 1 and 2 (cancel, try again,
     * correct) to SpeakDialogClickListener.
     */
    public void showSpeakDialog(String vocieMatchResultStr, boolean showSpeakNowDailog, boolean showCorrectDailog) {
        if (!showSpeakNowDailog && speakDialog.isShowing()) {
            speakDialog.dismiss();
        }
        speakDialog = new Dialog(new ContextThemeWrapper(this, R.style.MyCustomDialogTheme));
        speakDialog.setContentView(R.layout.dialog_pronounce);
        TextView speakNowTextView = (TextView) speakDialog.findViewById(R.id.speak_now);
        TextView resultTextView = (TextView) speakDialog.findViewById(R.id.result);
        TextView cancelButton = (TextView) speakDialog.findViewById(R.id.cancel_btn);
        TextView correctButton = (TextView) speakDialog.findViewById(R.id.correct_btn);
        TextView tryAgainButton = (TextView) speakDialog.findViewById(R.id.try_again_btn);
        TextView tryAgainTextView = (TextView) speakDialog.findViewById(R.id.txt_try_again);
        ImageView insideImageView = (ImageView) speakDialog.findViewById(R.id.inside_imageview);
        RelativeLayout resultButtonsLayout = (RelativeLayout) speakDialog.findViewById(R.id.rl_result_btn);
        RelativeLayout micLayout = (RelativeLayout) speakDialog.findViewById(R.id.rl_txt_mic);
        // Strips "!" for the button text; for example, a label "Try again!" becomes "Try again".
        String lblTryAgain = ((String) labels.get("lblTryAgain")).replace("!", "");
        tryAgainTextView.setText((CharSequence) labels.get("lblJustTryAgain"));
        speakNowTextView.setText((CharSequence) labels.get("lblSpeakNowMsg"));
        correctButton.setText((CharSequence) labels.get("lblAudioGameRightAnswer"));
        tryAgainButton.setText(lblTryAgain);
        Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.blink);
        if (showSpeakNowDailog) {
            micLayout.setVisibility(View.VISIBLE);
            tryAgainTextView.setVisibility(View.GONE);
            resultButtonsLayout.setVisibility(View.GONE);
            insideImageView.startAnimation(loadAnimation);
        } else {
            micLayout.setVisibility(View.GONE);
            resultButtonsLayout.setVisibility(View.VISIBLE);
            insideImageView.clearAnimation();
            if (showCorrectDailog) {
                tryAgainTextView.setVisibility(View.GONE);
                correctButton.setVisibility(View.VISIBLE);
                tryAgainButton.setVisibility(View.GONE);
            } else {
                correctButton.setVisibility(View.GONE);
                tryAgainTextView.setVisibility(View.VISIBLE);
                tryAgainButton.setVisibility(View.VISIBLE);
            }
            if (vocieMatchResultStr != null) {
                resultTextView.setText(vocieMatchResultStr);
            }
            // The cancel text is underlined across its whole length, and only in the result modes;
            // the speak-now dialog keeps the layout's own text.
            SpannableString spannableString = new SpannableString((CharSequence) labels.get("lblCancelAlert"));
            spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
            cancelButton.setText(spannableString);
        }

        cancelButton.setOnClickListener(new SpeakDialogClickListener(this, 0));
        tryAgainButton.setOnClickListener(new SpeakDialogClickListener(this, 1));
        correctButton.setOnClickListener(new SpeakDialogClickListener(this, 2));

        speakDialog.setCancelable(true);
        if (!isFinishing()) {
            speakDialog.show();
        } else {
            System.out.println("home activity is finish.");
        }
        // Attached after show, and it receives the mode flag so the dismiss handling can tell a
        // speak-now dialog from a result dialog.
        speakDialog.setOnDismissListener(new SpeakDialogDismissListener(this, showSpeakNowDailog, 0));
    }

    @Override
    public void f(k_2 result, List list) {
    }

    /**
     * Reruns the turbo-play check on the current wordList unless the activity is finishing.
     */
    @Override
    public void refreshTurboPlayVisibility() {
        if (!isFinishing()) {
            System.out.println("FavouriteActivity : call setTurboplayVisibility activity is not finishing");
            updateTurboPlayVisibility(wordList);
            return;
        }
        System.out.println("FavouriteActivity : call setTurboplayVisibility activity is finishing");
    }

    /**
     * Only ever sets views to GONE; it never makes them visible again. The turbo-play views are
     * hidden only when a language is supported and every entry has newWordStatus 1. In that case
     * the audio label is hidden too, but only if the target language is the matched code (or
     * either of two matched codes) or is urdu.
     */
    public void updateTurboPlayVisibility(ArrayList wordList) {
        String firstLanguage = null;
        String secondLanguage = null;
        this.isLanguageSupported = false;
        int langCount = 0;
        // Scans the first 13 codes, matching either the base or the target language without regard
        // to case; the first match goes to firstLanguage, the second to secondLanguage, and
        // langCount counts the matches.
        for (int i = 0; i < 13; i++) {
            if (AppUtils.targetLanguage.equalsIgnoreCase(LanguageCodes.codes[i]) || AppUtils.baseLanguage.equalsIgnoreCase(LanguageCodes.codes[i])) {
                this.isLanguageSupported = true;
                if (langCount == 1) {
                    secondLanguage = LanguageCodes.codes[i];
                } else {
                    firstLanguage = LanguageCodes.codes[i];
                }
                langCount++;
            }
        }
        System.out.println("check size :- " + this.isLanguageSupported);
        // Urdu counts as supported when it is the target language, or when it is the base language
        // and no code matched; firstLanguage then becomes "urdu".
        if ((AppUtils.targetLanguage.equalsIgnoreCase("urdu") || (AppUtils.baseLanguage.equalsIgnoreCase("urdu") && !isLanguageSupported))) {
            isLanguageSupported = true;
            firstLanguage = "urdu";
        }
        int completedWordCount = 0;
        for (int j = 0; j < wordList.size(); j++) {
            if (((WordEntry) wordList.get(j)).newWordStatus == 1) {
                completedWordCount++;
            }
        }
        System.out.println("check size :- " + completedWordCount + " - " + wordList.size() + " , " + isLanguageSupported);
        // Example: base "english" matches, target "urdu" does not, and all 5 entries have status
        // 1. Then langCount is 1, both turbo-play views are hidden, and the target check passes
        // because of urdu, so the audio label is hidden too.
        if (langCount < 2) {
            if (isLanguageSupported && wordList.size() == completedWordCount) {
                turboPlayView.setVisibility(View.GONE);
                findViewById(R.id.turbo_play).setVisibility(View.GONE);
                System.out.println("check lang :- " + firstLanguage + " - " + AppUtils.targetLanguage + " , " + isLanguageSupported);
                // This return keeps the audio label visible when the only matched code is the base
                // language rather than the target.
                if (!firstLanguage.equalsIgnoreCase(AppUtils.targetLanguage) && !AppUtils.targetLanguage.equalsIgnoreCase("urdu")) {
                    return;
                }
            } else {
                return;
            }
        } else if (langCount == 2 && isLanguageSupported && wordList.size() == completedWordCount) {
            findViewById(R.id.turbo_play).setVisibility(View.GONE);
            // With two matches, turbo_play is hidden, and the audio label is hidden only when one
            // of the two matched codes is the target or the target is urdu.
            if (!firstLanguage.equalsIgnoreCase(AppUtils.targetLanguage) && !AppUtils.targetLanguage.equalsIgnoreCase("urdu") && !secondLanguage.equalsIgnoreCase(AppUtils.targetLanguage)) {
                return;
            }
        } else {
            return;
        }
        audioTextView.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.initialize();
        if (AppUtils.status == 0) {
            AppUtils.restartApp(this);
            finish();
            return;
        }
        try {
            AppUtils.getInstance(this).getClass();
            AppUtils.trackScreen("favorite_detail_page");
        } catch (Exception e) {
            e.printStackTrace();
        }
        setContentView(R.layout.activity_words);
        // The same preference file name is used again in onResume; every persisted flag in this
        // activity lives in this file.
        prefs = getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        labels = ActionBarHomeActivity.getLabels();
        getIntent().getStringExtra("fromPage");
        appBar = (AppBarLayout) findViewById(R.id.app_bar_layout);
        syncProgressLayout = (LinearLayout) findViewById(R.id.ll_show_sync_progress);
        syncInProgressText = (TextView) findViewById(R.id.tv_sync_in_progress);
        ProgressBar syncProgressBar = (ProgressBar) findViewById(R.id.sync_progress_bar);
        phoneticTextView = (TextView) findViewById(R.id.tv_render_phonetic_text);
        audioTextView = (TextView) findViewById(R.id.tv_audio_text);
        wordTextView = (TextView) findViewById(R.id.tv_word_txt);
        ((RelativeLayout) findViewById(R.id.rewardedLayout)).setVisibility(8);
        turboPlayView = findViewById(R.id.turbo_play);
        repeatTimesLayout = (RelativeLayout) findViewById(R.id.rl_times_repeat);
        toolbar = (Toolbar) findViewById(R.id.custom_toolbar);
        wordsRecyclerView = (RecyclerView) findViewById(R.id.lv_words);
        syncInProgressText.setText((CharSequence) labels.get("lblSyncingInProgress"));
        phoneticTextView.setText((String) labels.get("lblRendering") + "\r\n " + (String) labels.get("lblPhonetic"));
        audioTextView.setText((CharSequence) labels.get("lblAudio"));
        wordTextView.setText((CharSequence) labels.get("lblWords"));
        showNavigation = true;
        onCreateInternal();
        setupToolbar((String) labels.get("lblFavouriteIcon"), toolbar);
        // A GridLayoutManager with span count 1 lays the words out as a single vertical column.
        LinearLayoutManager layoutManager = new GridLayoutManager(this, 1);
        wordsRecyclerView.setLayoutManager(layoutManager);
        // The divider decoration and the scroll listener are added only on API 25 and above; a
        // missing divider drawable throws IllegalArgumentException and ends onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            DividerItemDecoration horizontalDecoration = new DividerItemDecoration(wordsRecyclerView.getContext(), layoutManager.getOrientation());
            Drawable drawable = getDrawable(R.drawable.divider_horizontal);
            if (drawable == null) {
                throw new IllegalArgumentException("Drawable cannot be null.");
            }
            horizontalDecoration.setDrawable(drawable);
            wordsRecyclerView.addItemDecoration(horizontalDecoration);
            wordsRecyclerView.addOnScrollListener(new androidx.recyclerview.widget.m_2(this, 1));
        }
        // A recognizer is created up front so that the first startVoiceRecognition can reuse it.
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
        speechRecognizer.setRecognitionListener(this);
        // Rewarded video unlocks content for one hour
        if (prefs.getLong("rewarded_video_watch_time", 0L) + 3600000L > System.currentTimeMillis()) {
            isRewardedVideoWatched = true;
        }
        // The sync progress panel starts hidden in every case; the branch below only queues the
        // sync service.
        syncProgressLayout.setVisibility(View.GONE);
        if (FirebaseAuth.getInstance().f != null){
            // Queues the sync only when the Firestore-ready flag is false and a network is
            // available; otherwise the panel stays hidden.
            if ((!GlobalApplication.isFirestoreReady && AppUtils.isNetworkAvailable(this))) {
                GlobalApplication.isFirestoreReady = false;
                Intent intent = new Intent(this, SyncEdubankWithFirebaseService.class);
                WordQuizFragment l = new WordQuizFragment(this, 14);
                FavouriteListener previousListener = SyncEdubankWithFirebaseService.edubankHelper;
                // Static fields hand this listener and activity to the sync service, before its
                // job is queued.
                SyncEdubankWithFirebaseService.edubankHelper = l;
                SyncEdubankWithFirebaseService.activity = this;
                w_2.a(this, SyncEdubankWithFirebaseService.class, 7651, intent);
            } else {
                syncProgressLayout.setVisibility(View.GONE);
            }

        }

    }

    /**
     * For most error codes listening restarts at once with the same intent. Network,
     * speech-timeout, permission, busy, server and unlisted errors stop instead, acting only if the
     * speak dialog flag was set.
     * errorMessage is only logged, and isListeningActive is cleared in every case.
     */
    @Override
    public void onError(int error) {
        String errorMessage;
        switch (error) {
            case SpeechRecognizer.ERROR_AUDIO:
                errorMessage = (String) labels.get("msgError");
                // ERROR_AUDIO, ERROR_NETWORK_TIMEOUT, ERROR_CLIENT and ERROR_NO_MATCH all restart
                // listening with the intent built by startVoiceRecognition, without reopening the
                // dialog.
                speechRecognizer.startListening(recognizerIntent);
                break;
            case SpeechRecognizer.ERROR_SERVER:
                errorMessage = "error from server";
                endSpeechSession();
                break;
            case SpeechRecognizer.ERROR_NETWORK:
                errorMessage = (String) labels.get("msgInternetErrorAlert");
                // The network branch replaces the "@" in the tag label with "Voice Match", then
                // puts the quoted tag into the message label. For example, "Use @" becomes "Use
                // Voice Match", and "Turn on @" becomes "Turn on 'Use Voice Match'". The dialog
                // cannot be cancelled, so the user must press OK (code 1) or Cancel (code 0).
                if (isSpeakDialogShowing) {
                    isSpeakDialogShowing = false;
                    micImageView.clearAnimation();
                    voiceMatchTag = ((String) labels.get("lblAccessWithVoiceMatchTag")).replace("@", "Voice Match");
                    voiceMatchMessage = ((String) labels.get("lblAccessWithVoiceMatchMsg")).replace("@", "'" + voiceMatchTag + "'");
                    System.out.println("errorNetworkMsg : " + voiceMatchMessage);
                    new AlertDialog.Builder(this).setMessage(voiceMatchMessage + "\nGoogle > Search,Assistant & Voice > Voice > Voice Match").setPositiveButton((CharSequence) labels.get("lblOkAlert"), new FavouriteSpeechDialogListener(this, 1)).setNegativeButton((CharSequence) labels.get("lblCancelAlert"), new FavouriteSpeechDialogListener(this, 0)).setCancelable(false).show();
                }
                break;
            case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
                errorMessage = "Network timeout";
                speechRecognizer.startListening(recognizerIntent);
                break;
            case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
                errorMessage = "Insufficient permissions";
                endSpeechSession();
                break;
            case SpeechRecognizer.ERROR_CLIENT:
                errorMessage = (String) labels.get("msgError");
                speechRecognizer.startListening(recognizerIntent);
                break;
            case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
                errorMessage = (String) labels.get("lblNoVoiceInPut");
                endSpeechSession();
                break;
            case SpeechRecognizer.ERROR_NO_MATCH:
                errorMessage = (String) labels.get("lblNoMatchMsg");
                speechRecognizer.startListening(recognizerIntent);
                break;
            case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
                errorMessage = (String) labels.get("lblAlreadyBusy");
                endSpeechSession();
                break;
            default:
                errorMessage = "Didn't understand, please try again.";
                endSpeechSession();
                break;
        }
        // Cleared after every branch, including those that restart listening.
        isListeningActive = false;
        System.out.println("error msg" + errorMessage);
    }

    /**
     * Ends a speech session, only while the speak dialog flag is set: the mic stops blinking and
     * cancel stops this recognition without destroying the recognizer, so the next
     * startVoiceRecognition reuses it.
     */
    private void endSpeechSession() {
        if (isSpeakDialogShowing) {
            isSpeakDialogShowing = false;
            micImageView.clearAnimation();
            speechRecognizer.cancel();
        }
    }


    /**
     * Acts only on request code 503. An empty grantResults array, as when the request is
     * interrupted, counts as a denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 503) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The mic hint alert appears only on the first grant, because the flag set next
                // suppresses it later; granting does not start recognition by itself.
                if (!prefs.getBoolean("is_premission_record_audio", false)) {
                    AppUtils.showAlert(FavouriteActivity.this, (String) labels.get("lblClickMikemsg"));
                }
                prefsEditor.putBoolean("is_premission_record_audio", true).commit();
                // Records that the permission was granted once.
                prefsEditor.putBoolean("first_time_audio_permission_granted", true).commit();
                prefsEditor.putBoolean("call_to_listener", false).commit();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // From API 29, each denial increments a stored counter. Example: the first denial
                // takes the counter from 0 to 1, shows an alert and finishes the activity; the
                // next denial takes it to 2 and opens the settings dialog instead.
                int counter = prefs.getInt("location_pernission_deny_count", 0);
                int newCounter = counter + 1;
                prefsEditor.putInt("location_pernission_deny_count", newCounter).apply();
                System.out.println("Contribute update : fragment : place : denied");
                if (newCounter >= 2) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    TextView textView = new TextView(this);
                    textView.setText((CharSequence) labels.get("lblPermissionRequired"));
                    textView.setPadding(10, 10, 10, 10);
                    textView.setGravity(Gravity.CENTER);
                    textView.setBackgroundColor(getResources().getColor(R.color.title_bg));
                    textView.setTextColor(Color.WHITE);
                    textView.setTextSize(20.0f);
                    // Open Setting uses DialogClickListener code 0 and Cancel uses code 1, and the
                    // dialog cannot be cancelled by tapping outside it.
                    builder.setCancelable(false).setCustomTitle(textView).setMessage((CharSequence) labels.get("msgNeedRecordPermission")).setPositiveButton((CharSequence) labels.get("lblOpenSetting"), new DialogClickListener(this, 0)).setNegativeButton((CharSequence) labels.get("lblCancelAlert"), new DialogClickListener(this, 1));
                    // The button and message views exist only after show, so their styling is
                    // applied afterwards; removing the transformation method keeps each label in
                    // its own letter case.
                    android.app.Dialog dialog = builder.show();
                    ((Button) dialog.findViewById(android.R.id.button1)).setTransformationMethod(null);
                    ((Button) dialog.findViewById(android.R.id.button2)).setTransformationMethod(null);
                    ((TextView) dialog.findViewById(android.R.id.message)).setGravity(Gravity.CENTER);
                    dialog.show();
                } else {
                    AppUtils.showAlert(this, (String) labels.get("lblRecordPermissionMessage"));
                    finish();
                }
            } else {
                // Below API 29, every denial shows an alert and finishes the activity.
                AppUtils.showAlert(this, (String) labels.get("lblRecordPermissionMessage"));
                finish();
            }
        }
    }

    /**
     * A non-empty partial result goes straight to checkSpokenAnswer, so a partial phrase can open
     * the result dialog; if onResults follows, the check runs again on the final text. Unlike
     * onResults, an exception here is rethrown. The closing steps run for every call and need
     * micImageView to have been set.
     */
    @Override
    public void onPartialResults(Bundle partialResults) {
        if (partialResults.getStringArrayList("results_recognition") != null && partialResults.getStringArrayList("results_recognition").size() > 0) {
            StringBuilder logBuilder = new StringBuilder();
            logBuilder.append("SpeechRecognizer onPartialResults");
            logBuilder.append(((String) partialResults.getStringArrayList("results_recognition").get(0)));
            System.out.println(logBuilder.toString());
            try {
                ArrayList<String> result = partialResults.getStringArrayList("results_recognition");
                if (result != null && result.size() > 0) {
                    for (int i = 0; i < result.size(); i++) {
                        System.out.println("SpeechRecognizer partialResult :- " + ((String) result.get(i)) + " -- " + i);
                    }
                    System.out.println("SpeechRecognizer partialResult not null");
                    checkSpokenAnswer((String) result.get(0));
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        isListeningActive = false;
        AdsHelper.setListening(this, false);
        AdsHelper.notifyListener(this);
        micImageView.clearAnimation();
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }

    /**
     * Example: an expected word "Ça-va?" becomes "Ça va", and the spaceless form "Çava" matches a
     * spoken "ça va" without regard to case, so the correct dialog opens. The spoken text only has
     * its spaces removed. expectedWord must be non-null, which startVoiceInput ensures.
     */
    public void checkSpokenAnswer(String word) {
        System.out.println("result of speech :- " + word);
        // Clearing the flag lets a later startVoiceRecognition open a new session while the result
        // dialog is shown.
        if (isSpeakDialogShowing) {
            isSpeakDialogShowing = false;
        }
        expectedWord = expectedWord.replaceAll("\u2026", "");
        expectedWord = expectedWord.replace("?", "");
        expectedWord = expectedWord.replace(",", "");
        expectedWord = expectedWord.replace("(", "");
        expectedWord = expectedWord.replace(")", "");
        expectedWord = expectedWord.replace("-", " ");
        expectedWord = expectedWord.replace(".", "");
        expectedWord = expectedWord.replace("/", "");
        expectedWord = expectedWord.replace("!", "");
        expectedWord = expectedWord.trim();
        System.out.println("result of speech :- " + word + ", check :- " + expectedWord);
        String newWord = word.replace(" ", "");
        String newCaption = expectedWord.replace(" ", "");
        System.out.println("temp result of speech :-" + newWord + ", check :-" + newCaption + ".");
        if (newWord.equalsIgnoreCase(newCaption)) {
            // The dialog shows the spoken text as it was recognised, not the stripped form used
            // for the comparison.
            showSpeakDialog(word, false, true);
        } else {
            showSpeakDialog(word, false, false);
        }
    }

    /**
     * Clearing the flag as soon as speech begins, or when the recognizer is ready, means that a
     * pause after that point makes onPause cancel and destroy the recognizer.
     */
    @Override
    public void onBeginningOfSpeech() {
        FavouriteActivity.isListeningActive = false;
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEndOfSpeech() {
    }

    @Override
    public void onRmsChanged(float rmsdB) {
    }

    /**
     * A counter step happens only when the returned data carries exist_contribute_counter as true.
     * Normally the rater appears once the counter reaches 4 and the counter then resets to 0.
     * While dontShowAgain is set, or today is before day_to_stop_time, the rater appears only when
     * the counter is exactly 1 and first_time_call_appirater_from_contribute is still at its
     * default of true.
     */
    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        // 805 (edit) and 815 (contribute from the drawer) are the request codes.
        if ((reqCode == 805 || reqCode == 815) && resultCode == RESULT_OK) {
            if (data != null && data.getBooleanExtra("exist_contribute_counter", false)) {
                prefsEditor.putInt("SP_CONTRIBUTE_APPIRATER_COUNTER", prefs.getInt("SP_CONTRIBUTE_APPIRATER_COUNTER", 0) + 1);
                prefsEditor.apply();
            }
            contributeCounter = prefs.getInt("SP_CONTRIBUTE_APPIRATER_COUNTER", 0);
            Long todayTimeStamp = AppUtils.getCurrentDay();
            Long checkTimeStamp = prefs.getLong("day_to_stop_time", 0L);
            if (prefs.getBoolean("dontShowAgain", false) || todayTimeStamp < checkTimeStamp) {
                if (contributeCounter != 1) {
                    return;
                }
                if (!prefs.getBoolean("first_time_call_appirater_from_contribute", true)) {
                    System.out.println("Appirater first time called from game activity");
                    return;
                }
                // This write has no apply of its own; the apply further down saves it together
                // with the rater flags.
                prefsEditor.putBoolean("first_time_call_appirater_from_contribute", false);
            } else if (contributeCounter < 4) {
                return;
            }
            prefsEditor.putBoolean("show_appriater", true);
            prefsEditor.putInt("SP_CONTRIBUTE_APPIRATER_COUNTER", 0);
            prefsEditor.apply();
            AppUtils.showAppRater(this);
        }
    }

    /**
     * The repeat-times panel is checked before the pitch panel. For whichever is open, the
     * activity marks the back press on PitchSettings, clicks that panel's button, expands the app
     * bar and hides rl_times_repeat. Only when neither panel is visible does the default back
     * handling run.
     */
    @Override
    public void onBackPressed() {
        String message;
        LinearLayout llRepeatTimes = (LinearLayout) findViewById(R.id.ll_repeat_times);
        if (llRepeatTimes.getVisibility() == View.VISIBLE) {
            playbackController.isRepeatTimesBack = true;
            playbackController.repeatTimesButton.performClick();
            appBar.setExpanded(true);
            repeatTimesLayout.setVisibility(View.GONE);
            message = "onBackPress time repeat visibility is visible.";
        } else {
            if (((LinearLayout) findViewById(R.id.ll_pitch)).getVisibility() == View.VISIBLE) {
                playbackController.isPitchBack = true;
                playbackController.pitchButton.performClick();
                appBar.setExpanded(true);
                repeatTimesLayout.setVisibility(View.GONE);
                message = "onBackPress time repeat ll_pitch visibility is visible.";
            } else {
                System.out.println("onBackPress time repeat visibility is not visible.");
                super.onBackPressed();
                return;
            }
        }
        System.out.println(message);
    }

    /**
     * Rebuilds the whole list on every resume, so favourites changed elsewhere appear on return.
     * super.onResume runs last, after the adapter and PitchSettings are in place.
     */
    @Override
    public void onResume() {
        loadBannerAd();
        if (needsRefresh) {
            showNavigation = true;
            onCreateInternal();
            setupToolbar((String) labels.get("lblFavouriteIcon"), toolbar);
            needsRefresh = false;
        }
        AppUtils.getInstance(getApplicationContext()).getClass();
        favouriteWords = AppUtils.loadFavouriteEntries();
        DatabaseHelper databaseHelper = DatabaseHelper.getInstance(this);
        ArrayList favouritEntries = favouriteWords;
        databaseHelper.getClass();
        ArrayList words = new ArrayList();
        for (int i = 0; i < favouritEntries.size(); i++) {
            databaseHelper = DatabaseHelper.getInstance(this);
            WordEntry favouriteEntry = (WordEntry) favouritEntries.get(i);
            databaseHelper.getClass();
            getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
            WordEntry entry = new WordEntry();
            String BASE_LANG_ATTRIB = AppUtils.baseLanguage;
            String TARGET_LANG_ATTRIB = AppUtils.targetLanguage;
            StringBuilder query = new StringBuilder();
            // Selects, by index: 0 set_id, 1 is_sample, 2 the base-language column, 3 the
            // target-language column, 4 image and 5 new_word_status. The column names come from
            // AppUtils.baseLanguage and AppUtils.targetLanguage inside brackets.
            query.append("select set_id, is_sample , [");
            query.append(BASE_LANG_ATTRIB).append("] , [").append(TARGET_LANG_ATTRIB).append("] , image , new_word_status from masterword where set_id =  ");
            query.append(favouriteEntry.id);
            Cursor c = DatabaseHelper.database.rawQuery(query.toString(), null);
            // These are reset for each favourite. A language column without "|" leaves its fields
            // null. If several rows match, later rows overwrite the one entry.
            String pronunciation = null, pronunciationView = null, mcqPass = null, perfectPass = null, wikiLink = null;
            c.moveToFirst();
            while (!c.isAfterLast()) {
                String value;
                // Language columns hold "key=value|key=value|key=value"
                if (c.getString(2).contains("|")) {
                    // Part 0 of the base column becomes baseWord and part 2 becomes basePhonetic;
                    // each value is the text after the first "=".
                    String[] vlArray = c.getString(2).split("\\|");
                    CharSequence word = vlArray[0];
                    if (word != null) {
                        value = vlArray[0].split("=")[1];
                        pronunciation = value;
                    }
                    word = vlArray[2];
                    if (word != null) {
                        value = vlArray[2].split("\\=")[1];
                        wikiLink = value;
                    }
                }
                if (c.getString(3).contains("|")) {
                    // Parts 0, 1 and 2 of the target column become targetWord, phonetic and
                    // audioFile. Example: "a=chat|b=sha|c=chat.mp3" gives "chat", "sha" and
                    // "chat.mp3".
                    String[] vlArray = c.getString(3).split("\\|");
                    CharSequence pronounceView = vlArray[0];
                    if (pronounceView != null) {
                        value = vlArray[0].split("\\=")[1];
                        pronunciationView = value;
                    }
                    pronounceView = vlArray[1];
                    if (pronounceView != null) {
                        value = vlArray[1].split("\\=")[1];
                        mcqPass = value;
                    }
                    pronounceView = vlArray[2];
                    if (pronounceView != null) {
                        value = vlArray[2].split("\\=")[1];
                        perfectPass = value;
                    }
                }
                entry.id = (c.getInt(0));
                entry.isSample = (c.getInt(1));
                entry.image = (c.getString(4));
                entry.newWordStatus = (c.getInt(5));
                entry.targetWord = (pronunciationView);
                entry.phonetic = (mcqPass);
                entry.audioFile = (perfectPass);
                entry.baseWord = (pronunciation);
                entry.basePhonetic = (wikiLink);
                c.moveToNext();
            }
            int rowCount = c.getCount();
            c.close();
            // A favourite whose set_id has no row in masterword is left out of the list.
            if (rowCount > 0) {
                words.add(entry);
            }
        }
        System.out.println("size of word detail " + words.size());
        // Drop entries whose base and target words repeat an earlier entry
        HashSet hs = new HashSet();
        ArrayList uniqueList = new ArrayList();
        ArrayList deleteList = new ArrayList();
        // The lowercased, trimmed base word is the set key. On a repeated base word, the earlier
        // entries are scanned for the same target word (trimmed, ignoring case). If the current
        // entry has isSample 1, the earlier index k is removed; otherwise the current index i is
        // removed. Every entry is still appended to uniqueList, so its indices line up with those
        // of words.
        for (int i = 0; i < words.size(); i++) {
            System.out.println("duplicate  base word:- " + ((WordEntry) words.get(i)).baseWord.toLowerCase().trim());
            if (hs.add(((WordEntry) words.get(i)).baseWord.toLowerCase().trim())) {
                System.out.println("duplicate not contain :- " + ((WordEntry) words.get(i)).baseWord.toLowerCase().trim());
                hs.add(((WordEntry) words.get(i)).baseWord.toLowerCase().trim());
            } else {
                System.out.println("duplicate base word :- " + ((WordEntry) words.get(i)).baseWord.toLowerCase().trim() + " is duplicated");
                int k = 0;
                while (k < uniqueList.size()) {
                    System.out.println("duplicate :- " + ((WordEntry) words.get(i)).targetWord.trim() + " _ " + ((WordEntry) uniqueList.get(k)).targetWord.trim());
                    if (((WordEntry) words.get(i)).targetWord.trim().equalsIgnoreCase(((WordEntry) uniqueList.get(k)).targetWord.trim())) {
                        System.out.println("dublicate :- " + ((WordEntry) words.get(i)).targetWord + " is duplicated");
                        if (((WordEntry) words.get(i)).isSample == 1) {
                            deleteList.add(k);
                            System.out.println("duplicate :- removing index is k =" + k);
                        } else if (((WordEntry) uniqueList.get(k)).isSample == 1) {
                            deleteList.add(i);
                            System.out.println("duplicate :- removing index is j =" + i);
                        } else {
                            deleteList.add(i);
                            System.out.println("duplicate :- not opened removing index is j =" + i);
                        }
                        break;
                    } else {
                        k++;
                    }
                }
            }
            uniqueList.add((WordEntry) words.get(i));
        }
        // Removing indices from highest to lowest keeps the ones still waiting valid; for example,
        // [1, 4] removes 4 first, then 1. intValue selects remove(int) rather than remove(Object).
        Collections.sort(deleteList, Collections.reverseOrder());
        Iterator duplicateIterator = deleteList.iterator();
        while (duplicateIterator.hasNext()) {
            words.remove(((Integer) duplicateIterator.next()).intValue());
        }
        deleteList.clear();
        // Entries whose base or target word is the literal text "null", in any letter case, are
        // dropped in the same descending way.
        for (int i = 0; i < words.size(); i++) {
            if (((WordEntry) words.get(i)).baseWord.equalsIgnoreCase("null") || ((WordEntry) words.get(i)).targetWord.equalsIgnoreCase("null")) {
                deleteList.add(i);
            }
        }
        Collections.sort(deleteList, Collections.reverseOrder());
        Iterator nullIterator = deleteList.iterator();
        while (nullIterator.hasNext()) {
            words.remove(((Integer) nullIterator.next()).intValue());
        }
        wordList = words;
        Collections.sort(wordList, new LanguageNameComparator(this, 1));
        try {
            if (!isFinishing()) {
                // With nothing left, the user sees the empty-favourites alert and the activity
                // finishes before any adapter is built. Exceptions in this block are only logged.
                if (wordList.size() <= 0) {
                    AppUtils.showAlert(this, (String) labels.get("msgFavoriteEmptyAlert"));
                    finish();
                } else {
                    updateTurboPlayVisibility(wordList);
                    getIntent().getStringExtra("language");
                    HashMap languageLabels = labels;
                    boolean isRewardedVideoWatched = this.isRewardedVideoWatched;
                    wordListAdapter = new WordListAdapter(wordList, this, false, 0, true, languageLabels, isRewardedVideoWatched, true, this);
                    wordsRecyclerView.setAdapter(wordListAdapter);
                    playbackController = new PitchSettings(this, wordList, wordsRecyclerView, wordListAdapter, true, appBar, isRewardedVideoWatched, repeatTimesLayout);
                    playbackController.setup();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Any session still flagged as listening is treated as ended on return.
        if (isListeningActive) {
            isListeningActive = false;
        }
        super.onResume();
    }

    @Override
    public void deleteWord(int position) {

    }

    /**
     * The playback controller gets its back handling first. The recognizer is torn down only when
     * isListeningActive is false, so a pause between startListening and the first recognizer
     * callback leaves it running.
     */
    @Override
    public void onPause() {
        if (playbackController != null) {
            playbackController.onBackPressed();
        }
        if (!isListeningActive) {
            SpeechRecognizer recognizer = speechRecognizer;
            if (recognizer != null) {
                recognizer.cancel();
                speechRecognizer.destroy();
                speechRecognizer = null;
                System.out.println("error msg in pause.");
            }
            if (prefs.getBoolean("call_to_listener", false)) {
                prefsEditor.putBoolean("call_to_listener", false).commit();
            }
            isSpeakDialogShowing = false;
            ImageView imageView = micImageView;
            if (imageView != null && imageView.getAnimation() != null) {
                micImageView.clearAnimation();
            }
        }
        super.onPause();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
        FavouriteActivity.isListeningActive = false;
    }

    /**
     * A null bundle or an empty result list is only logged; otherwise the top result is checked.
     * The listening flag, the AdsHelper notification and the mic animation are cleared for every
     * outcome, which needs micImageView to have been set.
     */
    @Override
    public void onResults(Bundle results) {
        if (results != null) {
            try {
                ArrayList<String> result = results.getStringArrayList("results_recognition");
                if (result == null || result.size() <= 0) {
                    System.out.println("SpeechRecognizer result null");
                } else {
                    for (int i = 0; i < result.size(); i++) {
                        System.out.println("SpeechRecognizer result :- " + ((String) result.get(i)) + " -- " + i);
                    }
                    System.out.println("SpeechRecognizer result not null");
                    checkSpokenAnswer((String) result.get(0));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            System.out.println("SpeechRecognizer is result null");
        }
        isListeningActive = false;
        AdsHelper.setListening(this, false);
        AdsHelper.notifyListener(this);
        micImageView.clearAnimation();
    }



    /**
     * Records this activity as the application's current activity before the framework's onStart
     * runs.
     */
    @Override
    public void onStart() {
        GlobalApplication.getInstance().currentActivity = this;
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Destroys a recognizer that is still present; onPause has usually set the field to null
     * already.
     */
    @Override
    public void onDestroy() {
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
        }
        super.onDestroy();
    }
}
