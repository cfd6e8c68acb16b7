/*
 * Runs a timed listening quiz. onCreate picks the category list (from the intent or the database,
 * possibly swapped for a reduced list), reads the question count and level from the intent, binds
 * the views and the sound setting, then starts a QuizLoaderTask. showNextQuestion plays the
 * current question's audio file, puts the shuffled answer and options on four buttons and starts a
 * one-second Timer. Once questionIndex reaches totalQuestions, it stops the timer and opens the
 * score card with the collected results. The fields are public, and every listener and task is
 * given this activity. onResume after the first launch shows a pause overlay, and onDestroy stops
 * the timer and frees the player.
 */
package com.seltavik.ld.lang.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.billing.LanguageCodes;
import app.listeners.AudioGameExitListener;
import app.listeners.DelayedUiTask;
import app.listeners.DialogCancelListener;
import app.listeners.ExitGameDialogListener2;
import app.listeners.GameButtonClickListener;
import app.listeners.MediaCompletionListener;
import app.listeners.QuizLoaderTask;

import sound.SoundPlayer;

import model.AudioQuestion;

import app.graphics.DrawableUtils;

import app.util.AppUtils;
import app.util.DatabaseHelper;
import util.ScoreCounter;

import com.seltavik.ld.lang.french.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;

public class AudioGameSample1 extends ActionBarHomeActivity {

    /**
     * Static, so one value is shared by every instance; showNextQuestion sets it back to 0 for
     * each question.
     */
    public static int currentPosition = 0;
    public LinearLayout parentLayout;
    public Timer timer;
    public TextView timeText, scoreText, wrongAttemptsText, questionText, pausedText;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public MediaPlayer mediaPlayer;
    public ScoreCounter scoreCounter;
    public Button skipButton, soundButton, soundOnButton, pauseButton, resumeButton;
    public ImageView transparentOverlay;
    public SoundPlayer helper;
    public AudioQuestion currentQuestion;
    public ArrayList<String> categories;
    /**
     * Holds the categories as an upper-cased, quoted, comma-separated list; for example
     * ["fruits","animals"] becomes 'FRUITS','ANIMALS'.
     */
    public StringBuffer selectedCategories;
    public ArrayList<AudioQuestion> questions;
    public ArrayList details;
    /**
     * Set to true just before playback starts and back to false on every failure path. While it is
     * true, showNextQuestion does not start new audio.
     */
    public boolean audioRequested = false;
    /**
     * totalQuestions and totalQuestionCount both start from the same intent value. The finish
     * branch compares them to tell whether fewer questions were played than were asked for.
     */
    public int totalQuestions = 0,
            level = 0, lowerLimit = 0, upperLimit = 0, tickCounter = 1,
            questionIndex = 0, selectedOptionIndex = -1, wrongAttempts = 0,
            totalTime = 0, selectedGame = 0, attemptCount = 0;
    public ArrayList<String> selectedAudioCategories;
    /**
     * firstResume lets onResume skip the pause overlay on the resume that follows creation.
     */
    public boolean paused = false, firstResume = true, soundEnabled = true;
    public Button[] optionButtons;
    public HashMap<String, String> labels;
    public ProgressDialog loadingDialog;
    public QuizLoaderTask loadTask = null;
    public boolean scoreCardLaunched = false;
    public int totalQuestionCount = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        AppUtils.initialize();
        // A status of 0 restarts the app and returns early, so setContentView and all view setup
        // are skipped for this instance.
        if (AppUtils.status == 0) {
            // App state is not initialised: restart the app and close this screen
            AppUtils.restartApp(this);
            finish();
            return;
        } else {
            AppUtils.getInstance(this);
            AppUtils.trackScreen("sound_champ_page");
            optionButtons = new Button[4];
            prefs = getSharedPreferences("com.seltavik.ld.lang.german.myPref",
                    Context.MODE_PRIVATE);
            prefsEditor = prefs.edit();
            questions = new ArrayList<AudioQuestion>();
            scoreCounter = new ScoreCounter(0);
            details = new ArrayList<HashMap<String, String>>();
            helper = new SoundPlayer(AudioGameSample1.this);
            // This is an unchecked cast. It gives null when the extra is absent, and then the
            // categories come from the database.
            selectedAudioCategories = (ArrayList<String>) getIntent().getSerializableExtra("select_audio_cat");
            categories = new ArrayList<String>();

            if (selectedAudioCategories != null && selectedAudioCategories.size() > 0) {

                categories = selectedAudioCategories;
            } else {

                DatabaseHelper l = DatabaseHelper.getInstance(this);
                categories = l.getCategories();

            }
            System.out.println("category list size before :- " + categories.size());

            // For these languages a large category list is replaced by the reduced one
            for (int i = 0; i < 3; i++) {

                // The category list is replaced by the reduced one if the base or target language
                // matches any of the first three codes and the list has at least 76 entries.
                if (LanguageCodes.codes[i].equalsIgnoreCase(AppUtils.baseLanguage)
                        || LanguageCodes.codes[i].equalsIgnoreCase(AppUtils.targetLanguage)) {

                    if (categories.size() >= 76) {

                        DatabaseHelper l = DatabaseHelper.getInstance(this);
                        categories = l.getReducedCategories(AudioGameSample1.this);

                    }

                }

            }


            System.out.println("category list size after :- " + categories.size());

            selectedCategories = new StringBuffer();

            // Only the last element is written without a trailing comma. An empty category list
            // leaves the buffer empty.
            for (int i = 0; i < categories.size(); i++) {
                if (i != categories.size() - 1) {
                    selectedCategories.append("'"
                            + categories.get(i).toUpperCase(Locale.ENGLISH) + "',");
                } else {
                    selectedCategories.append("'"
                            + categories.get(i).toUpperCase(Locale.ENGLISH) + "'");
                }
            }
            System.out.println("selected categories: =" + selectedCategories);
            // The chained assignment gives both counts the same starting value.
            totalQuestionCount = totalQuestions = this
                    .getIntent()
                    .getIntExtra(
                            "totalQuestions",
                            this.getResources().getInteger(
                                    R.integer.default_questions));
            level = this.getIntent().getIntExtra("level",
                    this.getResources().getInteger(R.integer.default_level));
            selectedGame = this.getIntent().getIntExtra("selGame", 0);

            // Level 1 maps to the easy limits and level 2 to the hard limits. The
            // no_level_selected value gives 0 and 0, and any other value falls back to the easy
            // limits. For example, a level of 5 that is not the no-level value gets the easy
            // limits.
            if (level == 1) {
                this.lowerLimit = this.getResources().getInteger(
                        R.integer.easy_lower_limit);
                this.upperLimit = this.getResources().getInteger(
                        R.integer.easy_upper_limit);
            } else if (level == 2) {
                this.lowerLimit = this.getResources().getInteger(
                        R.integer.hard_lower_limit);
                this.upperLimit = this.getResources().getInteger(
                        R.integer.hard_upper_limit);
            } else if (level == this.getResources().getInteger(
                    R.integer.no_level_selected)) {
                this.lowerLimit = 0;
                this.upperLimit = 0;
            } else {
                this.lowerLimit = this.getResources().getInteger(
                        R.integer.easy_lower_limit);
                this.upperLimit = this.getResources().getInteger(
                        R.integer.easy_upper_limit);
            }

        }

        setContentView(R.layout.activity_audiogame_sample1);

        labels = ActionBarHomeActivity.getLabels();

        loadBannerAd();
        Toolbar toolbar = findViewById(R.id.custom_toolbar);
        setupToolbar(labels.get("lblAudioGameSoundChamp"), toolbar);

        questionText = (TextView) this.findViewById(R.id.tv_question);
        wrongAttemptsText = (TextView) this
                .findViewById(R.id.tv_wrong_attempts);
        wrongAttemptsText.setText(wrongAttempts + "");
        timeText = (TextView) this.findViewById(R.id.tv_time);
        scoreText = (TextView) this.findViewById(R.id.tv_score);
        skipButton = (Button) this.findViewById(R.id.btn_skip);
        soundButton = (Button) this.findViewById(R.id.btn_sound);
        soundOnButton = (Button) this.findViewById(R.id.btn_sound_on);
        pauseButton = (Button) this.findViewById(R.id.btn_pause);

        transparentOverlay = (ImageView) this.findViewById(R.id.iv_transparent);
        pausedText = (TextView) this.findViewById(R.id.tv_paused);
        resumeButton = (Button) this.findViewById(R.id.btn_resume);
        parentLayout = (LinearLayout) this.findViewById(R.id.ll_parent);

        optionButtons[0] = (Button) this.findViewById(R.id.btn_option0);
        optionButtons[1] = (Button) this.findViewById(R.id.btn_option1);
        // The third and fourth slots bind btn_option3 and btn_option4, so the array index does not
        // match the id suffix.
        optionButtons[2] = (Button) this.findViewById(R.id.btn_option3);
        optionButtons[3] = (Button) this.findViewById(R.id.btn_option4);

        soundButton.setBackground(DrawableUtils.getDrawable(this,
                R.drawable.audio_quiz_enabled));

        soundOnButton.setBackground(DrawableUtils.getDrawable(this,
                R.drawable.btn_sound_on));
        pauseButton.setBackground(DrawableUtils.getDrawable(this,
                R.drawable.stop_button));
        skipButton.setBackground(DrawableUtils.getDrawable(this,
                R.drawable.skip_audio_button));
        setLabel(this, resumeButton, labels.get("lblResume"));
        setLabel(this, pausedText, labels.get("lblGamePaused"));

        // The stored game-sound preference sets the starting sound state; it defaults to on when
        // nothing is stored.
        if (prefs.getBoolean("sp_set_game_sound", true)) {
            soundEnabled = true;
            soundOnButton.setBackground(DrawableUtils.getDrawable(this,
                    R.drawable.btn_sound_on));
        } else {
            soundEnabled = false;
            soundOnButton.setBackground(DrawableUtils.getDrawable(this,
                    R.drawable.btn_sound_off));
        }
        // When this screen was reopened from the score card, the intent extra overrides the stored
        // preference. The flag is cleared at once, so only this one creation uses the extra.
        if (prefs.getBoolean("activity_call_by_scorecard", false)) {
            prefsEditor.putBoolean("activity_call_by_scorecard", false).apply();
            boolean soundStatus = getIntent().getBooleanExtra("praticular_game_sound_set", true);
            if (soundStatus) {
                soundEnabled = true;
                soundOnButton.setBackground(DrawableUtils.getDrawable(AudioGameSample1.this,
                        R.drawable.btn_sound_on));
            } else {
                soundEnabled = false;
                soundOnButton.setBackground(DrawableUtils.getDrawable(AudioGameSample1.this,
                        R.drawable.btn_sound_off));

            }
        }

        // Each control gets the same listener class with its own code from 0 to 4; the option
        // buttons get the constructor without a code.
        soundOnButton.setOnClickListener(new GameButtonClickListener(this, 0));

        pauseButton.setOnClickListener(new GameButtonClickListener(this, 1));

        resumeButton.setOnClickListener(new GameButtonClickListener(this, 2));

        skipButton.setOnClickListener(new GameButtonClickListener(this, 3));

        soundButton.setOnClickListener(new GameButtonClickListener(this, 4));
        // The loader starts only after every view is bound.
        loadTask = new QuizLoaderTask(this, 0);
        loadTask.execute();
        // loadingDialog is never assigned in this class, so it must already be set when this line
        // runs, after the task has been executed.
        loadingDialog.setOnCancelListener(new DialogCancelListener(this, 0));

    }

    @Override
    public final void onBackPressed() {
        // The dialog cannot be dismissed by tapping outside it. Yes is handled with code 1 and No
        // with code 0.
        new AlertDialog.Builder(AudioGameSample1.this)
                .setMessage(labels.get("msgExit"))
                .setPositiveButton(labels.get("lblYesAlert"),
                        new ExitGameDialogListener2(AudioGameSample1.this, 1))
                .setNegativeButton(labels.get("lblNoAlert"),
                        new ExitGameDialogListener2(AudioGameSample1.this, 0)).setCancelable(false).show();
    }

    public final void showNextQuestion() {
        // A question is shown while questionIndex is below totalQuestions; otherwise the game
        // finishes and the score card is prepared.
        if (questionIndex < totalQuestions) {

            AppUtils.enableViews(parentLayout);



            // selectedOptionIndex is reset to 0 here, not to its starting value of -1.
            selectedOptionIndex = 0;
            currentPosition = 0;
            attemptCount = 0;
            for (int i = 0; i < optionButtons.length; i++) {
                optionButtons[i].setBackgroundResource(R.drawable.game_button_blue);
            }
            // questions must hold more than questionIndex entries, or get throws
            // IndexOutOfBoundsException.
            currentQuestion = questions.get(questionIndex);
            if (!audioRequested) {
                String audioFile = currentQuestion.audioFile;
                try {
                    audioRequested = true;
                    // No separator is added between the extraction path and "voice/", so the
                    // stored path must end with one for the file to be found.
                    File a = new File(
                            this.getSharedPreferences(
                                    "com.seltavik.ld.lang.german.myPref", 0)
                                    .getString("extractionPath", "")
                                    + "voice/" + audioFile);
                    if (a.exists()) {
                        Uri uri = Uri.fromFile(a);
                        // Any earlier player is released before a new one is created, so only one
                        // MediaPlayer holds resources at a time.
                        if (mediaPlayer != null) {
                            mediaPlayer.release();
                            mediaPlayer = null;
                        }
                        soundButton.setBackground(DrawableUtils.getDrawable(this,
                                R.drawable.audio_quiz_disabl));
                        // MediaPlayer.create returns null when it cannot prepare the file. The
                        // following call then throws NullPointerException, which the general catch
                        // reports as audio not found.
                        mediaPlayer = MediaPlayer.create(this, uri);
                        mediaPlayer
                                .setOnCompletionListener(new MediaCompletionListener(
                                        this, 1));
                        mediaPlayer.start();
                    } else {
                        // When the file is missing, a dialog names the target language and the
                        // flag is reset so a later call can try again.
                        AppUtils.showAudioMissingDialog(
                                this,
                                this.getSharedPreferences(
                                        "com.seltavik.ld.lang.german.myPref", 0)
                                        .getString("target_language_name", ""));
                        audioRequested = false;
                    }
                } catch (IllegalArgumentException e) {
                    audioRequested = false;
                    e.printStackTrace();
                } catch (SecurityException e) {
                    audioRequested = false;
                    e.printStackTrace();
                } catch (IllegalStateException e) {
                    audioRequested = false;
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                    AppUtils.showMessage(AudioGameSample1.this, labels.get("msgAudioNotFound"));
                    audioRequested = false;
                }

            }
            String text = labels.get("lblSoundChampQuestionText");
            // The question number starts at 1, so questionIndex 0 shows as "1. " followed by the
            // label and a period.
            questionText.setText(questionIndex + 1 + ". "
                    + text + "" + ".");
            // The score is rounded to the nearest whole number before it is shown.
            scoreText.setText(Math.round(scoreCounter.getScore()) + "");
            // The correct answer is added to the other options and the list is shuffled. Only the
            // first four entries are shown, so options needs at least three entries or get(i)
            // throws.
            ArrayList<String> OlOptions = new ArrayList<String>();
            OlOptions.add(currentQuestion.answer);

            OlOptions.addAll(currentQuestion.options);

            Collections.shuffle(OlOptions);

            System.out.println("size of OlOptions " + OlOptions.size());

            for (int i = 0; i < 4; i++) {

                optionButtons[i].setText(AppUtils.formatName(OlOptions.get(i).toUpperCase(Locale.ENGLISH)));
                optionButtons[i]
                        .setOnClickListener(new GameButtonClickListener(this));

            }

            // tickCounter restarts at 1 for each question. The timer task first runs after 500 ms
            // and then every 1000 ms on a new Timer.
            tickCounter = 1;
            timer = new Timer();
            timer.scheduleAtFixedRate(new DelayedUiTask(this, 0), 500, 1000);
        } else {

            // The views are disabled and the timer is cancelled so no more input or ticks arrive
            // while the score card is prepared.
            AppUtils.disableViews(parentLayout);

            if (timer != null) {
                timer.cancel();
            }
            wrongAttemptsText.setText(wrongAttempts + "");
            Intent scoreCard = new Intent(this, AudioQuizScoreCardActivity.class);
            scoreCard.putExtra("totalQuestions", totalQuestionCount);
            scoreCard.putExtra("level", level);
            scoreCard.putExtra("totalTime", totalTime);
            scoreCard.putExtra("score", scoreCounter.getScore());
            scoreCard.putExtra("praticular_game_sound_set", soundEnabled);
            scoreCard.putExtra("wrongAttempts", wrongAttempts);
            // details is passed as a Serializable extra; the ArrayList of HashMaps can be
            // serialized.
            scoreCard.putExtra("details", details);
            scoreCard.putExtra("selCategory", getIntent().getIntExtra("selCategory", 0));
            scoreCard.putExtra("selGame", selectedGame);
            scoreCard.putExtra("select_audio_cat", selectedAudioCategories);
            // scoreCardLaunched makes sure the score card is launched only once, even if this
            // branch runs again.
            if (!scoreCardLaunched) {
                scoreCardLaunched = true;

                // If fewer questions were available than requested, a dialog shown before the
                // score card explains this, and AudioGameExitListener is given the prepared
                // intent. Otherwise the score card opens directly and this screen closes.
                if (totalQuestions < totalQuestionCount) {
                    new AlertDialog.Builder(AudioGameSample1.this)
                            .setMessage(labels.get("msgInsufficientQuestionInGame"))
                            .setPositiveButton(labels.get("lblOkAlert"),
                                    new AudioGameExitListener(AudioGameSample1.this, scoreCard, 0))
                            .setCancelable(false).show();
                } else {
                    startActivity(scoreCard);
                    finish();
                }
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Only the flag is set here; the overlay is shown in the next onResume.
        paused = true;
    }

    @Override
    public final void onResume() {
        // Every resume after the first shows the overlay, the paused text and the resume button,
        // and disables the game views until the resume button is used.
        if (firstResume) {
            firstResume = false;
        } else {
            transparentOverlay.setVisibility(View.VISIBLE);
            pausedText.setVisibility(View.VISIBLE);
            resumeButton.setVisibility(View.VISIBLE);
            AppUtils.disableViews(parentLayout);

        }
        super.onResume();

    }

    @Override
    public final void onStart() {
        super.onStart();

    }

    @Override
    public final void onStop() {
        super.onStop();

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The timer is cancelled and the player released here so no ticks or audio continue after
        // the activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

}
