/*
 * Runs a round that matches pictures to words against a clock. Setup reads the level, game and
 * category range from the intent and preferences, binds five picture views and six word views, and
 * starts a BackgroundTask. When loading ends, finishGame calls loadQuestions, which fills the
 * shuffled words, enables the list and starts a DelayedUiTask once a second. checkGameOver stops
 * that Timer and sends the counts to MatchScoreCardActivity once, guarded by finished. The public
 * fields are shared with the listeners and tasks, and countUp switches the task kinds and the time
 * reported.
 */
package app.quiz;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.r_2;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.MatchScoreCardActivity;

import app.listeners.DelayedUiTask;
import app.listeners.DialogCancelListener;
import app.model.WordItem;
import app.tasks.BackgroundTask;
import app.util.AppUtils;
import sound.SoundPlayer;
import util.ScoreCounter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Timer;

/**
 * Image Match challenge: five pictures are matched to six words by drawing lines
 * (QuizButtonListener, LineCanvasView) against a countdown. CountUpMatchGame is the practice.
 */
public class LineDrawFragmentA extends r_2 implements DialogInterface.OnClickListener {
    /**
     * When true, the loading task, its cancel listener and the clock tick take their count-up
     * kinds, and the time sent to the score card is elapsedSeconds. The loading step then casts
     * this instance to CountUpMatchGame, so only that type may set it.
     */
    public boolean countUp;
    public Activity activity, hostActivity, context;
    public HashMap labels;
    public SharedPreferences downloadPreferences;
    public ProgressDialog progressDialog;
    public BackgroundTask loadingTask;
    public RelativeLayout matchList, rootLayout, canvasContainer;
    public ImageView transparentView;
    /**
     * questions and answerViews are the same arrays as imageViews and optionTexts, not copies, so
     * either name reaches the five pictures and the six words.
     */
    public ImageView[] imageViews = new ImageView[5], questions = imageViews;
    public TextView[] optionTexts = new TextView[6], answerViews = optionTexts;
    public TextView timerText, scoreText, wrongAttemptsText;
    public Button resumeButton, soundButton;
    public ArrayList words = new ArrayList(), imageNames = new ArrayList(), optionItems = new ArrayList(), linePoints = new ArrayList();
    public StringBuffer selectedCategories;
    public String imageDirectory, categoryName;
    public ScoreCounter scoreCounter = new ScoreCounter(1);
    public SoundPlayer gameHelper;
    public Timer timer;
    public final int initialState = 1;
    /**
     * totalQuestions starts at 5 and remainingSeconds at 60; for the countdown the score card gets
     * 60 minus the seconds left.
     */
    public int lowerLimit, upperLimit, matchedCount, currentIndex, totalQuestions = 5, remainingSeconds = 60, elapsedSeconds,
            totalTime, level, selectedGame, correctCount, matchCount, wordIndex, gameType, hintCount, maxHints, retryCount, pauseCount,
            totalAttempts, wrongAttempts;
    public float startX, startY, endX, endY, lineStartX, lineStartY, lineEndX, lineEndY;
    /**
     * paused starts true and is only cleared in loadQuestions. firstResume lets the first pass
     * through L go by without showing the paused overlay.
     */
    public boolean paused = true, stopped, isFinished, isTimeUp, isReplaying, justMatched, soundOn = true, finished, firstResume = true;

    @Override
    public final void D(Context context) {
        // Both activity fields name the one host.
        hostActivity = activity = (Activity) context;
    }

    @Override
    public final View F(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(com.seltavik.ld.lang.french.R.layout.fragment_match_image_game, container, false);
    }

    @Override
    public final void A(Bundle bundle) {
        P = true;
        context = hostActivity = activity = i();
        labels = ActionBarHomeActivity.getLabels();
        gameHelper = new SoundPlayer(activity);
        downloadPreferences = activity.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
        imageDirectory = downloadPreferences.getString("extractionPath", "") + "voice/";
        // The game falls back to 11 and the level to 1 when the intent lacks them.
        selectedGame = activity.getIntent().getIntExtra("selGame", 11);
        level = activity.getIntent().getIntExtra("level", 1);
        selectedCategories = QuizGameActivity.chosenCategories(activity);
        // The level's range of words comes from QuizGameActivity.limit: false asks for the lower
        // bound, true for the upper.
        lowerLimit = QuizGameActivity.limit(activity, level, false);
        upperLimit = QuizGameActivity.limit(activity, level, true);
        // The three layout fields are one view: the match list that gets disabled and enabled as a
        // whole.
        canvasContainer = rootLayout = matchList = (RelativeLayout) R.findViewById(com.seltavik.ld.lang.french.R.id.match_list);
        transparentView = (ImageView) R.findViewById(com.seltavik.ld.lang.french.R.id.iv_transparent);
        int[] images = {com.seltavik.ld.lang.french.R.id.iv_image1, com.seltavik.ld.lang.french.R.id.iv_image2, com.seltavik.ld.lang.french.R.id.iv_image3, com.seltavik.ld.lang.french.R.id.iv_image4, com.seltavik.ld.lang.french.R.id.iv_image5};
        int[] options = {com.seltavik.ld.lang.french.R.id.tv_option_a, com.seltavik.ld.lang.french.R.id.tv_option_b, com.seltavik.ld.lang.french.R.id.tv_option_c, com.seltavik.ld.lang.french.R.id.tv_option_d, com.seltavik.ld.lang.french.R.id.tv_option_e, com.seltavik.ld.lang.french.R.id.tv_option_f};
        // One loop fills both arrays: k runs over the six word views, and the picture views only
        // for k below 5.
        for (int k = 0; k < optionTexts.length; k++) {
            optionTexts[k] = (TextView) R.findViewById(options[k]);
            if (k < imageViews.length) {
                imageViews[k] = (ImageView) R.findViewById(images[k]);
            }
        }
        timerText = (TextView) R.findViewById(com.seltavik.ld.lang.french.R.id.tv_time);
        scoreText = (TextView) R.findViewById(com.seltavik.ld.lang.french.R.id.tv_score);
        wrongAttemptsText = (TextView) R.findViewById(com.seltavik.ld.lang.french.R.id.tv_wrong_attempts);
        resumeButton = (Button) R.findViewById(com.seltavik.ld.lang.french.R.id.btn_resume);
        soundButton = (Button) R.findViewById(com.seltavik.ld.lang.french.R.id.btn_sound);
        resumeButton.setText((CharSequence) labels.get("lblResume"));
        wrongAttemptsText.setText("0");
        soundOn = QuizGameActivity.gameSound(activity, downloadPreferences, soundButton);
        // Listener kind 0 is resume and kind 1 is sound; the word views get kind 2 in
        // setOptionsEnabled.
        resumeButton.setOnClickListener(new QuizButtonListener(this, 0));
        soundButton.setOnClickListener(new QuizButtonListener(this, 1));
        // optionItems is still empty here, so every word view is turned off until the round
        // starts.
        setOptionsEnabled(false);
        // The count-up subclass gets its own BackgroundTask overload; the cancel listener kind
        // below follows the same split (10 count-up, 9 countdown).
        loadingTask = countUp ? new BackgroundTask((CountUpMatchGame) this) : new BackgroundTask(this);
        loadingTask.execute(new Void[0]);
        progressDialog.setOnCancelListener(new DialogCancelListener(this, countUp ? 10 : 9));
    }

    @Override
    public final void L() {
        // The first pass only clears the flag. Later passes, once loadQuestions has set
        // isFinished, set paused, show the overlay and the resume button, and disable the list
        // until resume.
        if (firstResume) {
            firstResume = false;
        } else if (isFinished) {
            paused = true;
            transparentView.setVisibility(View.VISIBLE);
            resumeButton.setVisibility(View.VISIBLE);
            AppUtils.disableViews(matchList);
        }
        P = true;
    }

    @Override
    public final void K() {
        P = true;
        paused = true;
    }

    @Override
    public final void G() {
        P = true;
        // timer is null if the round never started, so it is checked before cancelling.
        stopped = true;
        if (timer != null) {
            timer.cancel();
        }
    }

    /** Every picture has loaded (or failed): the round starts. */
    public static void finishGame(LineDrawFragmentA game) {
        // Only forwards to loadQuestions; that method's own guard makes repeated calls do nothing.
        game.loadQuestions();
    }

    /** A picture failed: without a network and without the downloaded pictures the game cannot go on. */
    public final void moveNext() {
        // The error shows only when both hold: no network and the "complete" flag not stored. With
        // either one, the failed picture is passed over.
        if (!AppUtils.isNetworkAvailable(activity) && !downloadPreferences.getBoolean("complete", false)) {
            showConnectionError();
        }
    }

    /** Shows the six words (shuffled) next to the pictures and starts the clock, once. */
    public final void loadQuestions() {
        // isFinished is set before the word check, so a second call returns at once even after the
        // too-few-words message.
        if (isFinished) {
            return;
        }
        isFinished = true;
        // With fewer than five words the message's OK goes to onClick, which closes the game; the
        // clock is never started.
        if (words.size() < imageViews.length) {
            new AlertDialog.Builder(activity).setMessage((CharSequence) labels.get("msgInsufficientQuestionInGame")).setCancelable(false)
                    .setPositiveButton((CharSequence) labels.get("lblOkAlert"), this).show();
            return;
        }
        // A shuffled copy, so words keeps its load order while the word views get a new one. With
        // exactly five words the sixth view is left blank.
        optionItems = new ArrayList(words);
        Collections.shuffle(optionItems);
        for (int k = 0; k < optionTexts.length; k++) {
            optionTexts[k].setText(k < optionItems.size() ? ((WordItem) optionItems.get(k)).meaning : "");
        }
        totalQuestions = imageViews.length;
        paused = false;
        AppUtils.enableViews(matchList);
        // A fresh Timer: first tick after 500 ms, then one every 1000 ms; task kind 8 for
        // count-up, 7 for countdown.
        timer = new Timer();
        timer.scheduleAtFixedRate(new DelayedUiTask(this, countUp ? 8 : 7), 500, 1000);
    }

    /** Unmatched words take answers; matched ones stay off. false turns every word off. */
    public final void setOptionsEnabled(boolean enabled) {
        for (int k = 0; k < optionTexts.length; k++) {
            // A view opens only if taking answers is asked for, it has a word, and that word is
            // not yet matched. With five words, k = 5 stays off because 5 is not below 5.
            boolean open = enabled && k < optionItems.size() && !((WordItem) optionItems.get(k)).matched;
            optionTexts[k].setEnabled(open);
            optionTexts[k].setClickable(open);
            // Only open views get a new listener; closed ones may keep an older one, but they are
            // neither enabled nor clickable.
            if (open) {
                optionTexts[k].setOnClickListener(new QuizButtonListener(this, 2));
            }
        }
    }

    public final void showConnectionError() {
        // No dialog is built once the activity is finishing.
        if (!activity.isFinishing()) {
            new AlertDialog.Builder(activity).setMessage((CharSequence) labels.get("msgInternetErrorAlert")).setCancelable(false)
                    .setPositiveButton((CharSequence) labels.get("lblOkAlert"), this).show();
        }
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Shared by the too-few-words and connection dialogs: their OK always closes the game.
        dialog.dismiss();
        activity.finish();
    }

    /** Ends the round (all matched, or the time is up) and opens the match score card once. */
    public static void checkGameOver(LineDrawFragmentA game) {
        // The timer is stopped before the finished check, so every call stops the clock while only
        // the first builds the score card.
        if (game.timer != null) {
            game.timer.cancel();
        }
        if (game.finished) {
            return;
        }
        game.finished = true;
        // Countdown example: 42 seconds left gives 60 - 42 = 18 seconds. Count-up sends
        // elapsedSeconds as counted.
        game.totalTime = game.countUp ? game.elapsedSeconds : 60 - game.remainingSeconds;
        Intent intent = new Intent(game.activity, MatchScoreCardActivity.class);
        intent.putExtra("totalQuestions", game.totalQuestions);
        intent.putExtra("level", game.level);
        intent.putExtra("totalTime", game.totalTime);
        intent.putExtra("score", Math.round(game.scoreCounter.getScore()));
        intent.putExtra("praticular_game_sound_set", game.soundOn);
        intent.putExtra("leftTime", game.remainingSeconds);
        intent.putExtra("wrongAttempts", game.wrongAttempts);
        intent.putExtra("totalAttempts", game.totalAttempts);
        intent.putExtra("selCategory", game.activity.getIntent().getIntExtra("selCategory", 0));
        intent.putExtra("selGame", game.selectedGame);
        game.activity.finish();
        game.Z(intent);
    }
}
