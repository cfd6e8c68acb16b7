/*
 * Runs a word game in which a word's letters are dragged into its slots, one word after another.
 * Setup reads the question count, level, game and category range, binds the views, wires the five
 * buttons by mode, and starts a BackgroundTask. When the words are in, startGame records one entry
 * per word and calls showNextQuestion, which builds a slot and a shuffled letter per character.
 * The drag listener leads to moveToNextQuestion, and skip leads to showNextQuestion. In modes 1
 * and 3 a per-word Timer counts up. finishGame stops the timers and opens the score card once,
 * guarded by finished.
 */
package app.quiz;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.r_2;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.ScoreCardActivity;

import app.analytics.Analytics;
import app.graphics.DrawableUtils;
import app.listeners.DelayedUiTask;
import app.listeners.DialogCancelListener;
import app.tasks.BackgroundTask;
import app.util.AppUtils;
import model.AudioQuestion;
import sound.SoundPlayer;
import util.ScoreCounter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;

/**
 * Guess-the-word challenge: the meaning is shown and the letters of the word are dragged onto its
 * slots (DragAnswerListener) against a countdown. The subclasses are the other letter games; mode
 * is the DragAnswerListener mode: 0 this challenge, 1 CountUpWordGame, 2 ReviewActivity
 * (potpourri words, countdown), 3 CountUpPotpurriGame. Modes 1 and 3 count up per word.
 */
public class ListeningGameActivity extends r_2 implements View.OnClickListener, View.OnTouchListener {
    public static int staticMarker;
    /**
     * Chooses the behaviour by index: 0 and 1 have no shuffle button, 2 and 3 do. It also indexes
     * the task, cancel and dialog kind tables and is passed to ScoreCounter and each
     * DragAnswerListener.
     */
    public int mode;
    public Activity activity, hostActivity;
    public ActionBarHomeActivity homeActivity, actionBarHome;
    public HashMap labels;
    public SharedPreferences preferences;
    public ProgressDialog progressDialog;
    public BackgroundTask loadingTask;
    public View loadingView, wrongIndicator, transparentView, pausedView, pausedLayout, resumeLayout;
    public LinearLayout gameLayout, hintView, optionsLayout, answerContainer;
    public TextView dragPreview, dragHint, questionView, wrongCountText, scoreText, scoreView, timerText, answerView;
    public TextView[] optionViews, optionButtons;
    public Button soundButton, pauseButton, resumeButton, skipButton, shuffleButton;
    public Timer timer, countTimer;
    /**
     * answers, answerDetails and questionIndex become one list in the setup; optionTexts and
     * optionLabels are reset together for each word.
     */
    public ArrayList questions, answers, answerDetails, questionIndex, optionTexts, optionLabels;
    public StringBuffer selectedCategories;
    public int lowerLimit, upperLimit, questionCount, totalQuestions, currentIndex, placedCount, solvedCount, roundPoints = 10,
            wrongCount, remainingSeconds, totalPoints, elapsedSeconds, totalTime, level, selectedGame;
    public String word, currentWord, currentAnswer, questionText, answerText, currentQuestionText;
    public AudioQuestion currentEntry;
    public ScoreCounter scoreKeeper, scoreTracker;
    public SoundPlayer soundPlayer;
    /**
     * isLoading starts true so returning to the screen before the words are in does not pause the
     * game.
     */
    public boolean isLoading = true, soundEnabled = true, timeExpired, paused, finished, firstResume = true;

    @Override
    public final void D(Context context) {
        // Both activity fields name the one host.
        hostActivity = activity = (Activity) context;
    }

    @Override
    public final View F(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(com.seltavik.ld.lang.french.R.layout.fragment_guess_word, container, false);
    }

    @Override
    public final void A(Bundle bundle) {
        P = true;
        hostActivity = activity = i();
        labels = ActionBarHomeActivity.getLabels();
        actionBarHome = homeActivity = new ActionBarHomeActivity();
        preferences = activity.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0);
        soundPlayer = new SoundPlayer(activity);
        // Both score fields are one ScoreCounter built with the mode.
        scoreTracker = scoreKeeper = new ScoreCounter(mode);
        // One list under three names, not three lists.
        answerDetails = questionIndex = answers = new ArrayList();
        // The game falls back to 3 for modes 0 and 1 and to 4 for modes 2 and 3.
        selectedGame = activity.getIntent().getIntExtra("selGame", mode < 2 ? 3 : 4);
        totalQuestions = questionCount = Analytics.getIntExtra(activity, com.seltavik.ld.lang.french.R.integer.default_questions, activity.getIntent(), "totalQuestions");
        level = Analytics.getIntExtra(activity, com.seltavik.ld.lang.french.R.integer.default_level, activity.getIntent(), "level");
        selectedCategories = QuizGameActivity.chosenCategories(activity);
        lowerLimit = QuizGameActivity.limit(activity, level, false);
        upperLimit = QuizGameActivity.limit(activity, level, true);
        // Twenty seconds a word: 10 questions give a 200-second countdown. The value comes from
        // the count asked for, before startGame may lower totalQuestions.
        remainingSeconds = totalQuestions * 20;
        loadingView = R.findViewById(com.seltavik.ld.lang.french.R.id.pb_loading);
        hintView = gameLayout = (LinearLayout) R.findViewById(com.seltavik.ld.lang.french.R.id.ll_parent);
        optionsLayout = (LinearLayout) R.findViewById(com.seltavik.ld.lang.french.R.id.ll_options);
        answerContainer = (LinearLayout) R.findViewById(com.seltavik.ld.lang.french.R.id.ll_answer);
        dragPreview = (TextView) R.findViewById(com.seltavik.ld.lang.french.R.id.tv_drag_preview);
        dragHint = (TextView) R.findViewById(com.seltavik.ld.lang.french.R.id.tv_drag_hint);
        questionView = (TextView) R.findViewById(com.seltavik.ld.lang.french.R.id.tv_question);
        wrongCountText = (TextView) R.findViewById(com.seltavik.ld.lang.french.R.id.tv_wrong_attempts);
        scoreView = scoreText = (TextView) R.findViewById(com.seltavik.ld.lang.french.R.id.tv_score);
        answerView = timerText = (TextView) R.findViewById(com.seltavik.ld.lang.french.R.id.tv_time);
        wrongIndicator = R.findViewById(com.seltavik.ld.lang.french.R.id.iv_hint);
        resumeLayout = pausedLayout = pausedView = R.findViewById(com.seltavik.ld.lang.french.R.id.ll_paused);
        transparentView = R.findViewById(com.seltavik.ld.lang.french.R.id.iv_transparent);
        soundButton = (Button) R.findViewById(com.seltavik.ld.lang.french.R.id.btn_sound);
        pauseButton = (Button) R.findViewById(com.seltavik.ld.lang.french.R.id.btn_pause);
        resumeButton = (Button) R.findViewById(com.seltavik.ld.lang.french.R.id.btn_resume);
        skipButton = (Button) R.findViewById(com.seltavik.ld.lang.french.R.id.btn_skip);
        shuffleButton = (Button) R.findViewById(com.seltavik.ld.lang.french.R.id.btn_shuffle);
        dragHint.setText((CharSequence) labels.get("lblWord"));
        resumeButton.setText((CharSequence) labels.get("lblResume"));
        ((TextView) R.findViewById(com.seltavik.ld.lang.french.R.id.tv_paused)).setText((CharSequence) labels.get("lblGamePaused"));
        skipButton.setText((CharSequence) labels.get("lblGameSkip"));
        wrongCountText.setText("0");
        soundEnabled = QuizGameActivity.gameSound(activity, preferences, soundButton);
        Button[] buttons = {pauseButton, shuffleButton, resumeButton, soundButton, skipButton};
        for (int k = 0; k < buttons.length; k++) {
            // Button index k is 0 pause, 1 shuffle, 2 resume, 3 sound, 4 skip. Mode 2 uses
            // GameButtonListener3, mode 3 GameButtonListener, and modes 0 and 1 use this class's
            // onClick.
            buttons[k].setOnClickListener(mode == 2 ? new GameButtonListener3((ReviewActivity) this, k) : mode == 3 ? new GameButtonListener((CountUpPotpurriGame) this, k) : this);
        }
        // Shuffle and the word hint show only for modes 2 and 3.
        shuffleButton.setVisibility(mode < 2 ? View.GONE : View.VISIBLE);
        dragHint.setVisibility(mode < 2 ? View.GONE : View.VISIBLE);
        // The tables pick the task kind and the cancel kind by mode; mode 2, for example, takes 8
        // and 11.
        loadingTask = new BackgroundTask(this, new int[]{4, 5, 8, 9}[mode]);
        loadingTask.execute(new Void[0]);
        progressDialog.setOnCancelListener(new DialogCancelListener(this, new int[]{5, 6, 11, 12}[mode]));
    }

    @Override
    public final void L() {
        // As the other games: coming back shows the paused overlay until resume is tapped.
        if (firstResume) {
            // The first pass only clears the flag. Later passes, once loading is over, go through
            // the pause branch of onClick, which shows the overlay and disables the game.
            firstResume = false;
        } else if (!isLoading) {
            onClick(pauseButton);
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
        // Either timer may be null: countTimer exists only in modes 1 and 3.
        if (timer != null) {
            timer.cancel();
        }
        if (countTimer != null) {
            countTimer.cancel();
        }
    }

    /** Pause, shuffle, resume, sound and skip for modes 0 and 1 (GameButtonListener3 / GameButtonListener serve 2 and 3). */
    @Override
    public void onClick(View v) {
        if (v == pauseButton || v == resumeButton) {
            // Both buttons share one branch: pause sets paused and shows the overlay, and resume
            // clears it and hides the overlay.
            paused = v == pauseButton;
            transparentView.setVisibility(paused ? View.VISIBLE : View.INVISIBLE);
            pausedView.setVisibility(paused ? View.VISIBLE : View.INVISIBLE);
            if (paused) {
                AppUtils.disableViews(gameLayout);
            } else {
                AppUtils.enableViews(gameLayout);
            }
        } else if (v == soundButton) {
            soundEnabled = !soundEnabled;
            soundButton.setBackground(DrawableUtils.getDrawable(activity, soundEnabled ? com.seltavik.ld.lang.french.R.drawable.btn_sound_on : com.seltavik.ld.lang.french.R.drawable.btn_sound_off));
        } else if (v == skipButton && currentIndex < totalQuestions) {
            // countTimer exists only in count-up modes; its seconds for this word still count
            // towards totalTime.
            if (countTimer != null) {
                countTimer.cancel();
                totalTime += elapsedSeconds;
            }
            currentIndex++;
            showNextQuestion();
        }
    }

    /** A touch on a letter starts its drag; the letter view is the drag's local state. */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only a press starts a drag, and nothing starts while paused; anything else returns false
        // so the touch is not used.
        if (event.getAction() != MotionEvent.ACTION_DOWN || paused) {
            return false;
        }
        // The clip's label is "letter" and its text is the letter shown. The touched view travels
        // as the drag's local state for the drop target.
        return v.startDrag(ClipData.newPlainText("letter", ((TextView) v).getText()), new View.DragShadowBuilder(v), v, 0);
    }

    /** Called once the words are loaded: one "word|answer|false|label" entry per word, then the first word. */
    public final void startGame() {
        // The round is cut to questionCount, so with fewer words found fewer are played;
        // finishGame then notices the shortfall.
        totalQuestions = Math.min(totalQuestions, questionCount);
        for (int k = 0; k < totalQuestions; k++) {
            AudioQuestion question = (AudioQuestion) questions.get(k);
            answers.add(question.word + "|" + question.answer + "|false|" + question.label);
        }
        gameLayout.setVisibility(View.VISIBLE);
        optionsLayout.setVisibility(View.VISIBLE);
        currentIndex = 0;
        paused = false;
        showNextQuestion();
    }

    /** After a solved word (the drag listener posts this): records it and goes on. */
    public final void moveToNextQuestion() {
        if (currentIndex < totalQuestions) {
            // The word's entry is rewritten with true in place of false, keeping the word, answer
            // and label.
            answers.set(currentIndex, currentWord + "|" + currentAnswer + "|true|" + currentEntry.label);
            totalTime += elapsedSeconds;
            currentIndex++;
        }
        showNextQuestion();
    }

    /** Shows the word at currentIndex, or ends the game once every word is played. */
    public final void showNextQuestion() {
        // Past the last word the game ends here, whether by solving or by skipping.
        if (currentIndex >= totalQuestions) {
            finishGame();
            return;
        }
        AppUtils.enableViews(gameLayout);
        currentEntry = (AudioQuestion) questions.get(currentIndex);
        currentQuestionText = questionText = currentWord = currentEntry.word;
        answerText = currentAnswer = currentEntry.answer;
        // Slots and tiles use the upper-case form in the default locale, while the question line
        // shows the answer.
        word = currentWord.toUpperCase(Locale.getDefault());
        // placedCount starts again at zero for each word.
        placedCount = 0;
        // The question line is numbered from 1: the third word shows "3. " and its answer.
        questionView.setText((currentIndex + 1) + ". " + currentAnswer);
        scoreText.setText("" + Math.round(scoreKeeper.getScore()));
        wrongIndicator.setVisibility(View.INVISIBLE);
        dragPreview.setVisibility(View.INVISIBLE);
        dragHint.setVisibility(mode < 2 ? View.GONE : View.VISIBLE);
        answerContainer.removeAllViews();
        optionsLayout.removeAllViews();
        optionLabels = optionTexts = new ArrayList();
        // Each character gets a slot and a tile: a 4-letter word makes 4 slots and the same 4
        // letters, shuffled, as tiles.
        for (int k = 0; k < word.length(); k++) {
            TextView slot = letterView(word.substring(k, k + 1), answerContainer);
            // The slot holds its letter, unseen until the right letter is dropped on it.
            slot.setTextColor(Color.TRANSPARENT);
            // The tag starts as "false" on each slot.
            slot.setTag("false");
            slot.setOnDragListener(new DragAnswerListener(mode, this));
            optionTexts.add(word.substring(k, k + 1));
        }
        Collections.shuffle(optionTexts);
        optionButtons = optionViews = new TextView[optionTexts.size()];
        for (int k = 0; k < optionViews.length; k++) {
            optionViews[k] = letterView((String) optionTexts.get(k), optionsLayout);
            optionViews[k].setOnTouchListener(this);
        }
        // Count-up modes restart elapsedSeconds and start a new Timer for each word: first tick
        // after 500 ms, then every second, with task kind 4 for mode 1 and 10 for mode 3.
        if (mode == 1 || mode == 3) {
            elapsedSeconds = 0;
            countTimer = new Timer();
            countTimer.scheduleAtFixedRate(new DelayedUiTask(this, mode == 1 ? 4 : 10), 500, 1000);
        }
    }

    private TextView letterView(String letter, LinearLayout parent) {
        TextView view = new TextView(activity);
        homeActivity.setLabel(activity, view, letter);
        view.setGravity(Gravity.CENTER);
        // Text size is 30 when the stored screen width is 600 or more, otherwise 20; an unset
        // width counts as 0, so 20.
        view.setTextSize(preferences.getInt("screenWidth", 0) >= 600 ? 30 : 20);
        view.setBackgroundResource(com.seltavik.ld.lang.french.R.drawable.game_option_outline);
        // Width 0 with weight 1 gives each letter an equal share of the row.
        parent.addView(view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return view;
    }

    /** Opens the score card, after the too-few-words message when fewer words were found. */
    public final void finishGame() {
        // Both timers stop before the guard, so every call stops them while only the first goes on
        // to build the score card.
        if (timer != null) {
            timer.cancel();
        }
        if (countTimer != null) {
            countTimer.cancel();
        }
        if (finished || activity == null) {
            return;
        }
        finished = true;
        AppUtils.disableViews(gameLayout);
        // The score card's retry reads practice Guess the Word as 3 and practice Scramble as 2.
        Intent intent = QuizGameActivity.scoreCard(activity, ScoreCardActivity.class, totalQuestions, level, mode == 1 || mode == 3 ? totalTime : totalQuestions * 20 - remainingSeconds,
                scoreKeeper.getScore(), wrongCount, answers, soundEnabled, mode == 1 ? 3 : mode == 3 ? 2 : activity.getIntent().getIntExtra("selCategory", 0), selectedGame);
        // Fewer words than the configured count: the message's OK goes to DialogActionListener
        // with the intent and a kind by mode (0, 1, 4, 5). The return skips both the start and the
        // finish below.
        if (totalQuestions < Analytics.getIntExtra(activity, com.seltavik.ld.lang.french.R.integer.default_questions, activity.getIntent(), "totalQuestions")) {
            new AlertDialog.Builder(activity).setMessage((CharSequence) labels.get("msgInsufficientQuestionInGame")).setPositiveButton((CharSequence) labels.get("lblOkAlert"), new DialogActionListener(this, intent, new int[]{0, 1, 4, 5}[mode])).setCancelable(false).show();
            return;
        }
        // The score card is started with request code 709, then this activity is finished.
        startActivityForResult(intent, 709);
        activity.finish();
    }
}
