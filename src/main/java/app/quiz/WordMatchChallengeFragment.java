/*
 * Sets up a word-matching game screen. onAttach stores the activity and F creates prefs and
 * prefsEditor, which A needs, so F must run before A. A reads the level, question count and
 * category list, finds five image and six option TextViews, applies the sound setting and starts a
 * BackgroundTask. L and K track pausing through isPaused, transparentView and resumeButton, and
 * setOptionsEnabled turns the option views on or off from each WordItem's matched flag. finishGame
 * stops the timer and opens MatchScoreCardActivity with the results the first time it is called.
 */
package app.quiz;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.r_2;

import app.billing.LanguageCodes;
import app.graphics.DrawableUtils;
import game.GameTimerHelper;
import game.ResultSaver;
import app.analytics.Analytics;
import app.listeners.DialogCancelListener;
import app.model.WordItem;
import sound.SoundPlayer;
import app.tasks.BackgroundTask;
import app.util.AppUtils;
import app.util.DatabaseHelper;
import util.ScoreCounter;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.MatchScoreCardActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;

/**
 * LineCanvasView reads isReplaying and linePoints from this class's public fields and writes its
 * coordinate fields while drawing.
 */
public class WordMatchChallengeFragment extends r_2 {

    public Activity activity;
    public boolean isLoaded = false;
    /**
     * Both are sent to the scorecard in finishGame; nothing in this class assigns them.
     */
    public int totalTime, leftTime;
    public int level, totalQuestions = 0;
    public final int initialState = 1;
    public StringBuffer selectedCategories;
    public ArrayList categoryList;
    /**
     * imageTexts holds five views and optionTexts six once A has run.
     */
    public TextView imageTexts[], optionTexts[], answerOption, timeText, scoreText,
            wrongAttemptsText;
    public Button resumeButton, soundButton;
    public ImageView transparentView;
    public BackgroundTask loadTask = null;
    public RelativeLayout matchList;
    public HashMap labels;
    /**
     * Read by index next to optionTexts, so setOptionsEnabled(true) needs at least six WordItem
     * entries here.
     */
    public ArrayList optionItems = null;
    public ScoreCounter scoreCounter;
    public SoundPlayer gameHelper;
    public int matchCount, correctCount = 0;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public Timer countdownTimer;
    public boolean isPaused = false;
    public int wrongAttempts = 0, totalAttempts = 0;
    /**
     * Set by the first finishGame call so later calls neither finish the activity again nor open a
     * second scorecard.
     */
    public boolean isFinished = false;
    /**
     * Lets L skip the pause overlay on its first call.
     */
    public boolean firstResume = true;
    public boolean soundOn = true;
    /**
     * Read by LineCanvasView on every draw to choose between live drawing and replay.
     */
    public boolean isReplaying=false;
    /**
     * lastAnswer and upperLimit hold the lower and upper limits chosen from level in A.
     */
    public int lastAnswer=0;
    public int upperLimit=0;
    /**
     * Created empty in A; LineCanvasView (kind 2) appends one FloatRect per view to it.
     */
    public ArrayList linePoints;
    /**
     * startX..endY hold the line being drawn; lineStartX..lineEndY are overwritten by
     * LineCanvasView while it paints stored segments.
     */
    public float startX,startY,endX,endY,lineStartX,lineStartY,
            lineEndX,lineEndY;
    public int pointStartX, pointStartY, pointEndX, pointEndY, mistakes;
    public int selectedGame=0;
    public GameTimerHelper gameTimer;
    public String categoryName;
    public int hintCount=0;
    public int wordIndex;
    public int retryCount, maxHints, pauseCount, gameType;
    public ResultSaver resultSaver;
    /**
     * A lock lasts for one setOptionsEnabled(true) call, which clears it afterwards.
     */
    public boolean optionsLocked=false, justMatched;
    public ProgressDialog progressDialog;
    /**
     * When set, L hides the overlay and re-enables the options even after its else branch has
     * shown the overlay; L never resets this flag.
     */
    public boolean isReturning = false;

    public WordMatchChallengeFragment() {
    }

    /**
     * Runs the screen setup in a fixed order: reading prefs, intent values and categories, finding
     * the views, setting sound, then starting loadTask.
     */
    @Override
    public final void A(Bundle savedInstanceState) {
        P = true;
        // The activity field is reassigned here, before any other use in this method.
        AppUtils.getInstance(activity = i()).trackScreen("word_match_challenge_page");
        labels = ActionBarHomeActivity.getLabels();
        scoreCounter = new ScoreCounter(1);
        gameHelper = new SoundPlayer(k());

        // prefsEditor comes from F, so calling this before F has run throws a
        // NullPointerException.
        prefsEditor.putBoolean("FROM_TEXT_MATCH_CHALLENGE",true).apply();
        AnimationUtils.loadAnimation(activity, com.seltavik.ld.lang.french.R.anim.zoomout);
        // Defaults to 10 when the launching intent has no selGame; finishGame passes the value on
        // to the scorecard.
        selectedGame = activity.getIntent().getIntExtra("selGame", 10);

        // Created here so LineCanvasView finds an empty list before its first draw for this host.
        linePoints = new ArrayList();
        categoryList = new ArrayList();
        // The empty list made on the previous line is replaced at once by the database result.
        categoryList = DatabaseHelper.getInstance(activity).getCategories();
        System.out.println("category list size before :- "+categoryList.size());

        // Large category lists are reloaded when one of the first three codes matches
        for(int i=0;i<3;i++){
            // Each of the first three codes is compared with both the base and the target
            // language, ignoring case. The size is checked again on each pass, so a reduced list
            // under 76 is left alone by later passes, while one of 76 or more would be loaded
            // again.
            if((LanguageCodes.codes[i].equalsIgnoreCase(AppUtils.baseLanguage) || LanguageCodes.codes[i].equalsIgnoreCase(AppUtils.targetLanguage)) &&
                    categoryList.size()>=76)
            {
                categoryList =  DatabaseHelper.getInstance(activity).getReducedCategories(activity);
            }
        }
        System.out.println("category list size after :- "+categoryList.size());
        selectedCategories = new StringBuffer();

        // Builds a quoted, comma-separated list in English upper case so the result does not
        // depend on the device locale; for example "a" and "b" give 'A','B', and an empty list
        // leaves the buffer empty.
        for (int i=0;i<categoryList.size();i++){
            selectedCategories.append(i!=categoryList.size()-1 ? "'"+((String)categoryList.get(i)).toUpperCase(Locale.ENGLISH)+"'," : "'"+((String)categoryList.get(i)).toUpperCase(Locale.ENGLISH)+"'");

        }
        System.out.println("selected categories : = "+selectedCategories);

        totalQuestions = Analytics.getIntExtra(activity, com.seltavik.ld.lang.french.R.integer.default_questions, activity.getIntent(), "totalQuestions");

        level = Analytics.getIntExtra(activity, com.seltavik.ld.lang.french.R.integer.default_level, activity.getIntent(), "level");

        // Level 1 takes the easy limits and 2 the hard ones; the no_level_selected value sets both
        // to 0, and any other value falls back to easy. Levels 1 and 2 are tested first, so if
        // that resource equals 1 or 2 its branch is never reached.
        if (level == 1) {
            lastAnswer=activity.getResources().getInteger(com.seltavik.ld.lang.french.R.integer.easy_lower_limit);
            upperLimit=activity.getResources().getInteger(com.seltavik.ld.lang.french.R.integer.easy_upper_limit);
        } else if (level == 2) {
            lastAnswer=activity.getResources().getInteger(com.seltavik.ld.lang.french.R.integer.hard_lower_limit);
            upperLimit=activity.getResources().getInteger(com.seltavik.ld.lang.french.R.integer.hard_upper_limit);
        } else if (level==activity.getResources().getInteger(com.seltavik.ld.lang.french.R.integer.no_level_selected)) {
            lastAnswer = 0;
            upperLimit = 0;
        }
        else {
            lastAnswer=activity.getResources().getInteger(com.seltavik.ld.lang.french.R.integer.easy_lower_limit);
            upperLimit=activity.getResources().getInteger(com.seltavik.ld.lang.french.R.integer.easy_upper_limit);
        }
        System.out.println("level : " + level);
        // These sizes fix the counts used below and in setOptionsEnabled, which loops over all six
        // option views.
        imageTexts = new TextView[5];
        optionTexts = new TextView[6];
        matchList = (RelativeLayout) R.findViewById(com.seltavik.ld.lang.french.R.id.match_list);
        transparentView = (ImageView) R.findViewById(com.seltavik.ld.lang.french.R.id.iv_transparent);
        imageTexts[0] = (TextView) R.findViewById(com.seltavik.ld.lang.french.R.id.image1);
        imageTexts[1] = (TextView) R.findViewById(com.seltavik.ld.lang.french.R.id.image2);
        imageTexts[2] = (TextView) R.findViewById(com.seltavik.ld.lang.french.R.id.image3);
        imageTexts[3] = (TextView) R.findViewById(com.seltavik.ld.lang.french.R.id.image4);
        imageTexts[4] = (TextView) R.findViewById(com.seltavik.ld.lang.french.R.id.image5);
        optionTexts[0] = (TextView) R.findViewById(com.seltavik.ld.lang.french.R.id.tv_option_a);
        optionTexts[1] = (TextView) R.findViewById(com.seltavik.ld.lang.french.R.id.tv_option_b);
        optionTexts[2] = (TextView) R.findViewById(com.seltavik.ld.lang.french.R.id.tv_option_c);
        optionTexts[3] = (TextView) R.findViewById(com.seltavik.ld.lang.french.R.id.tv_option_d);
        optionTexts[4] = (TextView) R.findViewById(com.seltavik.ld.lang.french.R.id.tv_option_e);
        optionTexts[5] = (TextView) R.findViewById(com.seltavik.ld.lang.french.R.id.tv_option_f);
        wrongAttemptsText = (TextView) R.findViewById(com.seltavik.ld.lang.french.R.id.tv_wrong_attempts);
        // Shows the starting count, which is 0 when A runs on a new fragment.
        wrongAttemptsText.setText("" + this.wrongAttempts);
        timeText = (TextView) R.findViewById(com.seltavik.ld.lang.french.R.id.tv_time);
        scoreText = (TextView) R.findViewById(com.seltavik.ld.lang.french.R.id.tv_score);
        resumeButton = (Button) R.findViewById(com.seltavik.ld.lang.french.R.id.btn_resume);
        soundButton = (Button) R.findViewById(com.seltavik.ld.lang.french.R.id.btn_sound);
        Analytics.setBackground(activity, com.seltavik.ld.lang.french.R.drawable.btn_sound_on, soundButton);
        resumeButton.setText((CharSequence) labels.get("lblResume"));
        for (int i = 0; i < imageTexts.length; i++) {
            imageTexts[i].setMovementMethod(new ScrollingMovementMethod());
        }
        for (int i = 0; i < optionTexts.length; i++) {
            optionTexts[i].setMovementMethod(new ScrollingMovementMethod());
        }
        // The stored preference, defaulting to on, sets soundOn and may replace the background set
        // just above.
        if (this.prefs.getBoolean("sp_set_game_sound", true)) {
            this.soundOn = true;
            soundButton.setBackground(DrawableUtils.getDrawable(activity.getBaseContext(), com.seltavik.ld.lang.french.R.drawable.btn_sound_on));
        } else {
            this.soundOn = false;
            soundButton.setBackground(DrawableUtils.getDrawable(activity.getBaseContext(), com.seltavik.ld.lang.french.R.drawable.btn_sound_off));
        }
        // After a return from the scorecard, the sound value carried in the intent overrides the
        // stored preference; the flag is cleared first, so this override happens once per return.
        if (this.prefs.getBoolean("activity_call_by_scorecard", false)) {
            this.prefsEditor.putBoolean("activity_call_by_scorecard", false).apply();
            if (activity.getIntent().getBooleanExtra("praticular_game_sound_set", true)) {
                this.soundOn = true;
                soundButton.setBackground(DrawableUtils.getDrawable(activity.getBaseContext(), com.seltavik.ld.lang.french.R.drawable.btn_sound_on));
            } else {
                this.soundOn = false;
                soundButton.setBackground(DrawableUtils.getDrawable(activity.getBaseContext(), com.seltavik.ld.lang.french.R.drawable.btn_sound_off));
            }
        }
        // Both buttons share one listener class, told apart by the second argument, 0 or 1.
        resumeButton.setOnClickListener(new WordQuizClickListener(this,0));
        soundButton.setOnClickListener(new WordQuizClickListener(this,1));
        // Runs the loading work in the background; progressDialog must already be non-null when
        // the next line sets its cancel listener.
        loadTask = new BackgroundTask(this);
        loadTask.execute(new Void[0]);
        progressDialog.setOnCancelListener(new DialogCancelListener(this,15));
    }


    /**
     * Keeps the attached context as the activity; the cast throws if the context is not an
     * Activity.
     */
    @Override
    public final void onAttach(Context activity) {
        super.onAttach(activity);
        this.activity = (Activity)activity;
    }


    /**
     * Inflates the layout and opens the shared preferences with mode 0, which A later uses through
     * prefs and prefsEditor.
     */
    @Override
    public final View F(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(com.seltavik.ld.lang.french.R.layout.fragment_match_text_game, container, false);
        prefsEditor = (prefs = activity.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0)).edit();
        return view;
    }


    /**
     * Cancels countdownTimer when one exists; the field stays null if no timer was ever created.
     */
    @Override
    public final void G() {
        P = true;
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }


    /**
     * Sets isPaused so other code can tell the game has been paused.
     */
    @Override
    public final void K() {
        P = true;
        isPaused = true;
    }

    /**
     * The first call only clears firstResume. Later calls show the transparent overlay and resume
     * button and disable matchList, unless isReturning then undoes this in the same call.
     */
    @Override
    public final void L() {
        if (firstResume) {
            firstResume = false;
        } else {
            transparentView.setVisibility(View.VISIBLE);
            resumeButton.setVisibility(View.VISIBLE);
            AppUtils.disableViews(matchList);
        }
        if (isReturning) {
            transparentView.setVisibility(View.INVISIBLE);
            resumeButton.setVisibility(View.INVISIBLE);
            isPaused = false;
            setOptionsEnabled(true);
            AppUtils.enableViews(matchList);
        }
        P = true;
    }
    /**
     * Re-enables every view in matchList, undoing the disabling done by L.
     */
    @Override
    public final void N() {
        AppUtils.enableViews(matchList);
        P = true;
    }

    /**
     * When enabling, each option gets a fresh click listener unless its WordItem is matched or
     * optionsLocked is set. For example, with optionsLocked set, unmatched option 2 stays
     * disabled; the lock is then cleared, so the next call enables it.
     */
    public final void setOptionsEnabled(boolean isEnabled) {
        if (isEnabled) {
            for (int i=0;i<optionTexts.length;i++){
                // Matched options stay disabled and unclickable whether or not options are locked.
                if(!((WordItem)optionItems.get(i)).matched) {
                    if (!optionsLocked) {
                        optionTexts[i].setEnabled(true);
                        optionTexts[i].setOnClickListener(new WordQuizClickListener(this, 2, 0));
                    } else {
                        optionTexts[i].setEnabled(false);
                        optionTexts[i].setClickable(false);
                    }
                }else {
                    System.out.println("baseWord checked index :- " + i);
                    optionTexts[i].setEnabled(false);
                    optionTexts[i].setClickable(false);
                }
            }
            // Clearing here makes a lock apply to one enabling call only.
            optionsLocked = false;
        } else {
            // Disabling ignores the matched flags and turns off all six option views.
            for (int i=0;i<optionTexts.length;i++){
                     optionTexts[i].setEnabled(false);
                     optionTexts[i].setClickable(false);
            }
        }
    }
    /**
     * Static helper that takes the fragment as its argument. Each call cancels the timer and
     * builds the intent, but only the first call finishes the activity and opens the scorecard.
     */
    public static void finishGame(WordMatchChallengeFragment element) {
        if (element.countdownTimer != null) {
            element.countdownTimer.cancel();
        }
        // The score is rounded to the nearest whole number; for example, 7.5 becomes 8 and 7.4
        // becomes 7.
        int achievedScore = Math.round(element.scoreCounter.getScore());
        Intent intent = new Intent(element.activity, MatchScoreCardActivity.class);
        intent.putExtra("totalQuestions", element.totalQuestions);
        intent.putExtra("level", element.level);
        intent.putExtra("totalTime", element.totalTime);
        intent.putExtra("score", achievedScore);
        intent.putExtra("praticular_game_sound_set", element.soundOn);
        intent.putExtra("leftTime", element.leftTime);
        intent.putExtra("wrongAttempts", element.wrongAttempts);
        intent.putExtra("totalAttempts", element.totalAttempts);
        // selCategory is copied from the launching intent and defaults to 0 when it is absent.
        intent.putExtra("selCategory", element.activity.getIntent().getIntExtra("selCategory", 0));
        intent.putExtra("selGame", element.selectedGame);
        // isFinished makes the finish and the scorecard launch happen once, however many times
        // finishGame is called.
        if (!element.isFinished) {
            element.isFinished = true;
            // The current activity is finished first, and the scorecard is then started through
            // the fragment.
            element.activity.finish();
            element.startActivity(intent);
        }
    }
}
