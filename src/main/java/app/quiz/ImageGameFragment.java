/*
 * Runs an image quiz round inside a fragment. Setup reads the category list, question count, level
 * and sound preference, wires the control buttons and starts a QuizLoaderTask. nextQuestion drives
 * each round: it fills four shuffled option buttons, loads the picture from a local file or from a
 * remote address, and starts a Timer for that question. Once correctCount reaches questionCount,
 * it instead packs the results into an intent for ImageScoreCardActivity. hideOptions and
 * showOptions toggle the answer area, and callers must cancel countdownTimer before calling
 * nextQuestion, because it replaces the Timer without cancelling the old one.
 */
package app.quiz;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.ImageScoreCardActivity;

import sound.SoundPlayer;
import app.bridge.MultiTypeCallback;
import app.bridge.WordQuizFragment;
import app.billing.LanguageCodes;
import app.graphics.DrawableUtils;
import app.analytics.Analytics;
import app.logging.LogUtils;
import model.AudioQuestion;
import app.listeners.DelayedUiTask;
import app.listeners.DialogCancelListener;
import app.listeners.QuizLoaderTask;
import app.listeners.TaskRunner;
import app.util.AppUtils;
import app.util.DatabaseHelper;
import util.ScoreCounter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;

public class ImageGameFragment extends androidx.fragment.app.r_2 {
    /**
     * Result strings for each question, sent to the score card as the details extra.
     */
    public ArrayList answerDetails;
    public Button skipButton;
    /**
     * Set to 1 by showQuestion while a question takes answers, and to 0 by nextQuestion while the
     * next picture loads.
     */
    public int answerState;
    public Button pauseButton;
    public Button resumeButton;
    public Button soundButton;
    public int optionIndex;
    /**
     * nextQuestion keeps playing while correctCount is below this value and finishes the round
     * once it is reached.
     */
    public int questionCount;
    public AudioQuestion currentQuestion;
    public ArrayList<AudioQuestion> questions;
    public ArrayList categories;
    public ProgressDialog progressDialog;
    public ActionBarHomeActivity homeActivity;
    public Activity hostActivity;
    /**
     * UI strings looked up by key, such as lblResume or lblOkAlert.
     */
    public HashMap<String, String> labels;
    public int level;
    /**
     * Range chosen from the level during setup, with both limits 0 when no level was selected.
     */
    public int lowerLimit;
    public int upperLimit;
    /**
     * Set true by hideOptions, showNetworkErrorDialog and K, and set false only by showOptions.
     */
    public boolean soundOn;
    public boolean firstResume;
    public int questionIndex;
    /**
     * nextQuestion uses this both as the index into questions and as the finish check.
     */
    public int correctCount;
    public SharedPreferences.Editor prefsEditor;
    public StringBuffer categoryList;
    public Button[] optionButtons;
    public LinearLayout rootLayout;
    public TextView timeText;
    /**
     * Stays -1 until the first nextQuestion call resets it to 0.
     */
    public int questionMistakes;
    public TextView scoreText;
    public TextView wrongAttemptsText;
    public int wrongAttempts;
    public int totalTime;
    public int selectedGame;
    public int questionElapsed;
    public TextView pausedText;
    public TextView questionText;
    /**
     * Created anew for each question and null before the first one, which is why G checks it for
     * null.
     */
    public Timer countdownTimer;
    /**
     * Copy of the first questionCount, compared with questionCount at the end to warn when too few
     * questions were played.
     */
    public int questionsRequested;
    public SharedPreferences prefs;
    public ScoreCounter scoreTracker;
    public boolean gameSoundEnabled;
    public SoundPlayer soundPlayer;
    public ImageView transparentOverlay;
    public QuizLoaderTask loadTask;
    public boolean running;
    /**
     * Guards the end of the round so the score card intent is handled only once.
     */
    public boolean scoreCardShown;
    public boolean stopped;
    public ImageView wordImage;
    public boolean networkErrorShown;
    /**
     * Static, so every instance shares it, and nextQuestion resets it for each question.
     */
    public static int questionTicks;
    public boolean retryPending;
    public String voicePath;

    public ImageGameFragment() {
        this.answerState = 1;
        this.optionIndex = 1;
        this.questionCount = 0;
        this.level = 0;
        this.lowerLimit = 0;
        this.upperLimit = 0;
        this.questionIndex = 1;
        this.correctCount = 0;
        this.questionMistakes = -1;
        this.wrongAttempts = 0;
        this.totalTime = 0;
        this.selectedGame = 0;
        this.questionElapsed = 0;
        this.questionsRequested = 0;
        this.soundOn = false;
        // With firstResume true, the first L call skips the paused overlay.
        this.firstResume = true;
        this.gameSoundEnabled = true;
        this.loadTask = null;
        this.running = true;
        this.scoreCardShown = false;
        this.networkErrorShown = false;
        this.retryPending = false;
    }

    // Shows the internet error alert once, with "ok" (finish) and "retry" (next question) buttons.
    public static void showNetworkErrorDialog(ImageGameFragment imageGameFragment) {
        // networkErrorShown keeps a second dialog from opening and stops showQuestion from
        // reopening the options, and either dialog button clears it.
        if (!imageGameFragment.networkErrorShown) {
            System.out.print("BMP is null");
            AlertDialog.Builder builder = new AlertDialog.Builder(imageGameFragment.hostActivity);
            TextView textView = new TextView(imageGameFragment.hostActivity);
            textView.setText("HEY !");
            textView.setBackgroundColor(imageGameFragment.hostActivity.getResources().getColor(com.seltavik.ld.lang.french.R.color.bg_action_bar));
            textView.setPadding(10, 10, 10, 10);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(20.0f);
            builder.setCustomTitle(textView);
            builder.setMessage(imageGameFragment.labels.get("msgInternetErrorAlert"));
            builder.setCancelable(false);
            builder.setNegativeButton(imageGameFragment.labels.get("lblOkAlert"), new NetworkErrorDialogListener(imageGameFragment, 0));
            builder.setPositiveButton(imageGameFragment.labels.get("lblGameScoreCardRetry"), new NetworkErrorDialogListener(imageGameFragment, 1));
            // No dialog is built while the host activity is finishing, so show can be null.
            Dialog show = !imageGameFragment.hostActivity.isFinishing() ? builder.show() : null;
            imageGameFragment.networkErrorShown = true;
            imageGameFragment.soundOn = true;
            // Centres the built-in message text of the dialog that was shown.
            if (show != null) {
                ((TextView) show.findViewById(android.R.id.message)).setGravity(Gravity.CENTER);
                if (!imageGameFragment.hostActivity.isFinishing()) {
                    show.show();
                }
            }
        }
    }

    /**
     * Keeps the context as hostActivity, which A later overwrites with i().
     */
    @Override
    public final void D(Context context) {
        super.D(context);
        this.hostActivity = (Activity) context;
    }

    /**
     * Inflates fragment_image without attaching it to the parent.
     */
    @Override
    public final View F(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return layoutInflater.inflate(com.seltavik.ld.lang.french.R.layout.fragment_image, viewGroup, false);
    }

    @Override
    public final void A(Bundle bundle) {
        P = true;
        // Four slots, matching the four options that nextQuestion fills.
        this.optionButtons = new Button[4];
        this.labels = ActionBarHomeActivity.getLabels();
        this.homeActivity = new ActionBarHomeActivity();
        this.hostActivity = i();
        this.questions = new ArrayList();
        this.scoreTracker = new ScoreCounter(0);
        this.answerDetails = new ArrayList();
        this.soundPlayer = new SoundPlayer(this.hostActivity);
        Analytics.logEvent(this.hostActivity, "visual_round_practice_page");
        this.selectedGame = this.hostActivity.getIntent().getIntExtra("selGame", 10);
        this.prefs = this.hostActivity.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0);
        this.prefsEditor = this.prefs.edit();
        this.categories = new ArrayList();
        DatabaseHelper.getInstance(this.hostActivity).getClass();
        this.categories = DatabaseHelper.getCategories();
        LogUtils.printSize(this.categories, new StringBuilder("category list size before :- "), System.out);
        // Switches to the reduced list when the base or target language matches one of the first
        // three LanguageCodes.codes and the list has at least 76 entries.
        for (int i = 0; i < 3; i++) {
            if ((LanguageCodes.codes[i].equalsIgnoreCase(AppUtils.baseLanguage) || LanguageCodes.codes[i].equalsIgnoreCase(AppUtils.targetLanguage)) && this.categories.size() >= 76) {
                DatabaseHelper.getInstance(this.hostActivity).getClass();
                this.categories = DatabaseHelper.getReducedCategories(this.hostActivity);
            }
        }
        System.out.println("category list size after :- " + this.categories.size());
        // Builds a quoted, upper-cased, comma-separated list, e.g. [fruit, animal] gives
        // 'FRUIT','ANIMAL', and an empty category list leaves it empty.
        this.categoryList = new StringBuffer();
        for (int i = 0; i < this.categories.size(); i++) {
            if (i != this.categories.size() - 1) {
                this.categoryList.append("'" + ((String) this.categories.get(i)).toUpperCase(Locale.ENGLISH) + "',");
            } else {
                this.categoryList.append("'" + ((String) this.categories.get(i)).toUpperCase(Locale.ENGLISH) + "'");
            }
        }
        System.out.println("selected categories : " + this.categoryList);
        // Read through Analytics.getIntExtra from the totalQuestions extra and the
        // default_questions resource, and questionsRequested keeps this first value.
        this.questionCount = Analytics.getIntExtra(this.hostActivity, com.seltavik.ld.lang.french.R.integer.default_questions, this.hostActivity.getIntent(), "totalQuestions");
        this.questionsRequested = this.questionCount;
        this.level = Analytics.getIntExtra(this.hostActivity, com.seltavik.ld.lang.french.R.integer.default_level, this.hostActivity.getIntent(), "level");
        // Local picture folder, made of the extractionPath preference followed by voice/.
        this.voicePath = this.prefs.getString("extractionPath", "") + "voice/";
        // Level 1 takes the easy range and level 2 the hard range. Any other value except
        // no_level_selected also takes the easy range, and no_level_selected gives 0 and 0.
        switch (this.level) {
            case 1:
                this.lowerLimit = this.hostActivity.getResources().getInteger(com.seltavik.ld.lang.french.R.integer.easy_lower_limit);
                this.upperLimit = this.hostActivity.getResources().getInteger(com.seltavik.ld.lang.french.R.integer.easy_upper_limit);
                break;
            case 2:
                this.lowerLimit = this.hostActivity.getResources().getInteger(com.seltavik.ld.lang.french.R.integer.hard_lower_limit);
                this.upperLimit = this.hostActivity.getResources().getInteger(com.seltavik.ld.lang.french.R.integer.hard_upper_limit);
                break;
            default:
                if (this.level != this.hostActivity.getResources().getInteger(com.seltavik.ld.lang.french.R.integer.no_level_selected)) {
                    this.lowerLimit = this.hostActivity.getResources().getInteger(com.seltavik.ld.lang.french.R.integer.easy_lower_limit);
                    this.upperLimit = this.hostActivity.getResources().getInteger(com.seltavik.ld.lang.french.R.integer.easy_upper_limit);
                    break;
                }
                this.lowerLimit = 0;
                this.upperLimit = 0;
                break;
        }
        this.questionText = (TextView) R.findViewById(com.seltavik.ld.lang.french.R.id.tv_question);
        this.wrongAttemptsText = (TextView) R.findViewById(com.seltavik.ld.lang.french.R.id.tv_wrong_attempts);
        LogUtils.appendAndShow(new StringBuilder(""), this.wrongAttempts, this.wrongAttemptsText);
        this.timeText = (TextView) R.findViewById(com.seltavik.ld.lang.french.R.id.tv_time);
        this.scoreText = (TextView) R.findViewById(com.seltavik.ld.lang.french.R.id.tv_score);
        this.skipButton = (Button) R.findViewById(com.seltavik.ld.lang.french.R.id.btn_skip);
        this.soundButton = (Button) R.findViewById(com.seltavik.ld.lang.french.R.id.btn_sound);
        this.pauseButton = (Button) R.findViewById(com.seltavik.ld.lang.french.R.id.btn_pause);
        this.transparentOverlay = (ImageView) R.findViewById(com.seltavik.ld.lang.french.R.id.iv_transparent);
        this.pausedText = (TextView) R.findViewById(com.seltavik.ld.lang.french.R.id.tv_paused);
        this.resumeButton = (Button) R.findViewById(com.seltavik.ld.lang.french.R.id.btn_resume);
        this.wordImage = (ImageView) R.findViewById(com.seltavik.ld.lang.french.R.id.image_word);
        Analytics.setBackground(this.hostActivity, com.seltavik.ld.lang.french.R.drawable.btn_sound_on, this.soundButton);
        Analytics.setBackground(this.hostActivity, com.seltavik.ld.lang.french.R.drawable.skip_audio_button, this.skipButton);
        Analytics.setBackground(this.hostActivity, com.seltavik.ld.lang.french.R.drawable.stop_button, this.pauseButton);
        this.rootLayout = (LinearLayout) R.findViewById(com.seltavik.ld.lang.french.R.id.ll_parent);
        // The ids btn_option3 and btn_option4 fill slots 2 and 3.
        this.optionButtons[0] = (Button) R.findViewById(com.seltavik.ld.lang.french.R.id.btn_option0);
        this.optionButtons[1] = (Button) R.findViewById(com.seltavik.ld.lang.french.R.id.btn_option1);
        this.optionButtons[2] = (Button) R.findViewById(com.seltavik.ld.lang.french.R.id.btn_option3);
        this.optionButtons[3] = (Button) R.findViewById(com.seltavik.ld.lang.french.R.id.btn_option4);
        this.resumeButton.setText(this.labels.get("lblResume"));
        this.pausedText.setText(this.labels.get("lblGamePaused"));
        // Sound starts from the sp_set_game_sound preference, which counts as true when unset.
        if (this.prefs.getBoolean("sp_set_game_sound", true)) {
            this.gameSoundEnabled = true;
            this.soundButton.setBackground(DrawableUtils.getDrawable(this.hostActivity.getBaseContext(), com.seltavik.ld.lang.french.R.drawable.btn_sound_on));
        } else {
            this.gameSoundEnabled = false;
            this.soundButton.setBackground(DrawableUtils.getDrawable(this.hostActivity.getBaseContext(), com.seltavik.ld.lang.french.R.drawable.btn_sound_off));
        }
        // When activity_call_by_scorecard is true, the flag is cleared at once and the
        // praticular_game_sound_set extra overrides the preference. nextQuestion sends that same
        // extra to the score card.
        if (this.prefs.getBoolean("activity_call_by_scorecard", false)) {
            this.prefsEditor.putBoolean("activity_call_by_scorecard", false).apply();
            if (this.hostActivity.getIntent().getBooleanExtra("praticular_game_sound_set", true)) {
                this.gameSoundEnabled = true;
                this.soundButton.setBackground(DrawableUtils.getDrawable(this.hostActivity.getBaseContext(), com.seltavik.ld.lang.french.R.drawable.btn_sound_on));
            } else {
                this.gameSoundEnabled = false;
                this.soundButton.setBackground(DrawableUtils.getDrawable(this.hostActivity.getBaseContext(), com.seltavik.ld.lang.french.R.drawable.btn_sound_off));
            }
        }
        // Control buttons get FragmentButtonListener actions 0 to 3, and nextQuestion gives the
        // option buttons the one-argument form.
        this.soundButton.setOnClickListener(new FragmentButtonListener(this, 0));
        this.pauseButton.setOnClickListener(new FragmentButtonListener(this, 1));
        this.resumeButton.setOnClickListener(new FragmentButtonListener(this, 2));
        this.skipButton.setOnClickListener(new FragmentButtonListener(this, 3));
        this.loadTask = new QuizLoaderTask(this, 5);
        this.loadTask.execute(new Void[0]);
        this.progressDialog.setOnCancelListener(new DialogCancelListener(this, 8));
    }

    /**
     * Every call after the first shows the paused overlay and resume button and locks the layout,
     * while the first call only clears firstResume.
     */
    @Override
    public final void L() {
        if (this.firstResume) {
            this.firstResume = false;
        } else {
            this.transparentOverlay.setVisibility(View.VISIBLE);
            this.pausedText.setVisibility(View.VISIBLE);
            this.resumeButton.setVisibility(View.VISIBLE);
            AppUtils.disableViews(this.rootLayout);
        }
        P = true;
    }

    @Override
    public final void K() {
        P = true;
        this.soundOn = true;
    }

    @Override
    public final void G() {
        P = true;
        // Marks the fragment stopped and cancels the timer, if a question has created one.
        this.stopped = true;
        if (this.countdownTimer != null) {
            this.countdownTimer.cancel();
        }
    }

    @Override
    public final void N() {
        AppUtils.enableViews(this.rootLayout);
        P = true;
    }

    /**
     * Hides and disables skip, hides the options and the image, disables pause and sets soundOn,
     * and showOptions reverses each of these steps.
     */
    public final void hideOptions() {
        this.skipButton.setClickable(false);
        this.skipButton.setEnabled(false);
        this.skipButton.setVisibility(View.INVISIBLE);
        for (int i = 0; i < this.optionButtons.length; i++) {
            this.optionButtons[i].setVisibility(View.INVISIBLE);
        }
        this.wordImage.setVisibility(View.INVISIBLE);
        this.soundOn = true;
        this.pauseButton.setEnabled(false);
    }

    public final void showOptions() {
        this.skipButton.setClickable(true);
        for (int i = 0; i < this.optionButtons.length; i++) {
            this.optionButtons[i].setVisibility(View.VISIBLE);
        }
        this.wordImage.setVisibility(View.VISIBLE);
        this.soundOn = false;
        this.pauseButton.setEnabled(true);
        this.skipButton.setEnabled(true);
        this.skipButton.setVisibility(View.VISIBLE);
    }

    /** The picture is there (or the 2 s wait is over): the question takes answers, unless a network error is shown. */
    public static void showQuestion(ImageGameFragment imageGameFragment) {
        if (!imageGameFragment.networkErrorShown) {
            imageGameFragment.answerState = 1;
            imageGameFragment.showOptions();
            imageGameFragment.retryPending = true;
            AppUtils.enableViews(imageGameFragment.rootLayout);
            imageGameFragment.running = true;
        }
    }

    public final void nextQuestion() {
        // Goes on while fewer than questionCount questions are done, and otherwise ends the round.
        if (this.correctCount < this.questionCount) {
            hideOptions();
            // Resets the counters for each question.
            this.questionMistakes = 0;
            questionTicks = 0;
            this.questionElapsed = 0;
            for (int i = 0; i < this.optionButtons.length; i++) {
                this.optionButtons[i].setBackgroundResource(com.seltavik.ld.lang.french.R.drawable.game_button_blue);
            }
            this.currentQuestion = null;
            // The question is picked by correctCount, so questions must hold at least
            // questionCount entries.
            this.currentQuestion = (AudioQuestion) this.questions.get(this.correctCount);
            String question = this.labels.get("lblImageBasedQuizQuestion");
            // Numbers start from 1, e.g. correctCount 0 shows "1. " followed by the
            // lblImageBasedQuizQuestion text.
            this.questionText.setText(((this.correctCount + 1) + ".") + " " + question);
            this.scoreText.setText("" + Math.round(this.scoreTracker.getScore()));
            // The right word plus the question's own options, shuffled. The loop below reads four
            // of them, so options needs at least three entries.
            ArrayList options = new ArrayList();
            options.add(this.currentQuestion.word);
            options.addAll(this.currentQuestion.options);
            Collections.shuffle(options);
            LogUtils.printSize(options, new StringBuilder("size of OlOptions "), System.out);
            this.optionIndex = 1;
            for (int i = 0; i < 4; i++) {
                this.homeActivity.getClass();
                ActionBarHomeActivity.setLabel(this.hostActivity, this.optionButtons[i], AppUtils.formatName(((String) options.get(i)).toUpperCase(Locale.ENGLISH)));
                // Each option button gets a fresh one-argument FragmentButtonListener.
                this.optionButtons[i].setOnClickListener(new FragmentButtonListener(this));
            }
            this.questionIndex = 1;
            // This new Timer replaces the old reference without cancelling it.
            this.countdownTimer = new Timer();
            // The options stay hidden and answerState stays 0 until showQuestion sets them back.
            hideOptions();
            this.answerState = 0;
            // Uses a local copy at voicePath plus key when one exists. Otherwise the key is
            // fetched remotely with spaces turned into %20, e.g. red apple becomes red%20apple,
            // and both paths use the same MultiTypeCallback.
            File file = new File(this.voicePath + this.currentQuestion.key);
            if (file.exists()) {
                sc.d0_2 request = sc.x.e().f(file);
                request.c("ImageGametag");
                request.b(this.wordImage, new MultiTypeCallback(this, 14));
            } else {
                sc.d0_2 request = sc.x.e().g("https://storage.example/quiz-images/" + this.currentQuestion.key.replaceAll(" ", "%20"));
                request.c("ImageGametag");
                request.b(this.wordImage, new MultiTypeCallback(this, 14));
            }
            // A TaskRunner runs after 2000 ms, and a DelayedUiTask starts 500 ms in and repeats
            // every 1000 ms on the new Timer.
            new Handler().postDelayed(new TaskRunner(this, 17), 2000);
            this.countdownTimer.scheduleAtFixedRate(new DelayedUiTask(this, 6), 500, 1000);
        } else if (this.hostActivity != null) {
            AppUtils.disableViews(this.rootLayout);
            if (this.countdownTimer != null) {
                this.countdownTimer.cancel();
            }
            this.wrongAttemptsText.setText("" + this.wrongAttempts);
            // Packs the round's results, the sound setting and the selected category and game into
            // the score card intent.
            Intent intent = new Intent(this.hostActivity, ImageScoreCardActivity.class);
            intent.putExtra("totalQuestions", this.questionsRequested);
            intent.putExtra("level", this.level);
            intent.putExtra("totalTime", this.totalTime);
            intent.putExtra("score", this.scoreTracker.getScore());
            intent.putExtra("wrongAttempts", this.wrongAttempts);
            intent.putExtra("details", this.answerDetails);
            intent.putExtra("praticular_game_sound_set", this.gameSoundEnabled);
            intent.putExtra("selCategory", this.hostActivity.getIntent().getIntExtra("selCategory", 0));
            intent.putExtra("selGame", this.selectedGame);
            // scoreCardShown makes this happen once, even if nextQuestion is called again.
            if (!this.scoreCardShown) {
                this.scoreCardShown = true;
                // When questionCount has fallen below the count first requested, a
                // msgInsufficientQuestionInGame dialog hands the intent to DialogActionListener.
                // Otherwise Z gets the intent and the host activity finishes.
                if (this.questionCount < this.questionsRequested) {
                    new AlertDialog.Builder(this.hostActivity).setMessage(this.labels.get("msgInsufficientQuestionInGame")).setPositiveButton(this.labels.get("lblOkAlert"), new DialogActionListener(this, intent, 3)).setCancelable(false).show();
                    return;
                }
                Z(intent);
                this.hostActivity.finish();
            }
        }
    }
}
