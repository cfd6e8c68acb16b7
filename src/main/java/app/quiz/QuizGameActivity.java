/*
 * A timed picture quiz: A reads the game settings from the launching intent and the preferences,
 * binds the views and listener kinds 0 to 3, and starts the question loader. Each question goes
 * through showNextQuestion, which hides the controls, shuffles the right word into the options and
 * starts the picture load. showQuestion and showResult then reveal the controls through stopGame,
 * at most once per question, because gameState guards the reveal. When questionIndex reaches
 * totalQuestions, finishGame builds the score card intent with scoreCard. The static helpers
 * chosenCategories, limit, gameSound and scoreCard take everything they need as arguments.
 */
package app.quiz;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.r_2;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.ImageScoreCardActivity;

import app.analytics.Analytics;
import app.billing.LanguageCodes;
import app.graphics.DrawableUtils;
import app.imageloader.ImageRequest;
import app.listeners.DialogCancelListener;
import app.listeners.QuizLoaderTask;
import app.listeners.TaskRunner;
import app.ui.callbacks.CallbackHub;
import app.util.AppUtils;
import app.util.DatabaseHelper;
import model.AudioQuestion;
import sound.SoundPlayer;
import tracking.EventTracker;
import util.ScoreCounter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;

/**
 * Visual Round challenge: a picture and four word buttons (GameButtonListener2), the third wrong
 * word ends the question, against a countdown; ImageGameFragment is the practice.
 */
public class QuizGameActivity extends r_2 {
    public static int staticMarker;
    /**
     * Static and reset to 0 by showNextQuestion at the start of every question, so it counts wrong
     * words for the current question only.
     */
    public static int wrongAttempts;
    public Activity activity, hostActivity;
    public HashMap<String, String> labels;
    public SharedPreferences prefs;
    public ProgressDialog progressDialog;
    public QuizLoaderTask loadingTask;
    public LinearLayout rootLayout;
    public TextView questionText, timerText, scoreText, wrongText, pausedText;
    public ImageView transparentOverlay, wordImage;
    public View pauseLayout, pauseMenu, overlayView;
    public Button soundButton, pauseButton, skipButton, resumeButton;
    /**
     * Filled in A with four views in order; showNextQuestion fills at most four words into them.
     */
    public Button[] optionButtons = new Button[4];
    public Timer timer;
    /**
     * Read by showNextQuestion at questionIndex, so it must hold at least totalQuestions entries
     * before the index reaches that count.
     */
    public ArrayList<AudioQuestion> questions = new ArrayList<>();
    /**
     * Passed unchanged to the score card as the "details" extra.
     */
    public ArrayList results = new ArrayList();
    public StringBuffer selectedCategories;
    public AudioQuestion currentQuestion;
    public ScoreCounter scoreKeeper = new ScoreCounter(0);
    public SoundPlayer soundPlayer;
    public String imageDirectory;
    /**
     * gameState is 0 while a question's controls are hidden and 1 once stopGame has shown them.
     * remainingSeconds is the time left; finishGame subtracts it from the full budget.
     */
    public int gameType, level, lowerLimit, upperLimit, totalQuestions, requestedQuestions, questionIndex, clickCount,
            correctClicks, wrongCount, gameState, remainingSeconds;
    /**
     * scoreCardShown lets finishGame open the score card only once; firstResume keeps the first
     * call of L from showing the pause overlay.
     */
    public boolean paused = true, isSoundOn = true, canSkip, timeExpired, stopped, isFinished, isTimeUp, isGameOver,
            firstResume = true, scoreCardShown;

    /**
     * Keeps the context as both activity fields; the cast throws ClassCastException if the context
     * is not an Activity.
     */
    @Override
    public final void D(Context context) {
        hostActivity = activity = (Activity) context;
    }

    /**
     * Inflates the picture game layout without attaching it (false); the caller attaches the
     * returned view.
     */
    @Override
    public final View F(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(com.seltavik.ld.lang.french.R.layout.fragment_image, container, false);
    }

    @Override
    public final void A(Bundle bundle) {
        P = true;
        hostActivity = activity = i();
        labels = ActionBarHomeActivity.getLabels();
        soundPlayer = new SoundPlayer(activity);
        // The same preferences file that AppUtils.PREFS names, so settings such as extractionPath
        // are shared.
        prefs = activity.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0);
        imageDirectory = prefs.getString("extractionPath", "") + "voice/";
        // With no "selGame" extra the game type is 10; the value goes back out in the score card
        // intent.
        gameType = activity.getIntent().getIntExtra("selGame", 10);
        selectedCategories = chosenCategories(activity);
        // Both counts start from the same extra. requestedQuestions keeps the number asked for, so
        // finishGame can tell when totalQuestions ended up lower.
        requestedQuestions = totalQuestions = Analytics.getIntExtra(activity, com.seltavik.ld.lang.french.R.integer.default_questions, activity.getIntent(), "totalQuestions");
        level = Analytics.getIntExtra(activity, com.seltavik.ld.lang.french.R.integer.default_level, activity.getIntent(), "level");
        // The word-length bounds for the level; both are 0 when no level was selected (see limit).
        lowerLimit = limit(activity, level, false);
        upperLimit = limit(activity, level, true);
        // 15 seconds per question; for example, 10 questions give a 150-second budget.
        remainingSeconds = totalQuestions * 15;
        rootLayout = (LinearLayout) R.findViewById(com.seltavik.ld.lang.french.R.id.ll_parent);
        questionText = (TextView) R.findViewById(com.seltavik.ld.lang.french.R.id.tv_question);
        timerText = (TextView) R.findViewById(com.seltavik.ld.lang.french.R.id.tv_time);
        scoreText = (TextView) R.findViewById(com.seltavik.ld.lang.french.R.id.tv_score);
        wrongText = (TextView) R.findViewById(com.seltavik.ld.lang.french.R.id.tv_wrong_attempts);
        // The chained assignment makes overlayView the same view as pausedText.
        overlayView = pausedText = (TextView) R.findViewById(com.seltavik.ld.lang.french.R.id.tv_paused);
        // pauseLayout and transparentOverlay refer to one ImageView, as do pauseMenu and
        // resumeButton a few lines down.
        pauseLayout = transparentOverlay = (ImageView) R.findViewById(com.seltavik.ld.lang.french.R.id.iv_transparent);
        wordImage = (ImageView) R.findViewById(com.seltavik.ld.lang.french.R.id.image_word);
        soundButton = (Button) R.findViewById(com.seltavik.ld.lang.french.R.id.btn_sound);
        pauseButton = (Button) R.findViewById(com.seltavik.ld.lang.french.R.id.btn_pause);
        skipButton = (Button) R.findViewById(com.seltavik.ld.lang.french.R.id.btn_skip);
        pauseMenu = resumeButton = (Button) R.findViewById(com.seltavik.ld.lang.french.R.id.btn_resume);
        optionButtons[0] = (Button) R.findViewById(com.seltavik.ld.lang.french.R.id.btn_option0);
        optionButtons[1] = (Button) R.findViewById(com.seltavik.ld.lang.french.R.id.btn_option1);
        optionButtons[2] = (Button) R.findViewById(com.seltavik.ld.lang.french.R.id.btn_option3);
        optionButtons[3] = (Button) R.findViewById(com.seltavik.ld.lang.french.R.id.btn_option4);
        resumeButton.setText(labels.get("lblResume"));
        pausedText.setText(labels.get("lblGamePaused"));
        wrongText.setText("0");
        // Reads the sound state and paints the sound button before its click listener is attached
        // below.
        isSoundOn = gameSound(activity, prefs, soundButton);
        // The listener kind picks the action: 0 sound, 1 pause, 2 resume, 3 skip.
        soundButton.setOnClickListener(new GameButtonListener2(this, 0));
        pauseButton.setOnClickListener(new GameButtonListener2(this, 1));
        resumeButton.setOnClickListener(new GameButtonListener2(this, 2));
        skipButton.setOnClickListener(new GameButtonListener2(this, 3));
        // The loader starts only after every view and field above is set, because it works on this
        // object.
        loadingTask = new QuizLoaderTask(this, 4);
        loadingTask.execute(new Void[0]);
        progressDialog.setOnCancelListener(new DialogCancelListener(this, 7));
    }

    /** The categories chosen for the games as 'A','B' (as ImageGameFragment), the short list for large sets. */
    public static StringBuffer chosenCategories(Activity activity) {
        // Starts from the full category list and may switch it to the reduced list, depending on
        // the chosen languages.
        ArrayList<String> categories = DatabaseHelper.getCategories();
        for (int k = 0; k < 3; k++) {
            // For each of the first three language codes, if either chosen language matches and
            // the current list has at least 76 entries, the reduced list replaces it.
            if ((LanguageCodes.codes[k].equalsIgnoreCase(AppUtils.baseLanguage) || LanguageCodes.codes[k].equalsIgnoreCase(AppUtils.targetLanguage)) && categories.size() >= 76) {
                categories = DatabaseHelper.getReducedCategories(activity);
            }
        }
        StringBuffer selected = new StringBuffer();
        // Builds an SQL-style quoted list; for example, ["animals","food"] gives 'ANIMALS','FOOD'.
        // An empty list gives an empty buffer.
        for (int k = 0; k < categories.size(); k++) {
            selected.append((k == 0 ? "'" : ",'") + categories.get(k).toUpperCase(Locale.ENGLISH) + "'");
        }
        return selected;
    }

    /** The level's lower or upper word length (easy for any level but hard; none without a level). */
    public static int limit(Activity activity, int level, boolean upper) {
        // The "no level" resource value makes both bounds 0.
        if (level == activity.getResources().getInteger(com.seltavik.ld.lang.french.R.integer.no_level_selected)) {
            return 0;
        }
        // Only level 2 reads the hard bounds; every other level uses the easy ones.
        boolean hard = level == 2;
        return activity.getResources().getInteger(upper ? (hard ? com.seltavik.ld.lang.french.R.integer.hard_upper_limit : com.seltavik.ld.lang.french.R.integer.easy_upper_limit)
                : (hard ? com.seltavik.ld.lang.french.R.integer.hard_lower_limit : com.seltavik.ld.lang.french.R.integer.easy_lower_limit));
    }

    /** The saved game sound, overridden once by the score card's extra; the sound button shows it. */
    public static boolean gameSound(Activity activity, SharedPreferences prefs, Button soundButton) {
        // The stored sound setting defaults to on.
        boolean on = prefs.getBoolean("sp_set_game_sound", true);
        // The score card flag is cleared as soon as it is read, so the intent extra overrides the
        // stored setting for a single launch only. The extra itself defaults to on.
        if (prefs.getBoolean("activity_call_by_scorecard", false)) {
            prefs.edit().putBoolean("activity_call_by_scorecard", false).apply();
            on = activity.getIntent().getBooleanExtra("praticular_game_sound_set", true);
        }
        // The button background always matches the returned state.
        soundButton.setBackground(DrawableUtils.getDrawable(activity, on ? com.seltavik.ld.lang.french.R.drawable.btn_sound_on : com.seltavik.ld.lang.french.R.drawable.btn_sound_off));
        return on;
    }

    /** The score card with what the games hand it. */
    public static Intent scoreCard(Activity activity, Class<?> card, int totalQuestions, int level, int totalTime, float score,
                                   int wrongAttempts, ArrayList details, boolean sound, int selCategory, int selGame) {
        // The extra keys are the ones A and gameSound read, among them "totalQuestions", "level",
        // "selGame" and the sound key.
        Intent intent = new Intent(activity, card);
        intent.putExtra("totalQuestions", totalQuestions);
        intent.putExtra("level", level);
        intent.putExtra("totalTime", totalTime);
        intent.putExtra("score", score);
        intent.putExtra("wrongAttempts", wrongAttempts);
        intent.putExtra("details", details);
        intent.putExtra("praticular_game_sound_set", sound);
        intent.putExtra("selCategory", selCategory);
        intent.putExtra("selGame", selGame);
        return intent;
    }

    @Override
    public final void L() {
        // The first call only clears firstResume. Each later call marks the game paused and shows
        // the overlay, the paused text and the resume button.
        if (firstResume) {
            firstResume = false;
        } else {
            paused = true;
            transparentOverlay.setVisibility(View.VISIBLE);
            pausedText.setVisibility(View.VISIBLE);
            resumeButton.setVisibility(View.VISIBLE);
        }
        P = true;
    }

    @Override
    public final void K() {
        // Marks the game paused without changing any views; L shows the overlay on the next call.
        P = true;
        paused = true;
    }

    @Override
    public final void G() {
        P = true;
        // Cancels the timer when one exists; stopped records that this step has run.
        stopped = true;
        if (timer != null) {
            timer.cancel();
        }
    }

    /** Shows the picture and words of the question at questionIndex, or ends the game. */
    public final void showNextQuestion() {
        // Ends the game once every question has been shown; for example, with 10 questions the
        // call at index 10 finishes instead of reading questions.get(10).
        if (questionIndex >= totalQuestions) {
            finishGame();
            return;
        }
        // Hides the old picture and buttons before the new content arrives, so the new words never
        // appear next to the previous picture.
        disableOptions();
        currentQuestion = questions.get(questionIndex);
        // Per-question counters start again from zero, and gameState 0 lets the next showQuestion
        // call reveal the controls.
        wrongAttempts = 0;
        clickCount = 0;
        correctClicks = 0;
        gameState = 0;
        isTimeUp = false;
        // The question number is 1-based, for example "3. " for index 2.
        questionText.setText((questionIndex + 1) + ". " + labels.get("lblImageBasedQuizQuestion"));
        // The score is rounded to a whole number for display.
        scoreText.setText("" + Math.round(scoreKeeper.getScore()));
        ArrayList words = new ArrayList();
        words.add(currentQuestion.word);
        words.addAll(currentQuestion.options);
        // Shuffling puts the correct word at a random button; it is added first, then the options.
        Collections.shuffle(words);
        for (int k = 0; k < optionButtons.length; k++) {
            // With fewer than four words, the extra buttons are left blank but stay enabled.
            optionButtons[k].setText(k < words.size() ? AppUtils.formatName((String) words.get(k)) : "");
            optionButtons[k].setBackgroundResource(com.seltavik.ld.lang.french.R.drawable.game_button_blue);
            optionButtons[k].setEnabled(true);
            // Each question gets fresh listeners for every option button.
            optionButtons[k].setOnClickListener(new GameButtonListener2(this));
        }
        // A local picture by key first; otherwise the download, spaces escaped.
        String key = String.valueOf(currentQuestion.key);
        // Uses the file named by the question key in imageDirectory when it exists; otherwise the
        // picture is requested from the remote path, with spaces encoded as %20.
        File file = new File(imageDirectory + key);
        ImageRequest request = file.exists() ? EventTracker.get().load(file) : EventTracker.get().load("https://storage.example/quiz-images/" + key.replaceAll(" ", "%20"));
        request.tag("ImageGametag");
        request.into(wordImage, new CallbackHub(this, 19));
        // Posts a task of kind 15 to run 2000 ms after the question is set up.
        new Handler().postDelayed(new TaskRunner(this, 15), 2000);
    }

    public final void disableOptions() {
        for (Button option : optionButtons) {
            option.setVisibility(View.INVISIBLE);
        }
        wordImage.setVisibility(View.INVISIBLE);
        // Skip stays disabled until stopGame re-enables it, so a question cannot be skipped before
        // its controls appear.
        skipButton.setEnabled(false);
    }

    /** The picture is there (or the wait is over): the words can be answered. */
    public final void stopGame() {
        // gameState 1 marks the controls as shown, so repeated showQuestion calls for this
        // question do nothing.
        gameState = 1;
        canSkip = true;
        skipButton.setEnabled(true);
        wordImage.setVisibility(View.VISIBLE);
        for (Button option : optionButtons) {
            option.setVisibility(View.VISIBLE);
        }
    }

    public static void showQuestion(QuizGameActivity game) {
        // Reveals the controls only once per question, whichever event arrives first.
        if (game.gameState != 1) {
            game.stopGame();
        }
    }

    /** The picture failed to load: the words are shown without it. */
    public static void showResult(QuizGameActivity game) {
        // Takes the same path as showQuestion, so the words appear even without a picture.
        showQuestion(game);
    }

    /** Opens the picture score card, after the too-few-questions message when needed. */
    public final void finishGame() {
        // The timer is cancelled on every call, even a repeated one.
        if (timer != null) {
            timer.cancel();
        }
        // The score card opens only once, and not at all after activity has become null.
        if (scoreCardShown || activity == null) {
            return;
        }
        scoreCardShown = isFinished = true;
        // Disables every view under rootLayout so nothing can be tapped while the game ends.
        AppUtils.disableViews(rootLayout);
        // The time taken is the full budget minus what remains; for example, 10 requested
        // questions with 40 seconds left give 150 − 40 = 110.
        Intent intent = scoreCard(activity, ImageScoreCardActivity.class, requestedQuestions, level, requestedQuestions * 15 - remainingSeconds,
                scoreKeeper.getScore(), wrongCount, results, isSoundOn, activity.getIntent().getIntExtra("selCategory", 0), gameType);
        // When fewer questions were available than requested, the intent goes to the alert's
        // button listener, and the method returns without finishing.
        if (totalQuestions < requestedQuestions) {
            new AlertDialog.Builder(activity).setMessage(labels.get("msgInsufficientQuestionInGame")).setPositiveButton(labels.get("lblOkAlert"), new DialogActionListener(this, intent, 2)).setCancelable(false).show();
            return;
        }
        // Otherwise the intent goes to Z, and the host activity is finished.
        Z(intent);
        activity.finish();
    }
}
