/*
 * Runs a picture quiz fragment: each question shows a word and four images, one of which carries
 * the question's key. Setup in A reads settings from the intent and preferences, wires the control
 * buttons and starts QuizLoaderTask; nextQuestion then shows questions in order, loading each
 * picture from the local voice directory or the network and starting a per-second timer task.
 * startGame opens answers by setting answerState to 1, and finishGame, reached once questionIndex
 * reaches totalQuestions, builds the score card intent. The challenge flag switches the task,
 * callback and timer kinds and how the final time is computed.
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
import app.bridge.MultiTypeCallback;
import app.bridge.WordQuizFragment;
import app.imageloader.ImageRequest;
import app.listeners.DelayedUiTask;
import app.listeners.DialogCancelListener;
import app.listeners.QuizLoaderTask;
import app.ui.callbacks.CallbackHub;
import app.util.AppUtils;
import model.AudioQuestion;
import sound.SoundPlayer;
import tracking.EventTracker;
import util.ScoreCounter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Timer;

/**
 * Guess-the-Visual practice: the word is shown with four pictures, and the picture whose key is the
 * word's key is the answer (ImageGameButtonListener). The time counts up. LevelQuizActivity is the
 * challenge, with a countdown.
 */
public class ImageQuizGame extends r_2 {
    /**
     * Static, so it is shared by every instance; nextQuestion resets it to 0 for each question.
     */
    public static int globalWrongCount;
    /**
     * Selects challenge behaviour: loader kind 6 rather than 7, cancel kind 13 rather than 14,
     * timer kind 11 rather than 12, and a total time taken from the countdown.
     */
    public boolean challenge;
    public Activity activity, hostActivity;
    public HashMap<String, String> labels;
    public SharedPreferences prefs;
    public ProgressDialog progressDialog;
    public QuizLoaderTask loadingTask;
    public LinearLayout rootLayout;
    public TextView questionText, timerText, timeText, scoreText, wrongAttemptsText, pausedText;
    public ImageView transparentOverlay;
    public ImageView[] optionButtons = new ImageView[4];
    public Button soundButton, pauseButton, skipButton, resumeButton, skipView;
    public Timer countdownTimer;
    public ArrayList<AudioQuestion> questions = new ArrayList<>();
    /**
     * answerDetails is handed to the score card as it stands; optionLabels holds this question's
     * shuffled keys in button order.
     */
    public ArrayList answerDetails = new ArrayList(), optionLabels;
    public StringBuffer selectedCategories;
    public AudioQuestion currentQuestion;
    public ScoreCounter scoreTracker = new ScoreCounter(0);
    public SoundPlayer soundPlayer;
    public String imageDirectory;
    /**
     * questionPoints starts at 10; timeLeft gets 15 s per question during setup.
     */
    public int gameType, level, lowerLimit, upperLimit, totalQuestions, requestedQuestions, questionIndex, clickCount,
            correctCount, wrongCount, answerState, totalScore, questionPoints = 10, elapsedTime, timeLeft, totalTime;
    /**
     * paused starts true; firstResume lets L skip the paused overlay the first time it runs.
     */
    public boolean paused = true, isStopped, gameSoundOn = true, skipAllowed, dialogShown, networkErrorShown, retryPending,
            running, timedOut, firstResume = true, scoreCardShown;

    @Override
    public final void D(Context context) {
        // activity and hostActivity are both set to the same object here and again in A.
        hostActivity = activity = (Activity) context;
    }

    @Override
    public final View F(LayoutInflater inflater, ViewGroup container) {
        // Inflates fragment_text_image without attaching it to the container.
        return inflater.inflate(com.seltavik.ld.lang.french.R.layout.fragment_text_image, container, false);
    }

    @Override
    public final void A(Bundle bundle) {
        P = true;
        hostActivity = activity = i();
        labels = ActionBarHomeActivity.getLabels();
        soundPlayer = new SoundPlayer(activity);
        prefs = activity.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0);
        // Local pictures are looked up under the saved extractionPath followed by "voice/".
        imageDirectory = prefs.getString("extractionPath", "") + "voice/";
        // selGame defaults to 13 when the intent carries none.
        gameType = activity.getIntent().getIntExtra("selGame", 13);
        selectedCategories = QuizGameActivity.chosenCategories(activity);
        // requestedQuestions keeps the asked-for count; finishGame shows the too-few-questions
        // message when totalQuestions ends up below it.
        requestedQuestions = totalQuestions = Analytics.getIntExtra(activity, com.seltavik.ld.lang.french.R.integer.default_questions, activity.getIntent(), "totalQuestions");
        level = Analytics.getIntExtra(activity, com.seltavik.ld.lang.french.R.integer.default_level, activity.getIntent(), "level");
        // The level gives both bounds: false asks for the lower one, true for the upper.
        lowerLimit = QuizGameActivity.limit(activity, level, false);
        upperLimit = QuizGameActivity.limit(activity, level, true);
        // Fifteen seconds per question: 10 questions give a 150 s budget.
        timeLeft = totalQuestions * 15;
        rootLayout = (LinearLayout) R.findViewById(com.seltavik.ld.lang.french.R.id.ll_parent);
        questionText = (TextView) R.findViewById(com.seltavik.ld.lang.french.R.id.tv_question);
        timeText = timerText = (TextView) R.findViewById(com.seltavik.ld.lang.french.R.id.tv_time);
        scoreText = (TextView) R.findViewById(com.seltavik.ld.lang.french.R.id.tv_score);
        wrongAttemptsText = (TextView) R.findViewById(com.seltavik.ld.lang.french.R.id.tv_wrong_attempts);
        pausedText = (TextView) R.findViewById(com.seltavik.ld.lang.french.R.id.tv_paused);
        transparentOverlay = (ImageView) R.findViewById(com.seltavik.ld.lang.french.R.id.iv_transparent);
        soundButton = (Button) R.findViewById(com.seltavik.ld.lang.french.R.id.btn_sound);
        pauseButton = (Button) R.findViewById(com.seltavik.ld.lang.french.R.id.btn_pause);
        skipView = (Button) R.findViewById(com.seltavik.ld.lang.french.R.id.btn_skip);
        // The listener's pause and resume show and hide "skipButton": that is the resume button.
        skipButton = resumeButton = (Button) R.findViewById(com.seltavik.ld.lang.french.R.id.btn_resume);
        optionButtons[0] = (ImageView) R.findViewById(com.seltavik.ld.lang.french.R.id.iv_option0);
        optionButtons[1] = (ImageView) R.findViewById(com.seltavik.ld.lang.french.R.id.iv_option1);
        optionButtons[2] = (ImageView) R.findViewById(com.seltavik.ld.lang.french.R.id.iv_option2);
        optionButtons[3] = (ImageView) R.findViewById(com.seltavik.ld.lang.french.R.id.iv_option3);
        resumeButton.setText(labels.get("lblResume"));
        pausedText.setText(labels.get("lblGamePaused"));
        wrongAttemptsText.setText("0");
        // gameSoundOn starts from QuizGameActivity.gameSound, which is given the preferences and
        // the sound button.
        gameSoundOn = QuizGameActivity.gameSound(activity, prefs, soundButton);
        soundButton.setOnClickListener(new ImageGameButtonListener(this, 0));
        pauseButton.setOnClickListener(new ImageGameButtonListener(this, 1));
        resumeButton.setOnClickListener(new ImageGameButtonListener(this, 2));
        skipView.setOnClickListener(new ImageGameButtonListener(this, 3));
        // Questions are loaded by QuizLoaderTask, kind 6 in challenge and 7 in practice;
        // nextQuestion reads from questions, so they must be loaded before it runs.
        loadingTask = new QuizLoaderTask(this, challenge ? 6 : 7);
        loadingTask.execute(new Void[0]);
        // Cancelling the progress dialog goes to DialogCancelListener, kind 13 in challenge and 14
        // in practice; progressDialog has to be non-null at this point.
        progressDialog.setOnCancelListener(new DialogCancelListener(this, challenge ? 13 : 14));
    }

    @Override
    public final void L() {
        // The first run after setup only clears firstResume; each later run shows the overlay,
        // paused text and resume button and disables the layout, so coming back to the screen
        // always lands paused.
        if (firstResume) {
            firstResume = false;
        } else {
            paused = true;
            transparentOverlay.setVisibility(View.VISIBLE);
            pausedText.setVisibility(View.VISIBLE);
            resumeButton.setVisibility(View.VISIBLE);
            AppUtils.disableViews(rootLayout);
        }
        P = true;
    }

    @Override
    public final void K() {
        // K only marks the game paused; the overlay appears when L next runs.
        P = true;
        paused = true;
    }

    @Override
    public final void G() {
        P = true;
        isStopped = true;
        // Cancelling the timer here stops further ticks; isStopped records that this ran.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

    /** Shows the question at questionIndex with its four pictures, or ends the game. */
    public final void nextQuestion() {
        // Once the index reaches totalQuestions, e.g. index 10 of 10, the game ends instead of
        // showing a question.
        if (questionIndex >= totalQuestions) {
            finishGame();
            return;
        }
        // Pictures stay hidden and skip stays disabled until startGame shows them.
        hideOptions();
        currentQuestion = questions.get(questionIndex);
        // Per-question counters restart, including the static globalWrongCount, and answers are
        // closed until startGame.
        clickCount = 0;
        correctCount = 0;
        globalWrongCount = 0;
        networkErrorShown = false;
        answerState = 0;
        questionText.setText((questionIndex + 1) + ". " + currentQuestion.word);
        scoreText.setText("" + Math.round(scoreTracker.getScore()));
        // The right key and the question's other options are shuffled together, so the right
        // picture lands on a random button; with fewer than four keys, the extra buttons get an
        // empty key.
        ArrayList labelsList = new ArrayList();
        labelsList.add(currentQuestion.key);
        labelsList.addAll(currentQuestion.options);
        Collections.shuffle(labelsList);
        optionLabels = labelsList;
        for (int k = 0; k < optionButtons.length; k++) {
            String key = k < labelsList.size() ? String.valueOf(labelsList.get(k)) : "";
            optionButtons[k].setBackgroundResource(com.seltavik.ld.lang.french.R.drawable.custom_border);
            optionButtons[k].setEnabled(true);
            // Each picture gets a fresh one-argument ImageGameButtonListener, the answer handler.
            optionButtons[k].setOnClickListener(new ImageGameButtonListener(this));
            // A local picture by key first; otherwise the download, spaces escaped.
            File file = new File(imageDirectory + key);
            // A file named by the key in imageDirectory is used when it exists; otherwise the
            // picture is downloaded with spaces in the key written as %20, e.g. "red apple"
            // becomes "red%20apple".
            ImageRequest request = file.exists() ? EventTracker.get().load(file) : EventTracker.get().load("https://storage.example/quiz-images/" + key.replaceAll(" ", "%20"));
            request.tag("TextImageGametag");
            // The load callback depends on mode: in challenge a local file uses CallbackHub and a
            // download MultiTypeCallback, while practice always uses WordQuizFragment kind 16.
            request.into(optionButtons[k], challenge ? (file.exists() ? new CallbackHub(this, 0) : new MultiTypeCallback(this, 0)) : new WordQuizFragment(this, 16));
        }
        countdownTimer = new Timer();
        // A MultiTaskRunnable (kind 0 in challenge, 2 in practice) is posted for 2 s later; the
        // timer task (kind 11 or 12) first runs after 500 ms and then every 1000 ms.
        new Handler().postDelayed(new MultiTaskRunnable(this, challenge ? 0 : 2), 2000);
        countdownTimer.scheduleAtFixedRate(new DelayedUiTask(this, challenge ? 11 : 12), 500, 1000);
    }

    /** Shows the pictures once loaded (or after the wait when a picture is slow). */
    public static void startGame(ImageQuizGame game) {
        // Only the first call for a question sets answerState to 1 and shows the pictures; later
        // calls do nothing until nextQuestion resets it to 0.
        if (game.answerState != 1) {
            game.answerState = 1;
            game.showOptions();
            AppUtils.enableViews(game.rootLayout);
        }
    }

    public final void hideOptions() {
        skipView.setEnabled(false);
        for (ImageView option : optionButtons) {
            option.setVisibility(View.INVISIBLE);
        }
    }

    public final void showOptions() {
        // skipAllowed is set as skip is re-enabled together with the pictures.
        skipAllowed = true;
        skipView.setEnabled(true);
        for (ImageView option : optionButtons) {
            option.setVisibility(View.VISIBLE);
        }
    }

    /** A picture failed: quit, or retry with the next question (QuitDialogListener). */
    public static void showNetworkErrorDialog(ImageQuizGame game) {
        // At most one error dialog is shown, and none while the activity is finishing; setting
        // paused keeps the game paused behind it.
        if (game.dialogShown || game.activity.isFinishing()) {
            return;
        }
        game.dialogShown = game.networkErrorShown = game.paused = true;
        // The dialog cannot be cancelled, so the user must choose: OK goes to QuitDialogListener 0
        // and retry to 1.
        new AlertDialog.Builder(game.activity).setMessage(game.labels.get("msgInternetErrorAlert")).setCancelable(false)
                .setNegativeButton(game.labels.get("lblOkAlert"), new QuitDialogListener(game, 0))
                .setPositiveButton(game.labels.get("lblGameScoreCardRetry"), new QuitDialogListener(game, 1)).show();
    }

    /** Opens the picture score card, after the too-few-questions message when needed. */
    public final void finishGame() {
        // The timer is cancelled on every call, even a repeated one.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        // After scoreCardShown is set, later calls return here, so the score card intent is built
        // only once.
        if (scoreCardShown || activity == null) {
            return;
        }
        scoreCardShown = true;
        AppUtils.disableViews(rootLayout);
        // Challenge time is the budget minus what is left, e.g. 10 questions with 40 s left give
        // 150 - 40 = 110 s; practice uses elapsedTime.
        totalTime = challenge ? requestedQuestions * 15 - timeLeft : elapsedTime;
        Intent intent = QuizGameActivity.scoreCard(activity, ImageScoreCardActivity.class, requestedQuestions, level, totalTime,
                scoreTracker.getScore(), wrongCount, answerDetails, gameSoundOn, activity.getIntent().getIntExtra("selCategory", 0), gameType);
        // When fewer questions were available than were asked for, the intent goes to
        // DialogActionListener (6 in challenge, 7 in practice) behind the message instead of being
        // used at once.
        if (totalQuestions < requestedQuestions) {
            new AlertDialog.Builder(activity).setMessage(labels.get("msgInsufficientQuestionInGame")).setPositiveButton(labels.get("lblOkAlert"), new DialogActionListener(this, intent, challenge ? 6 : 7)).setCancelable(false).show();
            return;
        }
        Z(intent);
        activity.finish();
    }
}
