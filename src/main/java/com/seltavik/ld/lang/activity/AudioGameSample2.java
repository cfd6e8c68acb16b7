/*
 * Runs a timed, multiple-choice audio vocabulary round. onCreate reads the round settings from the
 * launching Intent, builds a quoted category list and level limits, binds the views and control
 * listeners, then starts a QuizLoaderTask. showNextQuestionOrFinish does one of two things: it
 * sets up the next AudioQuestion with shuffled options and a fresh one-second Timer, or, once
 * questionIndex reaches totalQuestions, it packs the results into an Intent for
 * AudioQuizScoreCardActivity. The two static handlers record each finished question in details,
 * update the counters and post an AnswerDelayTask one second later. Fields are public so the
 * listener and task classes can read and change this shared game state.
 */
package com.seltavik.ld.lang.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import sound.SoundPlayer;

import com.seltavik.ld.lang.french.R;

import app.billing.LanguageCodes;

import listeners.AnswerDelayTask;
import app.listeners.AudioGameExitListener;
import listeners.AudioOptionHolder;
import app.listeners.DelayedUiTask;
import app.listeners.DialogCancelListener;
import app.listeners.ExitGameDialogListener;
import app.listeners.GameControlClickListener;
import app.listeners.QuizLoaderTask;

import app.graphics.DrawableUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;

import model.AudioQuestion;

import app.util.AppUtils;
import app.util.DatabaseHelper;
import util.ScoreCounter;

public class AudioGameSample2 extends ActionBarHomeActivity {
    public Button btnPause;
    public Button btnResume;
    public boolean isReady = false;
    public Button btnSkip;
    /**
     * Number of questions played in this round. showNextQuestionOrFinish compares it with
     * totalQuestionCount, the count requested by the Intent, and a smaller value shows the
     * insufficient-questions message before the score card.
     */
    public int totalQuestions = 0;
    public int level = 0;
    /**
     * Filled from the level in onCreate: easy or hard resource limits, or 0 and 0 when no level is
     * selected.
     */
    public int lowerLimit = 0;
    public int upperLimit = 0;
    /**
     * Reset to 1 for each new question and added to totalTime whenever a question ends, either by
     * a correct answer or by the third wrong attempt.
     */
    public int pointsPerQuestion = 1;
    public int questionIndex = 0;
    public TextView tvWrongAttempts;
    public TextView tvTime;
    public TextView tvScore;
    /**
     * Starts at -1 and is set to 0 for each question; handleCorrectAnswer acts only when this
     * reaches exactly 1, so a second correct tap on the same question changes nothing.
     */
    public int matchCount = -1;
    public int wrongAttempts = 0;
    public int totalTime = 0;
    public StringBuffer selectedCategories;
    public int selectedGameId = 0;
    /**
     * Wrong attempts counted on the current question; the third one ends the question.
     */
    public int currentAttempts = 0;
    public Button[] optionButtons;
    public ArrayList<AudioQuestion> questionList;
    public AudioQuestion currentQuestion;
    public boolean isLocked = false;
    public boolean isFirstResume = true;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public MediaPlayer mediaPlayer;
    public ScoreCounter scoreTracker;
    public SoundPlayer soundPlayer;
    public ArrayList details;
    public Button btnSound;
    public boolean soundOn = true;
    public ArrayList selectedAudioCategories;
    public ArrayList categoryList;
    public HashMap<String, String> translations;
    public TextView tvQuestion;
    public TextView tvPaused;
    public Button btnSoundOn;
    public ImageView ivTransparent;
    public QuizLoaderTask loadTask = null;
    public ProgressDialog progressDialog;
    public LinearLayout parentLayout;
    public boolean isFinishing = false;
    /**
     * Static count of taps on the current question, correct and counted wrong ones alike, passed
     * to ScoreCounter.addScore. It is reset to 0 for each new question and after the third wrong
     * attempt.
     */
    public static int matchAttempts = 0;
    public Timer questionTimer;
    public int totalQuestionCount = 0;

    /**
     * One label per option, indexed in step with optionButtons; both arrays hold four entries.
     */
    public TextView[] optionLabels;
    /**
     * Per-option answered flags, all cleared when a new question is shown.
     */
    public boolean answeredFirst = false;
    public boolean answeredSecond = false;
    public boolean answeredThird = false;
    public boolean answeredFourth = false;

    /**
     * Plays the right-answer sound when sound is on, then finishes the question only on the first
     * correct tap. Example: one counted wrong tap followed by a correct one makes matchAttempts 2,
     * and 2 is the value given to addScore.
     */
    public static void handleCorrectAnswer(AudioGameSample2 game) {
        if (game.soundOn) {
            game.soundPlayer.play(R.raw.right);
        }
        game.matchCount++;
         matchAttempts++;
        System.out.println("buttonClick matchfound :- "+game.currentAttempts);
        if (game.matchCount == 1) {
            // The entry is inserted at questionIndex before the index is incremented, so details
            // stays in question order as "word|answer|true".
            game.details.add(game.questionIndex, game.currentQuestion.word + "|" + game.currentQuestion.answer + "|true");
            // Inputs stay disabled until showNextQuestionOrFinish re-enables them, which blocks
            // further taps during the one-second delay.
            AppUtils.disableViews(game.parentLayout);
            game.questionIndex++;
            game.totalTime += game.pointsPerQuestion;
            // The timer is cancelled here because showNextQuestionOrFinish always creates a new
            // one for the next question.
            game.questionTimer.cancel();
            game.scoreTracker.addScore(matchAttempts);
            // Posts AnswerDelayTask with 0 on the calling thread's Handler after one second; the
            // wrong-answer path posts it with 1.
            new Handler().postDelayed(new AnswerDelayTask(game, 0), 1000L);
        }
    }

    /**
     * Only countAttempt == 1 counts the tap; any other value just refreshes the wrong-attempts
     * label and replays the wrong sound.
     */
    public static void handleWrongAnswer(AudioGameSample2 game, int countAttempt) {
        if (countAttempt == 1) {
            game.currentAttempts++;
            game.wrongAttempts++;
             matchAttempts++;
        }
        game.tvWrongAttempts.setText(game.wrongAttempts + "");
        if (game.soundOn) {
            game.soundPlayer.play(R.raw.wrong);
        }
        System.out.println("buttonClick matchnotfound :- "+game.currentAttempts);
        // the question is given up after three wrong attempts
        if (game.currentAttempts == 3) {
            // The given-up question is recorded as "word|answer|false" at the same index position
            // as correct answers.
            game.details.add(game.questionIndex, game.currentQuestion.word + "|" + game.currentQuestion.answer + "|false");
            // Reset here so the tap count never carries into the next question's score.
            matchAttempts = 0;
            AppUtils.disableViews(game.parentLayout);
            game.questionIndex++;
            game.totalTime += game.pointsPerQuestion;
            game.questionTimer.cancel();
            new Handler().postDelayed(new AnswerDelayTask(game, 1), 1000L);
        }
    }

    /**
     * Either ends the round or prepares the next question; the static answer handlers and the
     * delayed tasks they post lead back here.
     */
    public final void showNextQuestionOrFinish() {
        // The round ends when questionIndex, incremented once per finished question, reaches
        // totalQuestions.
        if (this.questionIndex >= this.totalQuestions) {
            AppUtils.disableViews(this.parentLayout);
            Timer timer = this.questionTimer;
            if (timer != null) {
                timer.cancel();
            }

            Intent intent = new Intent(this, AudioQuizScoreCardActivity.class);

            intent.putExtra("totalQuestions", this.totalQuestionCount);
            intent.putExtra("level", this.level);
            intent.putExtra("totalTime", this.totalTime);
            intent.putExtra("score", this.scoreTracker.getScore());
            intent.putExtra("wrongAttempts", this.wrongAttempts);
            intent.putExtra("details", this.details);

            intent.putExtra("praticular_game_sound_set", this.soundOn);
            intent.putExtra("selCategory", getIntent().getIntExtra("selCategory", 0));
            intent.putExtra("selGame", this.selectedGameId);
            intent.putExtra("select_audio_cat", this.selectedAudioCategories);

            System.out.println("selected game id : " + this.selectedGameId);
            // The isFinishing guard makes sure the score card is started, or the dialog shown, at
            // most once even if this method runs again.
            if (!this.isFinishing) {
                this.isFinishing = true;
                // Example: 10 questions requested but totalQuestions is 7, so the dialog is shown
                // and AudioGameExitListener receives the prepared Intent; with equal counts the
                // score card starts at once.
                if (this.totalQuestions < this.totalQuestionCount) {
                    new AlertDialog.Builder(this).setMessage(this.translations.get("msgInsufficientQuestionInGame")).setPositiveButton(this.translations.get("lblOkAlert"), new AudioGameExitListener(this, intent, 1)).setCancelable(false).show();
                } else {
                    startActivity(intent);
                    finish();
                }
            }
        } else {
            // The next question starts with inputs enabled and the per-question counters cleared.
            AppUtils.enableViews(this.parentLayout);
            this.matchCount = 0;
            this.currentAttempts = 0;
            System.out.println("buttonClick quiz :- "+this.currentAttempts);
             matchAttempts = 0;

            // reset option labels
            for (int iIndex = 0; iIndex < optionButtons.length; iIndex++) {
                optionLabels[iIndex].setBackground((DrawableUtils.getDrawable(this, R.drawable.audio_options_disable)));
                optionLabels[iIndex].setVisibility(View.GONE);

                // set default select option
                optionLabels[iIndex].setBackgroundResource(R.drawable.unfilled_button);
                optionLabels[iIndex].setTextColor(getResources().getColor(R.color.audio_text_darkgrey_white));
                setLabel(this, optionLabels[iIndex], translations.get("lblAudioGameSelectButton"));
            }


            // questionList must hold at least totalQuestions entries by now, or this get throws
            // IndexOutOfBoundsException.
            this.currentQuestion = (AudioQuestion) this.questionList.get(this.questionIndex);

            // no option answered yet
            this.answeredFirst = false;
            this.answeredSecond = false;
            this.answeredThird = false;
            this.answeredFourth = false;


            String word = translations.get("lblSoundDiceQuestionText");
            String questionText = "";
            // The text is built only when the label contains the translation identifier; otherwise
            // the question line is left empty. Example: questionIndex 2 gives the prefix "3. ",
            // the identifier is replaced by the word in single quotes, and a period is appended.
            if (word.contains(getString(R.string.translation_identifier))) {
                questionText = (this.questionIndex + 1) + ". " + word.replace(getString(R.string.translation_identifier), "'" + this.currentQuestion.word + "'") + ".";
            }

            this.tvQuestion.setText(questionText);
            this.tvScore.setText(Math.round(this.scoreTracker.getScore()) + "");
            // The correct answer plus the question's other options are shuffled together, so the
            // answer's position changes each time. All eight listeners share this one list.
            ArrayList options = new ArrayList();
            options.add(this.currentQuestion.answer);
            options.addAll(this.currentQuestion.options);
            Collections.shuffle(options);

            System.out.println("size of OlOptions " + options.size());
            // Each AudioOptionHolder gets the same list and a different integer; buttons get 6, 7,
            // 0, 1 and labels get 2 to 5.
            this.optionButtons[0].setOnClickListener(new AudioOptionHolder(this, options, 6));
            this.optionButtons[1].setOnClickListener(new AudioOptionHolder(this, options, 7));
            this.optionButtons[2].setOnClickListener(new AudioOptionHolder(this, options, 0));
            this.optionButtons[3].setOnClickListener(new AudioOptionHolder(this, options, 1));


            this.optionLabels[0].setOnClickListener(new AudioOptionHolder(this, options, 2));
            this.optionLabels[1].setOnClickListener(new AudioOptionHolder(this, options, 3));
            this.optionLabels[2].setOnClickListener(new AudioOptionHolder(this, options, 4));
            this.optionLabels[3].setOnClickListener(new AudioOptionHolder(this, options, 5));

            this.pointsPerQuestion = 1;
            // A new Timer is needed because a cancelled java.util.Timer cannot schedule tasks
            // again.
            this.questionTimer = new Timer();
            // DelayedUiTask first runs after half a second, then once every second until the
            // question ends.
            this.questionTimer.scheduleAtFixedRate(new DelayedUiTask(this, 1), 500L, 1000L);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        AppUtils.initialize();
        // A status of 0 restarts the app and returns before setContentView, so no view fields are
        // bound on that path.
        if (AppUtils.status == 0) {
            AppUtils.restartApp(this);
            finish();
            return;
        } else {
            AppUtils.getInstance(this).getClass();
            AppUtils.trackScreen("sound_dice_page");

            this.prefs = getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
            this.prefsEditor = this.prefs.edit();
            this.questionList = new ArrayList();
            this.scoreTracker = new ScoreCounter(0);
            this.details = new ArrayList();
            this.soundPlayer = new SoundPlayer(this);
            this.translations = getLabels();

            this.totalQuestions = getIntent().getIntExtra("totalQuestions", getResources().getInteger(R.integer.default_questions));
            // Keeps the requested count, so the comparison in showNextQuestionOrFinish still works
            // if totalQuestions is later lowered.
            this.totalQuestionCount = this.totalQuestions;
            this.level = getIntent().getIntExtra("level", getResources().getInteger(R.integer.default_level));
            this.selectedGameId = getIntent().getIntExtra("selGame", 0);
            this.selectedAudioCategories = (ArrayList) getIntent().getSerializableExtra("select_audio_cat");
            this.categoryList = new ArrayList();
            // With no categories passed in, all categories come from DatabaseHelper.
            if (this.selectedAudioCategories == null || this.selectedAudioCategories.size() <= 0) {
                DatabaseHelper.getInstance(this).getClass();
                this.categoryList = DatabaseHelper.getCategories();
            } else {
                this.categoryList = this.selectedAudioCategories;
            }
            System.out.println("category list size before :- " + this.categoryList.size());
            // Checks the first three LanguageCodes entries. If the base or target language matches
            // one of them and there are at least 76 categories, the list is replaced by the
            // reduced set; LanguageCodes.codes must therefore have at least three entries.
            for (int i = 0; i < 3; i++) {
                if ((LanguageCodes.codes[i].equalsIgnoreCase(AppUtils.baseLanguage) || LanguageCodes.codes[i].equalsIgnoreCase(AppUtils.targetLanguage)) && this.categoryList.size() >= 76) {
                    DatabaseHelper.getInstance(this).getClass();
                    this.categoryList = DatabaseHelper.getReducedCategories(this);
                }
            }
            System.out.println("category list size after :- " + this.categoryList.size());
            // Builds a comma-separated quoted list, e.g. ["food", "animals"] becomes
            // 'FOOD','ANIMALS'; an empty list leaves the buffer empty. Locale.ENGLISH keeps
            // uppercasing independent of the device locale.
            this.selectedCategories = new StringBuffer();
            for (int i = 0; i < this.categoryList.size(); i++) {
                if (i == this.categoryList.size() - 1) {
                    this.selectedCategories.append("'" + ((String) this.categoryList.get(i)).toUpperCase(Locale.ENGLISH) + "'");
                } else {
                    this.selectedCategories.append("'" + ((String) this.categoryList.get(i)).toUpperCase(Locale.ENGLISH) + "',");
                }
            }
            System.out.println("selected categories : = " + this.selectedCategories);
            // Level 1 and any unmatched level use the easy limits, level 2 uses the hard limits,
            // and the no_level_selected value gives 0 and 0. If that resource equals 1 or 2, the
            // earlier branches take it first.
            int selectedLevel = this.level;
            if (selectedLevel != 1) {
                if (selectedLevel == 2) {
                    this.lowerLimit = getResources().getInteger(R.integer.hard_lower_limit);
                    this.upperLimit = getResources().getInteger(R.integer.hard_upper_limit);
                } else if (selectedLevel == getResources().getInteger(R.integer.no_level_selected)) {
                    this.lowerLimit = 0;
                    this.upperLimit = 0;
                } else {
                    this.lowerLimit = getResources().getInteger(R.integer.easy_lower_limit);
                    this.upperLimit = getResources().getInteger(R.integer.easy_upper_limit);
                }
            } else {
                this.lowerLimit = getResources().getInteger(R.integer.easy_lower_limit);
                this.upperLimit = getResources().getInteger(R.integer.easy_upper_limit);
            }
        }
        setContentView(R.layout.activity_audiogame_sample2);
        loadBannerAd();
        Toolbar toolbar = (Toolbar) findViewById(R.id.custom_toolbar);
        setupToolbar(this.translations.get("lblAudioGameSoundDIce"), toolbar);

        this.optionButtons = new Button[4];
        this.optionLabels = new TextView[4];

        // initialize variables

        tvWrongAttempts = (TextView) findViewById(R.id.tv_wrong_attempts);
        tvQuestion = (TextView) findViewById(R.id.tv_question);

        // set the zero
        tvWrongAttempts.setText(wrongAttempts+"");
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvScore = (TextView) findViewById(R.id.tv_score);
        btnSkip = (Button) findViewById(R.id.btn_skip);
        btnSound = (Button) findViewById(R.id.btn_sound);
        btnPause = (Button) findViewById(R.id.btn_pause);
        ivTransparent = (ImageView) findViewById(R.id.iv_transparent);
        tvPaused = (TextView) findViewById(R.id.tv_paused);
        btnResume = (Button) findViewById(R.id.btn_resume);
        btnSoundOn = (Button) findViewById(R.id.btn_sound_on);

        // set the background of buttons

        // set sound button background
        btnSound.setBackground(DrawableUtils.getDrawable(this, R.drawable.audio_quiz_enabled));
        // set sound toggle background
        btnSoundOn.setBackground(DrawableUtils.getDrawable(this, R.drawable.btn_sound_on));
        // set pause background
        btnPause.setBackground(DrawableUtils.getDrawable(this, R.drawable.stop_button));
        // skip background
        btnSkip.setBackground(DrawableUtils.getDrawable(this, R.drawable.skip_audio_button));

        this.parentLayout = (LinearLayout) findViewById(R.id.ll_parent);

        //binding options

        this.optionButtons[0] = (Button) findViewById(R.id.btn_option0);
        this.optionButtons[1] = (Button) findViewById(R.id.btn_option1);
        this.optionButtons[2] = (Button) findViewById(R.id.btn_option3);
        this.optionButtons[3] = (Button) findViewById(R.id.btn_option4);

        // initilize labels options
        optionLabels[0] = (TextView) findViewById(R.id.tv_1);
        optionLabels[1] = (TextView) findViewById(R.id.tv_2);
        optionLabels[2] = (TextView) findViewById(R.id.tv_3);
        optionLabels[3] = (TextView) findViewById(R.id.tv_4);

        //set the background

        for (int i = 0; i < optionButtons.length; i++) {
            optionButtons[i].setBackground(DrawableUtils.getDrawable(this, R.drawable.audio_option_enable));
        }

        // Each label's tag starts as the select-button text, the same text
        // showNextQuestionOrFinish writes onto the labels.
        optionLabels[0].setTag(this.translations.get("lblAudioGameSelectButton"));
        optionLabels[1].setTag(this.translations.get("lblAudioGameSelectButton"));
        optionLabels[2].setTag(this.translations.get("lblAudioGameSelectButton"));
        optionLabels[3].setTag(this.translations.get("lblAudioGameSelectButton"));


        setLabel(this, this.btnResume, this.translations.get("lblResume"));
        setLabel(this, this.tvPaused, this.translations.get("lblGamePaused"));

        // here we work forself to on off sound for whole words or particular worsheet

        if (this.prefs.getBoolean("sp_set_game_sound", true)) {
            this.soundOn = true;
            this.btnSoundOn.setBackground(DrawableUtils.getDrawable(this, R.drawable.btn_sound_on));
        } else {
            this.soundOn = false;
            this.btnSoundOn.setBackground(DrawableUtils.getDrawable(this, R.drawable.btn_sound_off));
        }

        // When this flag is set, it is cleared at once, so only this launch takes its sound
        // setting from the Intent extra instead of the preference.
        if (this.prefs.getBoolean("activity_call_by_scorecard", false)) {
            this.prefsEditor.putBoolean("activity_call_by_scorecard", false).apply();
            if (getIntent().getBooleanExtra("praticular_game_sound_set", true)) {
                this.soundOn = true;
                this.btnSoundOn.setBackground(DrawableUtils.getDrawable(this, R.drawable.btn_sound_on));
            } else {
                this.soundOn = false;
                this.btnSoundOn.setBackground(DrawableUtils.getDrawable(this, R.drawable.btn_sound_off));
            }
        }


        // One listener class handles the four controls, told apart by the codes 0 to 3.
        this.btnSoundOn.setOnClickListener(new GameControlClickListener(this, 0));
        this.btnPause.setOnClickListener(new GameControlClickListener(this, 1));
        this.btnResume.setOnClickListener(new GameControlClickListener(this, 2));
        this.btnSkip.setOnClickListener(new GameControlClickListener(this, 3));

        // The loader starts only after every view is bound. progressDialog must be assigned by the
        // time execute returns, or the cancel-listener line throws NullPointerException.
        QuizLoaderTask task = new QuizLoaderTask(this, 1);
        this.loadTask = task;
        task.execute(new Void[0]);

        this.progressDialog.setOnCancelListener(new DialogCancelListener(this, 1));
    }

    @Override
    public final void onBackPressed() {
        // Back does not leave directly: a non-cancellable dialog asks first, with
        // ExitGameDialogListener 1 for yes and 0 for no.
        new AlertDialog.Builder(this).setMessage(this.translations.get("msgExit")).setPositiveButton(this.translations.get("lblYesAlert"), new ExitGameDialogListener(this, 1)).setNegativeButton(this.translations.get("lblNoAlert"), new ExitGameDialogListener(this, 0)).setCancelable(false).show();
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
        // Cancelling the timer stops DelayedUiTask from running after the activity is gone, and
        // the media player is released and cleared.
        super.onDestroy();
        Timer timer = this.questionTimer;
        if (timer != null) {
            timer.cancel();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        // onResume also runs right after onCreate, so the first call only clears the flag. Later
        // resumes show the pause overlay and disable inputs until the resume button is used.
        if (this.isFirstResume) {
            this.isFirstResume = false;
        } else {
            // coming back to the game shows the paused overlay
            this.ivTransparent.setVisibility(View.VISIBLE);
            this.tvPaused.setVisibility(View.VISIBLE);
            this.btnResume.setVisibility(View.VISIBLE);
            AppUtils.disableViews(this.parentLayout);
        }
        super.onResume();
    }
}
