/*
 * Sets up a round that matches words to meanings, with the time counting up. Setup reads
 * preferences and intent extras, binds five word views and six meaning views that scroll, wires
 * resume and sound to TextMatchClickListener, and starts a BackgroundTask whose progress dialog
 * cancels through DialogCancelListener. The public fields are state shared with those listeners
 * and tasks. Returning to the screen pauses it, except while the hint is showing, and
 * setOptionsEnabled opens only the meanings still unmatched.
 */
package app.quiz;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.r_2;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;

import app.games.TextMatchClickListener;
import app.listeners.DialogCancelListener;
import app.model.WordItem;
import app.tasks.BackgroundTask;
import app.util.AppUtils;
import game.GameTimerHelper;
import sound.SoundPlayer;
import util.ScoreCounter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;

/**
 * Word Match practice: five words are matched to six meanings by drawing lines
 * (TextMatchClickListener, LineCanvasView), the time counting up. The first game shows a hint
 * (MultiTypeCallback 18). WordMatchChallengeFragment is the challenge.
 */
public class LineDrawFragmentC extends r_2 {
    public Activity activity, hostActivity, context;
    public HashMap labels;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public ProgressDialog progressDialog;
    public BackgroundTask loadingTask;
    public GameTimerHelper hintBuilder;
    public RelativeLayout container;
    public View rootView;
    public ImageView transparentView;
    /**
     * answerViews and optionViews are the same arrays as wordViews and meaningViews, so each pair
     * of names reaches the same five words and six meanings.
     */
    public TextView[] wordViews = new TextView[5], answerViews = wordViews, meaningViews = new TextView[6], optionViews = meaningViews;
    public TextView timerText, scoreText, wrongAttemptsText, selectedView;
    public Button resumeButton, soundButton;
    public ArrayList words = new ArrayList(), linePoints = new ArrayList();
    public StringBuffer selectedCategories;
    public String answer, wordText;
    public ScoreCounter scoreKeeper = new ScoreCounter(1);
    public SoundPlayer soundPlayer;
    public Timer timer;
    public int lowerLimit, upperLimit, round, elapsedTime, totalTime, totalQuestions = 5, level, selectedGame, wrongAttempts,
            totalAttempts, locationX, locationY, rightX, rightY, x2, y2, width, selectedId, nfd, wordPosition;
    public float startX, startY, endX, endY, lineStartX, lineStartY, lineEndX, lineEndY;
    /**
     * firstResume lets the first pass through L go by without pausing; isHintShowing keeps later
     * passes from showing the paused overlay.
     */
    public boolean paused, isHintShowing, gameSoundSet = true, isFinished, isReplaying, animated, isSuccess, firstResume = true;

    @Override
    public final void D(Context ctx) {
        // All three activity fields name the same host.
        context = hostActivity = activity = (Activity) ctx;
    }

    @Override
    public final View F(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(com.seltavik.ld.lang.french.R.layout.fragment_match_text_game, parent, false);
    }

    @Override
    public final void A(Bundle bundle) {
        P = true;
        context = hostActivity = activity = i();
        rootView = R;
        labels = ActionBarHomeActivity.getLabels();
        soundPlayer = new SoundPlayer(activity);
        // The editor comes from the same preferences it writes to.
        editor = (preferences = activity.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0)).edit();
        // The game falls back to 12 and the level to 1 when the intent lacks them.
        selectedGame = activity.getIntent().getIntExtra("selGame", 12);
        level = activity.getIntent().getIntExtra("level", 1);
        selectedCategories = QuizGameActivity.chosenCategories(activity);
        // The level's range of words comes from QuizGameActivity.limit: false asks for the lower
        // bound, true for the upper.
        lowerLimit = QuizGameActivity.limit(activity, level, false);
        upperLimit = QuizGameActivity.limit(activity, level, true);
        container = (RelativeLayout) R.findViewById(com.seltavik.ld.lang.french.R.id.match_list);
        transparentView = (ImageView) R.findViewById(com.seltavik.ld.lang.french.R.id.iv_transparent);
        int[] wordIds = {com.seltavik.ld.lang.french.R.id.image1, com.seltavik.ld.lang.french.R.id.image2, com.seltavik.ld.lang.french.R.id.image3, com.seltavik.ld.lang.french.R.id.image4, com.seltavik.ld.lang.french.R.id.image5};
        int[] meanings = {com.seltavik.ld.lang.french.R.id.tv_option_a, com.seltavik.ld.lang.french.R.id.tv_option_b, com.seltavik.ld.lang.french.R.id.tv_option_c, com.seltavik.ld.lang.french.R.id.tv_option_d, com.seltavik.ld.lang.french.R.id.tv_option_e, com.seltavik.ld.lang.french.R.id.tv_option_f};
        // One loop fills both arrays: k runs over the six meanings, and the word views are filled
        // only for k below 5.
        for (int k = 0; k < meaningViews.length; k++) {
            meaningViews[k] = (TextView) R.findViewById(meanings[k]);
            // A scrolling movement method lets a long text scroll inside its fixed view.
            meaningViews[k].setMovementMethod(new ScrollingMovementMethod());
            if (k < wordViews.length) {
                wordViews[k] = (TextView) R.findViewById(wordIds[k]);
                wordViews[k].setMovementMethod(new ScrollingMovementMethod());
            }
        }
        timerText = (TextView) R.findViewById(com.seltavik.ld.lang.french.R.id.tv_time);
        scoreText = (TextView) R.findViewById(com.seltavik.ld.lang.french.R.id.tv_score);
        wrongAttemptsText = (TextView) R.findViewById(com.seltavik.ld.lang.french.R.id.tv_wrong_attempts);
        resumeButton = (Button) R.findViewById(com.seltavik.ld.lang.french.R.id.btn_resume);
        soundButton = (Button) R.findViewById(com.seltavik.ld.lang.french.R.id.btn_sound);
        resumeButton.setText((CharSequence) labels.get("lblResume"));
        wrongAttemptsText.setText("0");
        // The sound flag comes from gameSound, which also gets the sound button.
        gameSoundSet = QuizGameActivity.gameSound(activity, preferences, soundButton);
        // Kind 0 is resume and kind 1 is sound; meanings get kind 2 with 0 in setOptionsEnabled.
        resumeButton.setOnClickListener(new TextMatchClickListener(this, 0));
        soundButton.setOnClickListener(new TextMatchClickListener(this, 1));
        // Loading runs in the background; cancelling its dialog goes to DialogCancelListener kind
        // 16.
        loadingTask = new BackgroundTask(this);
        loadingTask.execute(new Void[0]);
        progressDialog.setOnCancelListener(new DialogCancelListener(this, 16));
    }

    @Override
    public final void L() {
        // The first pass only clears the flag. Later, a showing hint unpauses the game; otherwise
        // it is paused with the overlay and resume button shown and the list disabled.
        if (firstResume) {
            firstResume = false;
        } else if (isHintShowing) {
            paused = false;
        } else {
            paused = true;
            transparentView.setVisibility(View.VISIBLE);
            resumeButton.setVisibility(View.VISIBLE);
            AppUtils.disableViews(container);
        }
        P = true;
    }

    @Override
    public final void K() {
        P = true;
        // paused is set while the screen is away; only the resume button clears the overlay
        // afterwards.
        paused = true;
    }

    @Override
    public final void G() {
        P = true;
        // timer may still be null if no round started.
        if (timer != null) {
            timer.cancel();
        }
    }

    /** Unmatched meanings take answers; matched ones stay off. false turns every meaning off. */
    public final void setOptionsEnabled(boolean enabled) {
        for (int k = 0; k < meaningViews.length; k++) {
            // Meanings are indexed straight into words, not a shuffled copy: a view opens only if
            // taking answers is asked for, it has a word at that index, and that word is
            // unmatched. With five words, the sixth meaning stays off.
            boolean open = enabled && k < words.size() && !((WordItem) words.get(k)).matched;
            meaningViews[k].setEnabled(open);
            meaningViews[k].setClickable(open);
            // Only open views get a new listener; closed ones may keep an older one, but they are
            // neither enabled nor clickable.
            if (open) {
                meaningViews[k].setOnClickListener(new TextMatchClickListener(this, 2, 0));
            }
        }
    }
}
