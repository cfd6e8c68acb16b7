/*
 * Shows the words of one category as a list, lets the user practise saying a word through the
 * platform SpeechRecognizer, and handles the reward-video, interstitial and app-rater bookkeeping
 * around that screen. onCreate picks one of three database loads from the intent extras, fills
 * wordList, hides audio controls when it can, and then calls setupWordList, which builds the
 * WordListAdapter and the PitchSettings controller over that same list. Speech runs in this order:
 * startVoiceInput, startSpeechRecognition, then onResults or onPartialResults, then
 * handleSpeechResult, and finally showSpeakDialog. The static flags isSpeakDialogShowing and
 * isSpeechActive carry state between these recognizer callbacks and the lifecycle methods.
 * Counters and timestamps live in the "myPref" SharedPreferences file and are read back on later
 * visits.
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
import android.os.Handler;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavik.ld.lang.application.GlobalApplication;
import com.seltavik.ld.lang.french.R;
import com.seltavik.ld.lang.fragment.StaplesPhoneFragment;
import com.google.android.gms.internal.ads.d_2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.SnackbarContentLayout;

import app.ads.AdCallback;

import j3.k_2;
import j3.s_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import app.listeners.ButtonClickListener2;
import app.listeners.ViewClickListener;
import app.listeners.EmptyScrollListener;
import app.listeners.PermissionDialogListener;
import app.listeners.SpeakDialogDismissListener;
import app.listeners.SpeechStartRunnable;
import app.listeners.WordsClickListener;
import app.listeners.WordsSpeechDialogListener;

import app.adapter.WordListAdapter;

import app.billing.LanguageCodes;

import app.model.WordEntry;

import ads.BannerAdsCallbacks;
import u3.RewardVideoCallback;
import app.callbacks.SpeechCallbacks;

import store.CategoryStore;

import app.util.AppUtils;
import app.util.DatabaseHelper;
import app.util.PitchSettings;

public class WordsActivity extends ActionBarWithNavigationActivity implements RewardVideoCallback, SpeechCallbacks, RecognitionListener, s_2, BannerAdsCallbacks {
    /**
     * Filled only in the network-error branch of onError, where the Voice Match tag and message
     * are built from labels before the alert is shown.
     */
    public String accessMessage = null;
    public String accessTag = null;
    public AppBarLayout appBarLayout;
    public String categoryName;
    /**
     * Copy of SP_CONTRIBUTE_APPIRATER_COUNTER taken in onActivityResult. That method decides from
     * it whether the rater prompt appears.
     */
    public int contributeCounter;
    /**
     * Set in onCreate when the target or base language matches one of the first 13
     * LanguageCodes.codes entries, or when urdu is involved. Together with the new-word count it
     * decides whether turbo play and the audio header are hidden.
     */
    public boolean hasLangAudio = false;
    public RecyclerView wordsRecycler;
    /**
     * UI strings keyed by label name, taken from ActionBarHomeActivity.getLabels(). The keys read
     * in this class must be present, because several values are cast and then dereferenced
     * straight away (replace, length, replaceAll).
     */
    public HashMap labels;
    public DrawerLayout drawerLayout;
    public FloatingActionButton fab;
    public ImageView micImage;
    /**
     * Read only in onResume. When true, onResume clears it and rebuilds the adapter over the
     * current wordList instead of calling d() on the old adapter.
     */
    public boolean needsReload = false;
    /**
     * Expected text for the pronunciation check, stored by startVoiceInput. It must be non-null
     * before handleSpeechResult runs, because that method trims it without checking.
     */
    public String recognizedText;
    public RelativeLayout repeatTimesLayout;
    public int categoryId;
    /**
     * Starts as 1, but onCreate overwrites it with the intent extra, whose default is 0. getMode
     * returns it. On the staples path, 1 selects the user-category query and any other value
     * selects loading by set id with duplicate removal.
     */
    public int isExistingCategory = 1;
    /**
     * Raw list of WordEntry objects. The adapter and the PitchSettings controller both hold this
     * same list, so assigning a new list needs a call to setupWordList to rebind them.
     */
    public ArrayList wordList;
    /**
     * Recreated by setupWordList and onPause. setMediaPlayer reads its pitch and onBackPressed
     * uses its panel buttons, so it must exist before either runs.
     */
    public PitchSettings wordListController;
    public WordListAdapter wordAdapter;
    public boolean fromStaples = false;
    public TextView rewardedText;
    public RelativeLayout rewardedLayout;
    public Button rewardedButton;
    /**
     * Word-list interstitial counter read back in onCreate. onBackPressed shows an interstitial
     * instead of finishing once it reaches 3.
     */
    public int interstitialCounter = 0;
    /**
     * True while less than an hour has passed since the last rewarded video. Computed in
     * setupWordList and passed to the adapter and the controller.
     */
    public boolean isRewardActive = false;
    /**
     * Cleared by setupWordList when no_of_ads_view equals 5. Nothing in this class sets it back to
     * true.
     */
    public boolean canWatchVideo = true;
    /**
     * Rebuilt on every startSpeechRecognition call with free-form model, language code, calling
     * package and a 2000 ms minimum input length.
     */
    public Intent speechIntent = null;
    /**
     * Only one instance is kept. Any earlier recognizer is cancelled and destroyed before a new
     * one is created, and the instance is released in onPause (when speech is not active),
     * cancelVoiceListener and onDestroy.
     */
    public SpeechRecognizer speechRecognizer = null;
    public TextView wordText;
    public TextView audioText;
    public TextView phoneticText;
    /**
     * Static guard that stops a second recognition start while a speak dialog is up. It is cleared
     * by handleSpeechResult, endSpeechSession, the network-error path, onPause and
     * cancelVoiceListener.
     */
    public static boolean isSpeakDialogShowing;
    /**
     * Static flag set just before listening starts and cleared by onReadyForSpeech,
     * onBeginningOfSpeech, the result callbacks and onError. While it is true, onPause leaves the
     * recognizer alive.
     */
    public static boolean isSpeechActive;
    /**
     * Replaced with a new Dialog on every showSpeakDialog call. The result-mode call dismisses the
     * previous one first.
     */
    public Dialog speakDialog;
    public Toolbar toolbar;

    public WordsActivity() {
        super(true);
    }

    /**
     * Exposes the isExistingCategory value that onCreate read from the intent.
     */
    @Override
    public final int getMode() {
        return this.isExistingCategory;
    }

    /**
     * Removes the word from this category, then deletes the category completely if categoryExists
     * reports it no longer exists, for example after its last word was removed. The id is looked
     * up by name before the row is deleted by name. The staples fragment is flagged for refresh,
     * the cached category is dropped, and onBackPressed runs, which may show an interstitial
     * rather than finish. If the category still exists, only its CategoryStore entry is refreshed.
     */
    @Override
    public final void deleteWord(final int wordId) {
        AppUtils.getInstance(ActionBarHomeActivity.appContext).removeWordFromCategory(wordId, this.categoryName);
        if (!AppUtils.getInstance(ActionBarHomeActivity.appContext).categoryExists(this.categoryName)) {
            AppUtils.getInstance(ActionBarHomeActivity.instance).deleteCategoryById(AppUtils.getInstance(ActionBarHomeActivity.instance).getCategoryId(this.categoryName));
            AppUtils.getInstance(ActionBarHomeActivity.instance).deleteCategoryByName(this.categoryName);
            StaplesPhoneFragment.needsRefresh = true;
            CategoryStore.removeCategory(this.categoryName);
            this.onBackPressed();
        }
        else   CategoryStore.refreshCategory(this, this.categoryName);
    }

    @Override
    public final void f(final k_2 billingResult, final List list) {
    }

    /**
     * On API 23 and above, playback params are built through d_2 calls using the controller's
     * current pitch and applied to the given player. If any of those calls throws, the trace is
     * printed and playbackParams is still null when it reaches setPlaybackParams. Below API 23 the
     * player is left unchanged.
     */
    @Override
    public final void setMediaPlayer(final MediaPlayer mediaPlayer) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PlaybackParams playbackParams = null;
            try {
                d_2.D();
                playbackParams = d_2.j();
                d_2.x(playbackParams, this.wordListController.pitch);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mediaPlayer.setPlaybackParams(playbackParams);
        }

    }

    @Override
    public final void registerForUpdates() {
        // Registers this activity with the shared AppUtils instance so it receives that class's
        // update callbacks.
        AppUtils.getInstance().addListener(this);
    }

    /**
     * Start speech recognition.
     */
    public final void startSpeechRecognition() {
        // A tap while a dialog is already up does nothing, so at most one session runs at a time.
        if (!isSpeakDialogShowing) {
            // The null branch only logs. The else branch tears down the previous recognizer so
            // that the new one is the sole listener.
            if (speechRecognizer == null) {
                System.out.println("error msg isRecognitionAvailable is false");
            } else {
                speechRecognizer.cancel();
                speechRecognizer.destroy();
                speechRecognizer = null;
            }
            // The new recognizer reports to this activity's RecognitionListener methods
            // (onResults, onError and the others below).
            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);

            speechRecognizer.setRecognitionListener(this);


            System.out.println("error msg isSpeakDialogShow false");
            isSpeakDialogShowing = true;
            // The recognition language comes from DatabaseHelper, looked up by the stored
            // target_language_id, whose default is 0.
            String langCode = DatabaseHelper.getInstance(this).getLanguageCode(getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE).getInt("target_language_id", 0));
            System.out.println("lang code : " + langCode);
            speechIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, langCode);
            speechIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, getPackageName());
            speechIntent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_MINIMUM_LENGTH_MILLIS, 2000);
            // Set before listening starts so that an onPause arriving before onReadyForSpeech does
            // not destroy the recognizer.
            isSpeechActive = true;
            AdsHelper.setListening(this, true);
            // Speak-now mode shows the blinking mic layout and does not dismiss any earlier
            // dialog.
            showSpeakDialog(null, true, false);
            try {
                // If the recognizer cannot start with ActivityNotFoundException, the exception is
                // only logged and the speak dialog stays on screen.
                speechRecognizer.startListening(speechIntent);
            } catch (ActivityNotFoundException e) {
                System.out.println("exception : " + e);
            }
        }

    }

    @Override
    public final void onRewardedVideoResult(final boolean b) {


        if (b) {
            final long currentTimeMillis = System.currentTimeMillis();

            Log.d("AppSharedPreferences", "<-------------------- setRewardedVideoWatchTime------------------------>" + currentTimeMillis);
            final SharedPreferences.Editor edit = this.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).edit();
            edit.putLong("rewarded_video_watch_time", currentTimeMillis);
            edit.apply();
            this.setupWordList();
            // apply() updates the in-memory preferences at once, so the read below already sees n.
            // For example, a stored count of 2 becomes 3, n2 = 5 - 3 = 2, and the "@" in
            // lblwatchvideoleft is replaced with "2".
            final int n = 1 + this.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).getInt("no_of_ads_view", 0);

            Log.d("AppSharedPreferences", "<-------------------- setRewardedVideoWatchTime------------------------>" + n);
            final SharedPreferences.Editor edit2 = this.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).edit();
            edit2.putInt("no_of_ads_view", n);
            edit2.apply();
            // At a stored count of 4 the count becomes 5 and n2 is 0, so no message appears. The
            // setupWordList call above still saw 4, so canWatchVideo turns false only on the next
            // setupWordList call.
            final int n2 = 5 - this.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).getInt("no_of_ads_view", 0);


            if (n2 > 0) {

                AppUtils.showMessage(this, ((String) this.labels.get("lblwatchvideoleft")).replaceAll("@", "" + n2));
            }
        }


    }

    /**
     * Handle speech result when speech recognition completed.
     *
     * @param result Speech result.
     */
    public final void handleSpeechResult(String result) {
        // Clearing the flag lets the next mic tap start a new session while the result dialog is
        // shown.
        if (isSpeakDialogShowing) {
            isSpeakDialogShowing = false;
        }
        // Punctuation is stripped from the expected text, and hyphens become spaces. For example,
        // "Bon-jour!" becomes "Bon jour".
        recognizedText = recognizedText.trim();
        recognizedText = recognizedText.replaceAll("…", "");
        recognizedText = recognizedText.replace("?", "");
        recognizedText = recognizedText.replace(",", "");
        recognizedText = recognizedText.replace("(", "");
        recognizedText = recognizedText.replace(")", "");
        recognizedText = recognizedText.replace("-", " ");
        recognizedText = recognizedText.replace(".", "");
        recognizedText = recognizedText.replace("/", "");
        recognizedText = recognizedText.replace("!", "");
        recognizedText = recognizedText.trim();

        // The recognizer's own wording is kept unchanged for display in the result dialog.
        String tempResult = result;

        System.out.println("result of speech :-" + result+", check :-"+recognizedText+".");
        // The recognized text only loses its spaces, not its punctuation. Both sides are compared
        // without spaces and ignoring case, so "bon jour" matches the expected "Bon jour" as
        // "bonjour" against "Bonjour".
        result = result.replace(" ", "");

        String checkText = recognizedText.replace(" ","");
        System.out.println("temp result of speech :-" + result+", check :-"+checkText+".");
        if (result.equalsIgnoreCase(checkText)) {
            showSpeakDialog(tempResult, false, true);


        } else {
            showSpeakDialog(tempResult, false, false);
        }
    }

    /**
     * In result mode the existing speakDialog is dereferenced. startSpeechRecognition always
     * creates one first, which makes that safe to rely on in the normal flow. Every call inflates
     * a fresh dialog_pronounce layout inside a themed context.
     */
    public final void showSpeakDialog(String result, boolean isSpeakNow, boolean rightAnswer) {
        if (!isSpeakNow) {
            if (speakDialog.isShowing()) {
                speakDialog.dismiss();
            }
        }
        speakDialog = new Dialog(new ContextThemeWrapper(this, R.style.MyCustomDialogTheme));
        speakDialog.setContentView(R.layout.dialog_pronounce);

        TextView speakNow = speakDialog.findViewById(R.id.speak_now);
        TextView resultText = speakDialog.findViewById(R.id.result);
        TextView cancelBtn = speakDialog.findViewById(R.id.cancel_btn);
        TextView correctBtn = speakDialog.findViewById(R.id.correct_btn);
        TextView tryAgainBtn = speakDialog.findViewById(R.id.try_again_btn);
        TextView txtviewTry = speakDialog.findViewById(R.id.txt_try_again);
        // This local micImage shadows the field. The blink animation runs on the dialog's own
        // image, while the recognizer callbacks clear the animation on the field set by
        // startVoiceInput.
        ImageView micImage = speakDialog.findViewById(R.id.inside_imageview);
        RelativeLayout resultLayout =  speakDialog.findViewById(R.id.rl_result_btn);
        RelativeLayout micLayout =  speakDialog.findViewById(R.id.rl_txt_mic);

        // The try-again button uses lblTryAgain with "!" removed, while the separate hint line
        // uses lblJustTryAgain unchanged.
        String tryAgainLbl = (String) labels.get("lblTryAgain");
        tryAgainLbl = tryAgainLbl.replace("!", "");
        txtviewTry.setText((CharSequence) labels.get("lblJustTryAgain"));
        speakNow.setText((CharSequence) labels.get("lblSpeakNowMsg"));
        correctBtn.setText((CharSequence) labels.get("lblAudioGameRightAnswer"));
        tryAgainBtn.setText(tryAgainLbl);


        Animation blink = AnimationUtils.loadAnimation(this, R.anim.blink);

        if (isSpeakNow) {
            micLayout.setVisibility(View.VISIBLE);
            txtviewTry.setVisibility(View.GONE);
            resultLayout.setVisibility(View.GONE);
            micImage.startAnimation(blink);
        } else {
            micLayout.setVisibility(View.GONE);
            resultLayout.setVisibility(View.VISIBLE);
            // The mic image cleared here belongs to the new result dialog, not to the earlier
            // speak-now dialog.
            micImage.clearAnimation();
            // A right answer shows only the correct button. A wrong one shows the try-again button
            // and the hint text.
            if (rightAnswer) {
                correctBtn.setVisibility(View.VISIBLE);
                tryAgainBtn.setVisibility(View.GONE);
                txtviewTry.setVisibility(View.GONE);
            } else {
                txtviewTry.setVisibility(View.VISIBLE);
                correctBtn.setVisibility(View.GONE);
                tryAgainBtn.setVisibility(View.VISIBLE);
            }
            // A null result leaves the layout's default text in the result view.
            if (result != null) {
                resultText.setText(result);
            }
            // The cancel label is underlined across its full length, and only in result mode.
            SpannableString content = new SpannableString((CharSequence) labels.get("lblCancelAlert"));
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            cancelBtn.setText(content);
        }

        // Cancel, try again and correct share WordsClickListener and are told apart by codes 3, 4
        // and 5.
        cancelBtn.setOnClickListener(new WordsClickListener(this, 3));
        tryAgainBtn.setOnClickListener(new WordsClickListener(this, 4));
        correctBtn.setOnClickListener(new WordsClickListener(this, 5));


        speakDialog.setCancelable(true);
        // The dialog is not shown while the activity is finishing. Its listeners and dismiss
        // handler are still set on it.
        if (!isFinishing()) {
            speakDialog.show();
        } else {
            System.out.println("home activity is finish.");
        }
        // The dismiss handler is registered after show and receives the dialog mode, so it can
        // tell a speak-now dismissal from a result dismissal.
        speakDialog.setOnDismissListener(new SpeakDialogDismissListener(this, isSpeakNow, 1));
    }

    /**
     * Rebuilds the list UI from the current wordList and the reward state. It is called from
     * onCreate and after a rewarded video, and every call adds another divider decoration to the
     * recycler.
     */
    public final void setupWordList() {
        Log.d("AppSharedPreferences", "<-------------------- setSpImageLoaded------------------------>false");
        final SharedPreferences.Editor edit = this.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).edit();
        edit.putBoolean("sp_image_loaded", false);
        edit.apply();
        final long currentTimeMillis = System.currentTimeMillis();
        final long watchTime = this.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).getLong("rewarded_video_watch_time", 0L);
        System.out.println("Current time video: " + currentTimeMillis + ":" + watchTime);
        // The rewarded unlock stays active for one hour after the video was watched
        if (currentTimeMillis >= watchTime + 3600001L) {
            this.isRewardActive = false;
        } else {
            this.isRewardActive = true;
        }
        // Only an exact count of 5 disables further videos here.
        if (this.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).getInt("no_of_ads_view", 0) == 5) {
            this.canWatchVideo = false;
        }
        if (!this.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).getBoolean("isPremium", false)) {
            this.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).getBoolean("subs_for_global_package", false);
        }
        this.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).getBoolean("isTargetPurchased", false);
        // A grid with span 1 gives a single-column list. It is typed as LinearLayoutManager so its
        // orientation can be passed to the divider.
        final LinearLayoutManager layoutManager = new GridLayoutManager(this, 1);
        this.wordsRecycler.setLayoutManager(layoutManager);
        // The divider is added only on API 25 and above, and a missing divider drawable throws
        // instead of being skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            final androidx.recyclerview.widget.k_2 divider = new androidx.recyclerview.widget.k_2(this.wordsRecycler.getContext(), layoutManager.getOrientation());
            final Drawable drawable = this.getDrawable(R.drawable.divider_horizontal);
            if (drawable == null) {
                throw new IllegalArgumentException("Drawable cannot be null.");
            }
            divider.a = drawable;
            this.wordsRecycler.addItemDecoration(divider);
        }
        this.getIntent().getStringExtra("language");
        // Each call creates a new adapter over the same wordList and passes the freshly computed
        // reward and video flags.
        this.wordAdapter = new WordListAdapter(this.wordList, this, this.fromStaples, this.categoryId, false, this.labels, this.isRewardActive, this.canWatchVideo, this);
        this.wordsRecycler.setAdapter(this.wordAdapter);
        // Rewarded text and button share WordsClickListener with codes 1 and 2.
        this.rewardedText.setOnClickListener(new WordsClickListener(this, 1));
        this.rewardedButton.setOnClickListener(new WordsClickListener(this, 2));
        // The controller needs the adapter and the recycler, so it is built after setAdapter.
        // Replacing it drops any panel state held by the previous controller.
        this.wordListController = new PitchSettings(this, this.wordList, this.wordsRecycler, this.wordAdapter, false, this.appBarLayout, this.isRewardActive, this.repeatTimesLayout);
        this.wordListController.setup();
    }

    /**
     * This handles request codes 805 (edit) and 815 (contribute) with RESULT_OK (-1) and decides whether to show the app-rater
     * prompt.
     */
    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if ((requestCode == 805 || requestCode == 815) && resultCode == RESULT_OK) {
            // The counter is raised only when the returning intent carries
            // exist_contribute_counter set to true. The stored value is read back on the next
            // line.
            if (intent != null && intent.getBooleanExtra("exist_contribute_counter", false)) {
                AdsHelper.setContributeCounter(this, this.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE).getInt("SP_CONTRIBUTE_APPIRATER_COUNTER", 0) + 1);
            }
            this.contributeCounter = this.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE).getInt("SP_CONTRIBUTE_APPIRATER_COUNTER", 0);
            final Long currentDay = AppUtils.getCurrentDay();
            final Long stopDay = this.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE).getLong("day_to_stop_time", 0L);
            // The rater is considered only while dontShowAgain is unset and today has reached
            // day_to_stop_time. With the default of 0 for that key, the day check always passes.
            if (!this.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE).getBoolean("dontShowAgain", false) && currentDay >= stopDay) {
                final int counter = this.contributeCounter;
                // Counters 0, 2 and 3 return without a prompt, and 4 or more falls through to the
                // prompt. A counter of 1 prompts only once: the first time, the flag is cleared
                // and the rater shows and resets the counter to 0. After that, a counter of 1
                // returns early, so the next prompt waits until the counter reaches 4.
                if (counter < 4) {
                    if (counter != 1) {
                        return;
                    }
                    if (!this.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE).getBoolean("first_time_call_appirater_from_contribute", true)) {
                        System.out.println("Appirater first time called from game activity");
                        return;
                    }
                    Log.d("AppSharedPreferences", "<-------------------- setFirstTimeCallAppiraterFromContribute------------------------>false");
                    final SharedPreferences.Editor edit = this.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE).edit();
                    edit.putBoolean("first_time_call_appirater_from_contribute", false);
                    edit.apply();
                }
                // Before the rater is shown, its state is reset and the contribute counter goes
                // back to 0.
                AdsHelper.resetAppirater(this);
                AdsHelper.setContributeCounter(this, 0);
                AppUtils.showAppRater(this);
            }
        }
    }

    /**
     * An open repeat-times panel is closed first, then an open pitch panel. Only when neither is
     * visible does Back leave the screen, possibly through an interstitial.
     */
    @Override
    public final void onBackPressed() {
        View panelButton;
        if (((LinearLayout) findViewById(R.id.ll_repeat_times)).getVisibility() == View.VISIBLE) {
            // The flag tells the controller that the coming button click comes from Back, before
            // performClick below toggles the panel.
            this.wordListController.isRepeatTimesBack = true;
            panelButton = this.wordListController.repeatTimesButton;
        } else if (((LinearLayout) findViewById(R.id.ll_pitch)).getVisibility() == View.VISIBLE) {
            this.wordListController.isPitchBack = true;
            panelButton = this.wordListController.pitchButton;
        } else {
            // An interstitial is considered only with network, no remove-ads purchase and no
            // global subscription.
            if (AppUtils.isNetworkAvailable(ActionBarHomeActivity.appContext) && !getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).getBoolean("to_check_remove_ads_inapp", false) && !getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).getBoolean("subs_for_global_package", false)) {
                int n = this.interstitialCounter;
                // At 3 or more the ad is shown through AdCallback code 7 and the method returns
                // without calling finish. The same early return happens if showing throws.
                if (n >= 3) {
                    try {

                        showInterstitialAd(new AdCallback(this, 7));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
            }
            finish();
            return;
        }
        // Closing a panel re-expands the app bar and hides the repeat-times layout, and the
        // activity stays open.
        panelButton.performClick();
        this.appBarLayout.setExpanded(true);
        this.repeatTimesLayout.setVisibility(View.GONE);


    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.out.println("on create called");
        // When initialization leaves status at 0, the app is restarted and this activity finishes
        // before any view is inflated.
        AppUtils.initialize();
        if (AppUtils.status == 0) {
            AppUtils.restartApp(this);
            this.finish();
            return;
        }
        if (this.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE).getBoolean("call_to_listener", false)) {
            AdsHelper.notifyListener(this);
        }
        this.labels = ActionBarHomeActivity.getLabels();
        // Each creation raises the stored counter by one through AdsHelper and then reads the
        // stored value back. For example, a stored 2 becomes 3, which with network triggers
        // loadInterstitialAd so the ad is ready for onBackPressed.
        this.interstitialCounter = 1 + this.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).getInt("for_word_list_interstitial_counter", 0);
        AdsHelper.setInterstitialCounter(this, this.interstitialCounter);
        this.interstitialCounter = this.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).getInt("for_word_list_interstitial_counter", 0);
        if (AppUtils.isNetworkAvailable(this)) {
            if (this.interstitialCounter >= 3) {
                this.loadInterstitialAd();

                System.out.println("Interstitial : call for load interstitial ads on null");
            }  else System.out.println("Interstitial :call for interstitial count :- " + this.interstitialCounter);
        }

        this.setContentView(R.layout.activity_words);
        this.appBarLayout = (AppBarLayout) this.findViewById(R.id.app_bar_layout);
        this.phoneticText = (TextView) this.findViewById(R.id.tv_render_phonetic_text);
        (this.rewardedButton = (Button) this.findViewById(R.id.rewardedButton)).setText((CharSequence) null);
        this.rewardedText = (TextView) this.findViewById(R.id.rewardedTxt);
        this.rewardedLayout = (RelativeLayout) this.findViewById(R.id.rewardedLayout);
        this.audioText = (TextView) this.findViewById(R.id.tv_audio_text);
        this.wordText = (TextView) this.findViewById(R.id.tv_word_txt);
        this.wordsRecycler = (RecyclerView) this.findViewById(R.id.lv_words);
        this.fab = (FloatingActionButton) this.findViewById(R.id.fab_btn);
        this.drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        final RelativeLayout viewById = (RelativeLayout) this.findViewById(R.id.rl_list);
        this.repeatTimesLayout = (RelativeLayout) this.findViewById(R.id.rl_times_repeat);
        this.toolbar = (Toolbar) this.findViewById(R.id.custom_toolbar);
        this.getIntent().getIntExtra("selLangId", 1);
        // categoryId defaults to 1 and isExistingCategory defaults to 0 when the extras are
        // missing. categoryName has no default, and the queries below bind it as given.
        this.categoryId = this.getIntent().getIntExtra("categoryId", 1);
        this.categoryName = this.getIntent().getStringExtra("categoryName");
        this.isExistingCategory = this.getIntent().getIntExtra("isExistingCategory", 0);
        this.fromStaples = this.getIntent().getBooleanExtra("fromStaple", false);
        // The phonetic column header joins the rendering and phonetic labels with a CRLF and a
        // leading space.
        this.phoneticText.setText(this.labels.get("lblRendering") + "\r\n " + this.labels.get("lblPhonetic"));
        this.audioText.setText((CharSequence) this.labels.get("lblAudio"));
        this.wordText.setText((CharSequence) this.labels.get("lblWords"));

        // The same flag, onCreateInternal and toolbar sequence runs again in onResume.
        homeTabSelected = true;
        showNavigation = true;
        onCreateInternal();
        setupToolbar(categoryName, toolbar);
        // Lock mode 1 is DrawerLayout.LOCK_MODE_LOCKED_CLOSED, so the drawer cannot be opened on
        // the staples page.
        if (fromStaples)
            this.drawerLayout.setDrawerLockMode(1);


        // Three load paths: staples words by set id with duplicate removal, staples words of a
        // user category, or words of a super category. Only the first leaves the floating button
        // visible.
        if (this.fromStaples) {
            try {
                AppUtils.getInstance(this).trackScreen("staples_detail_page");
            } catch (Exception e) {

                e.printStackTrace();
            }
            showNavigation = false;
            if (this.isExistingCategory != 1) {
                DatabaseHelper.getInstance(this);
                final String category = this.categoryName;
                this.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
                final String targetLang = AppUtils.targetLanguage;
                final String baseLang = AppUtils.baseLanguage;
                final ArrayList<WordEntry> entries = new ArrayList<>();
                System.out.println("targetLang :-  " + targetLang + " baseLang :- " + baseLang + " categoryNmae :-  " + category);
                final ArrayList setIds = AppUtils.getInstance(this).getCategoryWordIds(category);
                String targetRendering = null;
                String targetPhonetic = null;
                String targetWord = null;
                String baseWord = null;
                String basePhonetic = null;
                for (int i = 0; i < setIds.size(); i++) {
                    // One query per set id, with the language column names and the id concatenated
                    // into the SQL. Every row returned is turned into an entry.
                    final String query = "select set_id,[is_sample], [" + baseLang + "] , [" + targetLang + "] , [image] , new_word_status   from masterword where set_id = " + setIds.get(i);
                    System.out.println("query  :- " + query);
                    final Cursor cursor = DatabaseHelper.database.rawQuery(query, null);
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        final WordEntry entry = new WordEntry();
                        // The language columns hold pipe-separated parts, each with its value
                        // after "="; part 0 is the word, part 1 the rendering and part 2 the
                        // phonetic. For example, "a=x|b=y|c=z" gives x, y and z. The fields used
                        // need at least three parts with an "=" each. The holders live outside the
                        // loop, so a row without "|" reuses the previous row's values.
                        if (cursor.getString(2).contains("|")) {
                            final String[] parts = cursor.getString(2).split("\\|");
                            if (parts[0] != null) {
                                baseWord = parts[0].split("=")[1];
                            }
                            if (parts[2] != null) {
                                basePhonetic = parts[2].split("\\=")[1];
                            }
                        }
                        if (cursor.getString(3).contains("|")) {
                            final String[] parts = cursor.getString(3).split("\\|");
                            if (parts[0] != null) {
                                targetWord = parts[0].split("\\=")[1];
                            }
                            if (parts[1] != null) {
                                targetRendering = parts[1].split("\\=")[1];
                            }
                            if (parts[2] != null) {
                                targetPhonetic = parts[2].split("\\=")[1];
                            }
                        }
                        entry.id = cursor.getInt(0);
                        entry.isSample = cursor.getInt(1);
                        entry.image = cursor.getString(4);
                        entry.targetWord = targetWord;
                        // The rendering part is stored in phonetic and the phonetic part in
                        // audioFile. The base word and base phonetic come from the base column.
                        entry.phonetic = targetRendering;
                        entry.newWordStatus = cursor.getInt(5);
                        entry.audioFile = targetPhonetic;
                        entry.baseWord = baseWord;
                        entry.basePhonetic = basePhonetic;
                        entries.add(entry);
                        cursor.moveToNext();
                    }
                    cursor.close();
                }
                // Collect the indexes of words whose base and target text repeat an earlier word
                final HashSet<String> seenBaseWords = new HashSet<>();
                final ArrayList<WordEntry> checked = new ArrayList<>();
                final ArrayList<Integer> removeIndexes = new ArrayList<>();
                for (int j = 0; j < entries.size(); j++) {
                    System.out.println("duplicate  base word:- " + entries.get(j).baseWord.toLowerCase().trim());
                    // HashSet.add returns false for a base word already seen, which marks a
                    // candidate duplicate. checked holds every earlier entry in order, so index k
                    // in checked is also index k in entries.
                    if (!seenBaseWords.add(entries.get(j).baseWord.toLowerCase().trim())) {
                        System.out.println("duplicate base word :- " + entries.get(j).baseWord.toLowerCase().trim() + " is duplicated");
                        for (int k = 0; k < checked.size(); k++) {
                            System.out.println("duplicate :- " + entries.get(j).targetWord.trim() + " _ " + checked.get(k).targetWord.trim());
                            if (entries.get(j).targetWord.trim().equalsIgnoreCase(checked.get(k).targetWord.trim())) {
                                System.out.println("dublicate :- " + entries.get(j).targetWord + " is duplicated");
                                // If the current entry is a sample, the earlier one is removed.
                                // Otherwise the current one is removed. For example, j=1
                                // ("cat"/"chat", sample 1) matching k=0 ("cat"/"chat", sample 0)
                                // removes index 0.
                                if (entries.get(j).isSample == 1) {
                                    removeIndexes.add(Integer.valueOf(k));
                                    System.out.println("duplicate :- removing index is k =" + k);
                                    break;
                                }
                                if (checked.get(k).isSample == 1) {
                                    removeIndexes.add(Integer.valueOf(j));
                                    System.out.println("duplicate :- removing index is j =" + j);
                                } else {
                                    removeIndexes.add(Integer.valueOf(j));
                                    System.out.println("duplicate :- not opened removing index is j =" + j);
                                }
                                break;
                            }
                        }
                    } else {
                        System.out.println("duplicate not contain :- " + entries.get(j).baseWord.toLowerCase().trim());
                        seenBaseWords.add(entries.get(j).baseWord.toLowerCase().trim());
                    }
                    checked.add(entries.get(j));
                }
                // Indexes are removed from the highest down so earlier removals do not shift those
                // still pending. For example, [1, 3] is processed as 3 and then 1.
                Collections.sort(removeIndexes, Collections.reverseOrder());
                for (Integer index : removeIndexes) {
                    // Each duplicate is also removed from the stored category, not just from the
                    // list shown.
                    AppUtils.getInstance(this).removeWordFromCategory(entries.get(index).id, category);
                    // intValue() selects remove(int), removing by position rather than searching
                    // for an equal Integer.
                    entries.remove(index.intValue());
                }
                for (int j = 0; j < entries.size(); j++) {
                    System.out.println("word id sequence :- " + entries.get(j).id);
                }
                this.wordList = entries;
                this.fab.setVisibility(View.VISIBLE);
            } else {
                DatabaseHelper.getInstance(this);
                final String category = this.categoryName;
                this.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
                final String targetLang = AppUtils.targetLanguage;
                final String baseLang = AppUtils.baseLanguage;
                final ArrayList<WordEntry> entries = new ArrayList<>();
                System.out.println("targetLang :-  " + targetLang + " baseLang :- " + baseLang + " categoryNmae :-  " + category);
                // The English category name is found by matching the base-language column of a
                // user category. If several rows match, the last one wins, and if none match,
                // englishName stays null.
                final String categoryQuery = "select english from category where type = 'user category' and [" + baseLang + "] = ?";
                System.out.println("query 2 :- " + categoryQuery);
                final Cursor cursor = DatabaseHelper.database.rawQuery(categoryQuery, new String[]{String.valueOf(category)});
                cursor.moveToFirst();
                String englishName = null;
                while (!cursor.isAfterLast()) {
                    englishName = cursor.getString(0);
                    cursor.moveToNext();
                }
                System.out.println("engCatName :- " + englishName);
                cursor.close();
                final String wordQuery = "select set_id,[is_sample], [" + baseLang + "] , [" + targetLang + "] , [image] , new_word_status  from masterword where user_category like ? order by set_order";
                System.out.println("query  :- " + wordQuery);
                String targetRendering = null;
                // The category name is wrapped in "%" for a substring match, and a null
                // englishName becomes the text "%null%". Words come back in set_order, with no
                // duplicate removal on this path.
                final Cursor wordCursor = DatabaseHelper.database.rawQuery(wordQuery, new String[]{"%" + englishName + "%"});
                wordCursor.moveToFirst();
                String baseWord = null;
                String targetPhonetic = null;
                String targetWord = null;
                String basePhonetic = null;
                while (!wordCursor.isAfterLast()) {
                    final WordEntry entry = new WordEntry();
                    if (wordCursor.getString(2).contains("|")) {
                        final String[] parts = wordCursor.getString(2).split("\\|");
                        if (parts[0] != null) {
                            baseWord = parts[0].split("=")[1];
                        }
                        if (parts[2] != null) {
                            basePhonetic = parts[2].split("\\=")[1];
                        }
                    }
                    if (wordCursor.getString(3).contains("|")) {
                        final String[] parts = wordCursor.getString(3).split("\\|");
                        if (parts[0] != null) {
                            targetWord = parts[0].split("\\=")[1];
                        }
                        if (parts[1] != null) {
                            targetRendering = parts[1].split("\\=")[1];
                        }
                        if (parts[2] != null) {
                            targetPhonetic = parts[2].split("\\=")[1];
                        }
                    }
                    entry.id = wordCursor.getInt(0);
                    entry.isSample = wordCursor.getInt(1);
                    entry.image = wordCursor.getString(4);
                    entry.targetWord = targetWord;
                    entry.phonetic = targetRendering;
                    entry.audioFile = targetPhonetic;
                    entry.baseWord = baseWord;
                    entry.newWordStatus = wordCursor.getInt(5);
                    entry.basePhonetic = basePhonetic;
                    entries.add(entry);
                    wordCursor.moveToNext();
                }
                wordCursor.close();
                this.wordList = entries;
                this.fab.setVisibility(View.GONE);
            }

        } else {
            try {
                AppUtils.getInstance(this).trackScreen("words_detail_page");
            } catch (Exception e) {

                e.printStackTrace();
            }
            DatabaseHelper.getInstance(this);
            final String category = this.categoryName;
            this.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
            final String targetLang = AppUtils.targetLanguage;
            final String baseLang = AppUtils.baseLanguage;
            final ArrayList<WordEntry> entries = new ArrayList<>();
            System.out.println("targetLang :-  " + targetLang + " baseLang :- " + baseLang + " categoryNmae :-  " + category);
            // Same lookup as above but for a super category. The result is bound exactly, without
            // wildcards, so LIKE acts as a case-insensitive equality for plain names.
            final String categoryQuery = "select english from category where type = 'super category' and [" + baseLang + "] = ?";
            System.out.println("query 2 :- " + categoryQuery);
            final Cursor cursor = DatabaseHelper.database.rawQuery(categoryQuery, new String[]{String.valueOf(category)});
            cursor.moveToFirst();
            String englishName = null;
            while (!cursor.isAfterLast()) {
                englishName = cursor.getString(0);
                cursor.moveToNext();
            }
            System.out.println("engCatName :- " + englishName);
            cursor.close();
            final String wordQuery = "select set_id,[is_sample], [" + baseLang + "] , [" + targetLang + "] , [image] , new_word_status  from masterword where super_category like ? order by set_order";
            System.out.println("query  :- " + wordQuery);
            final Cursor wordCursor = DatabaseHelper.database.rawQuery(wordQuery, new String[]{String.valueOf(englishName)});
            wordCursor.moveToFirst();
            String baseWord = null;
            String targetRendering = null;
            String targetPhonetic = null;
            String targetWord = null;
            String basePhonetic = null;
            while (!wordCursor.isAfterLast()) {
                final WordEntry entry = new WordEntry();
                if (wordCursor.getString(2).contains("|")) {
                    final String[] parts = wordCursor.getString(2).split("\\|");
                    if (parts[0] != null) {
                        baseWord = parts[0].split("=")[1];
                    }
                    if (parts[2] != null) {
                        basePhonetic = parts[2].split("\\=")[1];
                    }
                }
                if (wordCursor.getString(3).contains("|")) {
                    final String[] parts = wordCursor.getString(3).split("\\|");
                    if (parts[0] != null) {
                        targetWord = parts[0].split("\\=")[1];
                    }
                    if (parts[1] != null) {
                        targetRendering = parts[1].split("\\=")[1];
                    }
                    if (parts[2] != null) {
                        targetPhonetic = parts[2].split("\\=")[1];
                    }
                }
                entry.id = wordCursor.getInt(0);
                entry.isSample = wordCursor.getInt(1);
                entry.image = wordCursor.getString(4);
                entry.targetWord = targetWord;
                entry.phonetic = targetRendering;
                entry.audioFile = targetPhonetic;
                entry.baseWord = baseWord;
                entry.basePhonetic = basePhonetic;
                entry.newWordStatus = wordCursor.getInt(5);
                // Only this path skips words whose target or base text is the literal string
                // "null".
                if (!targetWord.equalsIgnoreCase("null") && !baseWord.equalsIgnoreCase("null")) {
                    entries.add(entry);
                }
                wordCursor.moveToNext();
            }
            wordCursor.close();
            this.wordList = entries;
            this.fab.setVisibility(View.GONE);
        }
        // The loop counts how many of the first 13 language codes equal the target or base
        // language (n_2). The first match goes to string4 and the second to string3. For example,
        // with both languages listed, n_2 ends at 2.
        this.hasLangAudio = false;
        int n_2 = 0;
        String string3 = null;
        String string4 = null;
        System.out.println("check size :- " + AppUtils.baseLanguage + " ," + AppUtils.targetLanguage + ", " + n_2);
        for (int i = 0; i < 13; ++i) {
            final String[] languageNames = LanguageCodes.codes;
            if (AppUtils.targetLanguage.equalsIgnoreCase(languageNames[i]) || AppUtils.baseLanguage.equalsIgnoreCase(languageNames[i])) {
                this.hasLangAudio = true;
                if (n_2 == 1) {
                    string3 = languageNames[i];
                } else {
                    string4 = languageNames[i];
                }
                ++n_2;
            }
        }
        // Urdu is handled separately: a target of urdu, or a base of urdu with no listed match,
        // sets audio on and string4 to "urdu". As a result, string4 is non-null whenever
        // hasLangAudio is true.
        if (AppUtils.targetLanguage.equalsIgnoreCase("urdu") || (AppUtils.baseLanguage.equalsIgnoreCase("urdu") && !this.hasLangAudio)) {
            this.hasLangAudio = true;
            string4 = "urdu";
        }
        int n_3 = 0;
        // n_3 counts words whose newWordStatus is 1. It is compared with the list size below, so
        // an empty list also counts as every word being new.
        for (int j = 0; j < this.wordList.size(); ++j) {
            if (((WordEntry) this.wordList.get(j)).newWordStatus == 1) {
                ++n_3;
            }

        }
        System.out.println("check size :- " + n_3 + " - " + this.wordList.size() + " , " + this.hasLangAudio + ", " + string4 + " ," + AppUtils.targetLanguage + ", " + n_2);
        // With at most one matched language, audio available and every word new, turbo play is
        // hidden. The audio header is also hidden when the matched language or urdu is the target.
        if (n_2 < 2) {
            if (this.hasLangAudio && this.wordList.size() == n_3) {
                this.findViewById(R.id.turbo_play).setVisibility(View.GONE);
                if (string4.equalsIgnoreCase(AppUtils.targetLanguage) || AppUtils.targetLanguage.equalsIgnoreCase("urdu")) {
                    this.audioText.setVisibility(View.GONE);
                    System.out.println("check size :- " + n_3 + " - " + this.wordList.size() + " , " + this.hasLangAudio + ", " + string4 + "tv_Audio set visibility gone.");
                }
            }
        } else if (n_2 == 2 && this.hasLangAudio && this.wordList.size() == n_3) {
            this.findViewById(R.id.turbo_play).setVisibility(View.GONE);
            if (string4.equalsIgnoreCase(AppUtils.targetLanguage) || AppUtils.targetLanguage.equalsIgnoreCase("urdu") || string3.equalsIgnoreCase(AppUtils.targetLanguage)) {
                this.audioText.setVisibility(View.GONE);
            }
        }

        // The rewarded area starts hidden regardless of the reward state computed in
        // setupWordList.
        this.rewardedLayout.setVisibility(View.GONE);
        this.rewardedButton.setVisibility(View.GONE);
        this.rewardedText.setVisibility(View.GONE);
        // Must run after wordList is assigned, because the adapter and the controller are built
        // over it.
        this.setupWordList();
        this.fab.setOnClickListener(new WordsClickListener(this, 0));
        this.wordsRecycler.setOnScrollChangeListener(new EmptyScrollListener());
        this.wordsRecycler.addOnScrollListener(new androidx.recyclerview.widget.m_2(this, 2));
    }

    /**
     * SpeechRecognizer error codes are: 1 network timeout, 2 network, 3 audio, 4 server, 5 client,
     * 6 speech timeout, 7 no match, 8 busy, 9 insufficient permissions. Any other code ends the
     * session.
     */
    @Override
    public final void onError(final int error) {
        String errorMessage = null;
        switch (error) {
            default: {
                // Other errors end the session like a speech timeout.
                errorMessage = "Didn't understand, please try again.";
                this.endSpeechSession();
                break;
            }
            case 4: {
                errorMessage = "error from server";
                this.endSpeechSession();
                break;
            }
            case 1: {
                // Codes 1, 3, 5, 7 and 9 post a SpeechStartRunnable after 1000 ms, each with its
                // own code (3, 0, 1, 4, 2), and leave the session flags to that runnable.
                new Handler().postDelayed((Runnable) new SpeechStartRunnable(this, 3), 1000L);
                errorMessage = "Network timeout";
                break;
            }
            case 5: {
                errorMessage = (String) this.labels.get("msgError");
                new Handler().postDelayed((Runnable) new SpeechStartRunnable(this, 1), 1000L);
                break;
            }
            case 3: {
                errorMessage = (String) this.labels.get("msgError");
                new Handler().postDelayed((Runnable) new SpeechStartRunnable(this, 0), 1000L);
                break;
            }
            case 9: {
                new Handler().postDelayed((Runnable) new SpeechStartRunnable(this, 2), 1000L);
                errorMessage = "Insufficient permissions";
                break;
            }

            case 6: {
                errorMessage = (String) this.labels.get("lblNoVoiceInPut");
                // Speech timeout and busy end the session.
                this.endSpeechSession();
                break;
            }
            case 7: {
                errorMessage = (String) this.labels.get("lblNoMatchMsg");
                new Handler().postDelayed((Runnable) new SpeechStartRunnable(this, 4), 1000L);
                break;
            }
            case 8: {
                errorMessage = (String) this.labels.get("lblAlreadyBusy");
                this.endSpeechSession();
                break;
            }
            // On a network error, listening is turned off. If the speak dialog was up, the mic
            // animation stops and an alert points to the Voice Match settings. Unlike
            // endSpeechSession, this path does not cancel the recognizer.
            case 2: {
                errorMessage = (String) this.labels.get("msgInternetErrorAlert");


                AdsHelper.setListening(this, false);
                if (this.isSpeakDialogShowing) {
                    this.isSpeakDialogShowing = false;
                    this.micImage.clearAnimation();
                    AdsHelper.notifyListener(this);
                    // The "@" in the tag label becomes "Voice Match", and the message label gets
                    // that tag in single quotes.
                    this.accessTag = ((String) this.labels.get("lblAccessWithVoiceMatchTag")).replace("@", "Voice Match");
                    this.accessMessage = ((String) this.labels.get("lblAccessWithVoiceMatchMsg")).replace("@", "'" + this.accessTag + "'");
                    System.out.println("errorNetworkMsg : " + this.accessMessage);
                    new AlertDialog.Builder(this).setMessage(this.accessMessage + "\nGoogle > Search,Assistant & Voice > Voice > Voice Match").setPositiveButton((CharSequence) this.labels.get("lblOkAlert"), new WordsSpeechDialogListener(this, 1)).setNegativeButton((CharSequence) this.labels.get("lblCancelAlert"), new WordsSpeechDialogListener(this, 0)).setCancelable(false).show();
                    break;
                }
                break;
            }
        }
        // Cleared for every error code, including the ones that schedule a restart.
        this.isSpeechActive = false;
        // errorMessage is only logged, never shown.
        System.out.println("error msg" + errorMessage);
    }

    /**
     * Ends a speech session: listening is stored as off, and while the speak dialog flag is set the
     * recognizer is cancelled, the mic stops blinking and the listener is notified.
     */
    private void endSpeechSession() {
        AdsHelper.setListening(this, false);
        if (this.isSpeakDialogShowing) {
            this.isSpeakDialogShowing = false;
            this.micImage.clearAnimation();
            // The recognizer is non-null here in the normal flow, because startSpeechRecognition
            // creates it in the same step that sets the dialog flag.
            this.speechRecognizer.cancel();
            AdsHelper.notifyListener(this);
        }
    }

    @Override
    public final void onPartialResults(final Bundle bundle) {
        // The first partial hypothesis is treated as the answer and passed to handleSpeechResult.
        // If a final result follows, the second result dialog replaces the first.
        if (bundle.getStringArrayList("results_recognition") != null && bundle.getStringArrayList("results_recognition").size() > 0) {
            System.out.println("SpeechRecognizer onPartialResults" + (String) bundle.getStringArrayList("results_recognition").get(0));
            try {
                final ArrayList stringArrayList = bundle.getStringArrayList("results_recognition");
                if (stringArrayList != null && stringArrayList.size() > 0) {
                    int i = 0;
                    while (i < stringArrayList.size()) {
                        System.out.println("SpeechRecognizer partialResult :- " + (String) stringArrayList.get(i) + " -- " + i);
                        ++i;
                    }
                    System.out.println("SpeechRecognizer partialResult not null");
                    this.handleSpeechResult((String) stringArrayList.get(0));
                }
            } catch (Exception ex) {
                // Here a failure is rethrown as a RuntimeException, while onResults only prints
                // it.
                throw new RuntimeException(ex);
            }
        }
        // Session state is reset on every partial callback, even one without results. micImage
        // must already be set by startVoiceInput.
        this.isSpeechActive = false;
        AdsHelper.setListening(this, false);
        AdsHelper.notifyListener(this);
        this.micImage.clearAnimation();
    }

    @Override
    public final void onPause() {
        // If a list exists, the old controller gets its back handling and is replaced by a fresh
        // one over the same adapter, so panels come back closed after a pause.
        if (this.wordAdapter != null) {
            if (this.wordListController != null) {
                this.wordListController.onBackPressed();
            }
            this.wordListController = new PitchSettings(this, this.wordList, this.wordsRecycler, this.wordAdapter, false, this.appBarLayout, this.isRewardActive, this.repeatTimesLayout);
            this.wordListController.setup();
        }
        // Teardown is skipped while isSpeechActive is true, that is between startListening and
        // onReadyForSpeech or onBeginningOfSpeech.
        if (!this.isSpeechActive) {
            try {
                if (this.speechRecognizer != null) {
                    this.speechRecognizer.cancel();
                    this.speechRecognizer.destroy();
                    this.speechRecognizer = null;
                    System.out.println("error msg in pause.");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (this.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE).getBoolean("call_to_listener", false)) {
                AdsHelper.notifyListener(this);
            }
            this.isSpeakDialogShowing = false;
            if (this.micImage != null && this.micImage.getAnimation() != null) {
                this.micImage.clearAnimation();
            }
        }
        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {


        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 503 is the code used by the RECORD_AUDIO request in startVoiceInput.
        if (requestCode == 503) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The hint is shown only on the first grant. The two flags are then stored as
                // granted, and recognition is not started from here.
                if (!this.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE).getBoolean("is_premission_record_audio", false)) {
                    AppUtils.showMessage(this, (String) this.labels.get("lblClickMikemsg"));
                }

                Log.d("AppSharedPreferences", "<-------------------- setIsPermissionRecordAudio------------------------>true");
                final SharedPreferences.Editor edit = this.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE).edit();
                edit.putBoolean("is_premission_record_audio", true);
                edit.apply();

                Log.d("AppSharedPreferences", "<-------------------- setIFirstTimeAudioPermissionGranted------------------------>true");
                final SharedPreferences.Editor edit2 = this.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE).edit();
                edit2.putBoolean("first_time_audio_permission_granted", true);
                edit2.apply();
                AdsHelper.notifyListener(this);


            } else {
                // On API 29 and above, denials are counted in shared preferences. The first denial
                // gets the plain alert, and the second or later gets the dialog with an
                // open-settings button. Below API 29, the plain alert is always shown.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                    int denyCount = ActionBarWithNavigationActivity.sharedPreferences.getInt("location_pernission_deny_count", 0);
                    denyCount = denyCount + 1;
                    ActionBarWithNavigationActivity.editor.putInt("location_pernission_deny_count", denyCount).apply();
                    System.out.println("Contribute update : fragment : place : denied");
                    if (denyCount >= 2) {


                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        TextView title = new TextView(this);

                        title.setText((String) this.labels.get("lblPermissionRequired"));
                        title.setPadding(10, 10, 10, 10);
                        title.setGravity(Gravity.CENTER);
                        title.setBackgroundColor(getResources().getColor(R.color.title_bg));
                        title.setTextColor(Color.WHITE);
                        title.setTextSize(20);
                        builder.setCancelable(false).setCustomTitle(title).setMessage((CharSequence) this.labels.get("msgNeedRecordPermission")).setPositiveButton((CharSequence) this.labels.get("lblOpenSetting"), new WordsPermissionDialogListener(this, 0)).setNegativeButton((CharSequence) this.labels.get("lblCancelAlert"), new WordsPermissionDialogListener(this, 1));
                        Dialog dialog = builder.show();

                        // Removing the transformation method shows the button labels as written,
                        // without the default all-caps styling.
                        Button button = (Button) dialog.findViewById(android.R.id.button1);
                        button.setTransformationMethod(null);
                        Button button2 = (Button) dialog.findViewById(android.R.id.button2);
                        button2.setTransformationMethod(null);
                        TextView messageText = (TextView) dialog.findViewById(android.R.id.message);
                        messageText.setGravity(Gravity.CENTER);
                        dialog.show();


                        return;
                    }
                }
                AppUtils.showAlert(this, (String) this.labels.get("lblRecordPermissionMessage"));
            }
        }
    }

    @Override
    public final void onStart() {
        // The current-activity reference is set before the subscription check, and both run before
        // super.onStart.
        GlobalApplication.getInstance().currentActivity = this;
        System.out.println("call Dialog checkSubIsExpireOrNot from WordsActivity.");
        AppUtils.checkSubIsExpireOrNot(this);
        super.onStart();
    }

    @Override
    public final void refreshBannerAds() {
        System.out.println("RefreshShowingOfBannerAds " + "call refreshBannerAdsLoad from home");
        // The refresh runs through SpeechStartRunnable code 5 on the UI thread, immediately if
        // this call is already on that thread.
        runOnUiThread(new SpeechStartRunnable(this, 5));
    }

    @Override
    public final void onAdDismissed() {
    }

    @Override
    public final void startVoiceInput(final ImageView micImage, final String recognizedText) {
        // The mic image and expected text are stored before any checks, so later callbacks and
        // handleSpeechResult can use them once permission is granted.
        this.micImage = micImage;
        this.recognizedText = recognizedText;
        if (AppUtils.isNetworkAvailable(this)) {


            // A result of 0 equals PackageManager.PERMISSION_GRANTED. Otherwise the permission is
            // requested with code 503, and the answer arrives in onRequestPermissionsResult.
            final int checkSelfPermission = p0.k_2.checkSelfPermission(this, "android.permission.RECORD_AUDIO");
            // Recognition starts only when the permission is granted now.
            if (checkSelfPermission == 0) {
                this.startSpeechRecognition();
            } else {

                o0.e_2.a(this, new String[]{"android.permission.RECORD_AUDIO"}, 503);
            }
        } else {
            // Without network, only an alert is shown and no recognizer is created.
            AppUtils.showAlert(this, (String) this.labels.get("msgInternetErrorAlert"));
        }
    }

    @Override
    public final void cancelVoiceListener() {
        System.out.println("error msg cancelListener ");
        try {
            if (this.speechRecognizer != null) {
                this.speechRecognizer.cancel();
                this.speechRecognizer.destroy();
                this.speechRecognizer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (this.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE).getBoolean("call_to_listener", false)) {
            AdsHelper.notifyListener(this);
        }
        this.isSpeakDialogShowing = false;
        this.isSpeechActive = false;
        AdsHelper.setListening(this, false);
        if (this.micImage != null) {
            this.micImage.clearAnimation();
        }
    }

    @Override
    public final void showSnackbarMessage(final String charSequence, final boolean b) {
        j8.m_2 snackbar;
        // When b is true the given text is shown. When b is false the text is ignored and the
        // favourite-success label is shown instead, with an open action only if lblOpenEdubank is
        // non-empty, wired through ViewClickListener code 10 to ButtonClickListener2 code 1.
        if (b) {
            snackbar = j8.m_2.f(this.findViewById(R.id.main_layout), (CharSequence) charSequence, 0);
        } else {
            snackbar = j8.m_2.f(this.findViewById(R.id.main_layout), (CharSequence) this.labels.get("msgFavoriteSuccessfulAlert"), 0);
            final CharSequence text = (CharSequence) this.labels.get("lblOpenEdubank");
            final ButtonClickListener2 openListener = new ButtonClickListener2(this, 1);
            final Button actionView = ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getActionView();
            if (!TextUtils.isEmpty(text)) {
                snackbar.B = true;
                actionView.setVisibility(View.VISIBLE);
                actionView.setText(text);
                actionView.setOnClickListener(new ViewClickListener(10, snackbar, openListener));
            } else {
                actionView.setVisibility(View.GONE);
                actionView.setOnClickListener((View.OnClickListener) null);
                snackbar.B = false;
            }
        }
        snackbar.g();
    }

    @Override
    public final void onBeginningOfSpeech() {
        // From this point onPause is allowed to tear down the recognizer.
        this.isSpeechActive = false;
    }

    @Override
    public final void onBufferReceived(final byte[] array) {
    }

    @Override
    public final void onDestroy() {
        // Releases the recognizer before the activity goes away. Exceptions from cancel or destroy
        // are printed and super.onDestroy still runs.
        try {
            if (this.speechRecognizer != null) {
                this.speechRecognizer.cancel();
                this.speechRecognizer.destroy();
                this.speechRecognizer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public final void onEndOfSpeech() {
        System.out.println("error msg onEndOfSpeech");
    }

    @Override
    public final void onEvent(int eventType, final Bundle bundle) {
    }

    @Override
    public final void onReadyForSpeech(final Bundle bundle) {
        // Clearing the flag once the recognizer is ready lets onPause release it from then on.
        this.isSpeechActive = false;
    }

    @Override
    public final void onResults(final Bundle bundle) {
        // A null or empty result only logs. Either way the session state is reset below, which
        // needs micImage set by startVoiceInput.
        if (bundle != null) {
            try {
                final ArrayList stringArrayList = bundle.getStringArrayList("results_recognition");
                if (stringArrayList != null && stringArrayList.size() > 0) {
                    int i = 0;
                    while (i < stringArrayList.size()) {
                        System.out.println("SpeechRecognizer result :- " + (String) stringArrayList.get(i) + " -- " + i);
                        ++i;
                    }
                    System.out.println("SpeechRecognizer result not null");
                    this.handleSpeechResult((String) stringArrayList.get(0));
                } else {
                    System.out.println("SpeechRecognizer result null");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            System.out.println("SpeechRecognizer is result null");
        }
        this.isSpeechActive = false;
        AdsHelper.setListening(this, false);
        AdsHelper.notifyListener(this);
        this.micImage.clearAnimation();
    }

    @Override
    public final void onResume() {
        System.out.println("onresume called");
        homeTabSelected = true;
        showNavigation = true;
        onCreateInternal();
        setupToolbar(this.categoryName, this.toolbar);
        // When a reload was requested, a fresh adapter is bound over the current wordList with the
        // last computed reward flags. Otherwise the existing adapter gets d() and a leftover
        // speech flag is cleared.
        if (this.needsReload) {
            this.needsReload = false;
            this.getIntent().getStringExtra("language");
            this.wordAdapter = new WordListAdapter(this.wordList, this, this.fromStaples, this.categoryId, false, this.labels, this.isRewardActive, this.canWatchVideo, this);
            this.wordsRecycler.setAdapter(this.wordAdapter);
        } else {
            if (this.wordAdapter != null) {
                this.wordAdapter.d();
            }
            if (this.isSpeechActive) {
                this.isSpeechActive = false;
            }
        }
        // The banner ad is loaded before super.onResume on every resume.
        this.loadBannerAd();
        super.onResume();
    }

    @Override
    public final void onRmsChanged(final float rmsdB) {
    }

    @Override
    public final void onStop() {
        super.onStop();
    }
}
