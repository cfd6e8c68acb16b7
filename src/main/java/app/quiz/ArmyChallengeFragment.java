/*
 * Runs a round of a timed multiple-choice word game inside a fragment. Setup reads the game type
 * and level from the host's intent, builds a quoted category filter, looks up every view, applies
 * the sound settings, wires the control buttons and starts a QuizLoaderTask. showNextQuestion then
 * renders the question at questionIndex, shuffles its answers and distractors across nine option
 * buttons and records the question in answerDetails. Once questionIndex reaches totalQuestions, it
 * instead packs the score, wrong attempts and those records into an intent for ScoreCardActivity.
 * The fields are public, and this fragment is handed to each listener and to the loader task it
 * creates.
 */
package app.quiz;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.r_2;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.ScoreCardActivity;

import app.analytics.Analytics;
import app.billing.LanguageCodes;
import app.util.AppUtils;
import app.util.DatabaseHelper;
import app.util.ScoreTracker;
import app.listeners.DialogCancelListener;
import app.listeners.QuizLoaderTask;
import app.model.Choice;
import app.model.QuizQuestion;
import sound.SoundPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;

public class ArmyChallengeFragment extends r_2 {
    public static final int DEFAULT_STATE = 0;
    public Activity activity;
    public ActionBarHomeActivity actionBarHome;
    /**
     * One record per shown question, inserted at that question's index. Each record holds the
     * prompt text, the three answers joined by ", " and the literal true, separated by '|'. The
     * whole list is sent to the score card as the "details" extra.
     */
    public ArrayList answerDetails;
    public ArrayList answerList;
    public HashMap answerMap;
    public ArrayList categoryList;
    public QuizQuestion currentQuestion;
    public HashMap<String, String> labels;
    public int level = 0;
    public Timer gameTimer;
    public SharedPreferences.Editor prefEditor;
    public int totalQuestions;
    public int totalTime;
    public ScoreTracker scoreCounter;
    public int gameType = 0;
    /**
     * Set the first time the finish path of showNextQuestion runs, so a later call past the last
     * question does not launch the score card or the dialog a second time.
     */
    public boolean hasFinished = false;
    /**
     * Lets L skip the pause overlay on its first call; every later call to L shows the overlay.
     */
    public boolean isFirstResume = true;
    public boolean paused = false;
    public ImageView hintView;
    public int lowerLimit = 0;
    public int minQuestions = 0;
    public Button[] optionButtons;
    public Button pauseButton;
    public LinearLayout parentLayout;
    public TextView pausedView;
    public SharedPreferences preferences;
    public ProgressDialog progressDialog;
    public int questionIndex = 0;
    public ArrayList questions;
    public TextView questionNumberView;
    public TextView questionView;
    public Button resumeButton;
    /**
     * Prefix for gameType 0 records. It keeps its previous value, which starts empty, when the
     * score-card label lacks the translation token.
     */
    public String scoreCardAnswer = "";
    /**
     * Upper-cased category names, each in single quotes and joined by commas, for example
     * 'ANIMALS','FOOD'.
     */
    public StringBuffer selectedCategories;
    /**
     * Starts at -1 and is reset to 0 each time showNextQuestion renders a question.
     */
    public int selectedOption = -1;
    public Button skipButton;
    public boolean skipMinCheck = false;
    public Button soundButton;
    public boolean soundEnabled = false;
    public SoundPlayer soundPlayer;
    public QuizLoaderTask loadTask = null;
    public TextView timeLabelView;
    public TextView wrongAttemptLabelView;
    public TextView scoreLabelView;
    public TextView wordLabelView;
    public TextView timeView;
    public TextView scoreView;
    public TextView wrongAttemptsView;
    public ImageView transparentView;
    public int upperLimit = 0;
    public int wrongAttempts = 0;
    public String questionText = "";

    @Override
    public final void A(Bundle savedInstanceState) {
        super.A(savedInstanceState);

        labels = ActionBarHomeActivity.getLabels();
        actionBarHome = new ActionBarHomeActivity();

        activity = i();
        questions = new ArrayList();
        scoreCounter = new ScoreTracker();
        soundPlayer = new SoundPlayer(activity);

        Analytics.logEvent(activity, "army_of_categories_challenge_page");

        // Chooses the prompt style in showNextQuestion: 0 gives three quoted clues, 1 gives a
        // count-from-category prompt, and any other value asks what a word is called. A missing
        // extra gives 0.
        gameType = this.activity.getIntent().getIntExtra("selGame", 0);
        level = Analytics.getIntExtra(activity, com.seltavik.ld.lang.french.R.integer.default_level, this.activity.getIntent(), "level");
        answerDetails = new ArrayList();

        // The editor is kept in a field so the scorecard flag below can be cleared with apply().
        preferences = activity.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
        prefEditor = preferences.edit();

        totalTime = 100;

        // totalQuestions and minQuestions are both 25, so the minimum check at the end of
        // showNextQuestion passes unless one of them changes before then.
        totalQuestions = 25;

this.minQuestions = 25;
        // Level 1 takes the easy limits and level 2 the hard limits. The no_level_selected value
        // gives 0 for both limits. Any other level falls back to the easy limits.
        int i = this.level;
        if (i == 1) {
            this.lowerLimit = this.activity.getResources().getInteger(com.seltavik.ld.lang.french.R.integer.easy_lower_limit);
            this.upperLimit = this.activity.getResources().getInteger(com.seltavik.ld.lang.french.R.integer.easy_upper_limit);
        } else if (i == 2) {
            this.lowerLimit = this.activity.getResources().getInteger(com.seltavik.ld.lang.french.R.integer.hard_lower_limit);
            this.upperLimit = this.activity.getResources().getInteger(com.seltavik.ld.lang.french.R.integer.hard_upper_limit);
        } else if (i == this.activity.getResources().getInteger(com.seltavik.ld.lang.french.R.integer.no_level_selected)) {
            this.lowerLimit = 0;
            this.upperLimit = 0;
        } else {
            this.lowerLimit = this.activity.getResources().getInteger(com.seltavik.ld.lang.french.R.integer.easy_lower_limit);
            this.upperLimit = this.activity.getResources().getInteger(com.seltavik.ld.lang.french.R.integer.easy_upper_limit);
        }
        this.categoryList = new ArrayList();
        // Replaces the empty list created on the line above.
        this.categoryList = DatabaseHelper.getInstance(this.activity).getCategories();


            System.out.println("category list size before :- " + this.categoryList.size());
            // For the matching language codes a large category list is replaced by the database's category list
            for (int codeIndex = 0; codeIndex < 3; codeIndex++) {
                if ((LanguageCodes.codes[codeIndex].equalsIgnoreCase(AppUtils.baseLanguage) || LanguageCodes.codes[codeIndex].equalsIgnoreCase(AppUtils.targetLanguage)) && this.categoryList.size() >= 76) {
                    this.categoryList = DatabaseHelper.getInstance(this.activity).getReducedCategories(this.activity);
                }
            }
        System.out.println("category list size after :- " + this.categoryList.size());
        this.selectedCategories = new StringBuffer();
        // The last element gets no trailing comma. ["animals", "food"] becomes 'ANIMALS','FOOD'.
        for (int l = 0; l < this.categoryList.size(); l++) {
            if (l != this.categoryList.size() - 1) {
                this.selectedCategories.append("'" + ((String) this.categoryList.get(l)).toUpperCase(Locale.ENGLISH) + "',");
            } else {
                this.selectedCategories.append("'" + ((String) this.categoryList.get(l)).toUpperCase(Locale.ENGLISH) + "'");
            }
        }
        System.out.println("selected categories ; = " + this.selectedCategories);
        // Every id below must exist in the inflated fragment_army layout, or the cast and later
        // calls fail.
        this.R.findViewById(com.seltavik.ld.lang.french.R.id.tv_slash).setVisibility(View.INVISIBLE);
        this.wrongAttemptsView = (TextView) this.R.findViewById(com.seltavik.ld.lang.french.R.id.tv_wrong_attempts);
        this.wrongAttemptsView.setText("" + this.wrongAttempts);
        this.timeLabelView = (TextView) this.R.findViewById(com.seltavik.ld.lang.french.R.id.tv_time_txt);
        this.questionNumberView = (TextView) this.R.findViewById(com.seltavik.ld.lang.french.R.id.tv_ques_no);
        this.timeView = (TextView) this.R.findViewById(com.seltavik.ld.lang.french.R.id.tv_time);
        this.scoreView = (TextView) this.R.findViewById(com.seltavik.ld.lang.french.R.id.tv_score);
        this.wordLabelView = (TextView) this.R.findViewById(com.seltavik.ld.lang.french.R.id.tv_word_txt);
        this.scoreLabelView = (TextView) this.R.findViewById(com.seltavik.ld.lang.french.R.id.tv_score_text);
        this.wrongAttemptLabelView = (TextView) this.R.findViewById(com.seltavik.ld.lang.french.R.id.tv_wrongatempt_txt);
        this.questionView = (TextView) this.R.findViewById(com.seltavik.ld.lang.french.R.id.tv_question);
        // Lets a long prompt scroll inside its fixed-height TextView.
        this.questionView.setMovementMethod(new ScrollingMovementMethod());
        this.skipButton = (Button) this.R.findViewById(com.seltavik.ld.lang.french.R.id.btn_skip);
        this.pauseButton = (Button) this.R.findViewById(com.seltavik.ld.lang.french.R.id.btn_pause);
        this.parentLayout = (LinearLayout) this.R.findViewById(com.seltavik.ld.lang.french.R.id.ll_parent);
        this.pausedView = (TextView) this.R.findViewById(com.seltavik.ld.lang.french.R.id.tv_paused);
        this.resumeButton = (Button) this.R.findViewById(com.seltavik.ld.lang.french.R.id.btn_resume);
        this.transparentView = (ImageView) this.R.findViewById(com.seltavik.ld.lang.french.R.id.iv_transparent);
        this.soundButton = (Button) this.R.findViewById(com.seltavik.ld.lang.french.R.id.btn_sound);
        this.hintView = (ImageView) this.R.findViewById(com.seltavik.ld.lang.french.R.id.iv_hint);
        Analytics.setBackground(this.activity, com.seltavik.ld.lang.french.R.drawable.btn_sound_on, this.soundButton);
        Analytics.setBackground(this.activity, com.seltavik.ld.lang.french.R.drawable.pause, this.pauseButton);
        this.timeLabelView.setText(this.labels.get("lblGameTime") + ": ");
        this.wrongAttemptLabelView.setText(this.labels.get("lblGameWrongAtempt") + ": ");
        this.scoreLabelView.setText(this.labels.get("lblGameScore") + ": ");
        this.wordLabelView.setText(this.labels.get("lblWord") + ": ");
        this.pausedView.setText(this.labels.get("lblGamePaused"));
        this.resumeButton.setText(this.labels.get("lblResume"));
        this.skipButton.setText(this.labels.get("lblGameSkip"));
        // Fixed at nine; showNextQuestion fills every one of these buttons for each question.
        this.optionButtons = new Button[9];
        this.optionButtons[0] = (Button) this.R.findViewById(com.seltavik.ld.lang.french.R.id.btn_option0);
        this.optionButtons[1] = (Button) this.R.findViewById(com.seltavik.ld.lang.french.R.id.btn_option1);
        this.optionButtons[2] = (Button) this.R.findViewById(com.seltavik.ld.lang.french.R.id.btn_option2);
        this.optionButtons[3] = (Button) this.R.findViewById(com.seltavik.ld.lang.french.R.id.btn_option3);
        this.optionButtons[4] = (Button) this.R.findViewById(com.seltavik.ld.lang.french.R.id.btn_option4);
        this.optionButtons[5] = (Button) this.R.findViewById(com.seltavik.ld.lang.french.R.id.btn_option5);
        this.optionButtons[6] = (Button) this.R.findViewById(com.seltavik.ld.lang.french.R.id.btn_option6);
        this.optionButtons[7] = (Button) this.R.findViewById(com.seltavik.ld.lang.french.R.id.btn_option7);
        this.optionButtons[8] = (Button) this.R.findViewById(com.seltavik.ld.lang.french.R.id.btn_option8);
        // Sound defaults to on when the preference has never been saved.
        if (this.preferences.getBoolean("sp_set_game_sound", true)) {
            this.soundEnabled = true;
            Analytics.setBackground(this.activity, com.seltavik.ld.lang.french.R.drawable.btn_sound_on, this.soundButton);
            // The start sound is skipped here when the scorecard flag is set, because the block
            // below plays it. This way it sounds at most once.
            if (!this.preferences.getBoolean("activity_call_by_scorecard", false)) this.soundPlayer.play(com.seltavik.ld.lang.french.R.raw.gamestart);
        } else {
            this.soundEnabled = false;
            Analytics.setBackground(this.activity, com.seltavik.ld.lang.french.R.drawable.btn_sound_off, this.soundButton);
        }

        // The flag is consumed once. When it is set, the incoming extra overrides the saved sound
        // preference for this round.
        if (this.preferences.getBoolean("activity_call_by_scorecard", false)) {
            this.prefEditor.putBoolean("activity_call_by_scorecard", false).apply();
            if (this.activity.getIntent().getBooleanExtra("praticular_game_sound_set", true)) {
                this.soundEnabled = true;
                Analytics.setBackground(this.activity, com.seltavik.ld.lang.french.R.drawable.btn_sound_on, this.soundButton);
                this.soundPlayer.play(com.seltavik.ld.lang.french.R.raw.gamestart);
            } else {
                this.soundEnabled = false;
                Analytics.setBackground(this.activity, com.seltavik.ld.lang.french.R.drawable.btn_sound_off, this.soundButton);
            }
        }
        // Codes 0 to 3 select the pause, resume, sound and skip handling inside the shared
        // listener class.
        this.pauseButton.setOnClickListener(new WarWordGameClickListener(this, 0));
        this.resumeButton.setOnClickListener(new WarWordGameClickListener(this, 1));
        this.soundButton.setOnClickListener(new WarWordGameClickListener(this, 2));
        this.skipButton.setOnClickListener(new WarWordGameClickListener(this, 3));
        // The loader runs after all views, limits and the category filter above have been set up.
        this.loadTask = new QuizLoaderTask(this, 8);
        this.loadTask.execute(new Void[0]);
       this.progressDialog.setOnCancelListener(new DialogCancelListener(this, 17));
    }

    @Override
    public final void B(int requestCode, int i, Intent intent) {
        super.B(requestCode, i, intent);

    }

    @Override
    public final void D(Context context) {
        super.D(context);
        // The cast requires the context to be an Activity; any other Context throws
        // ClassCastException.
        activity = (Activity) context;
    }

    @Override
    public final View F(LayoutInflater inflater, ViewGroup group) {
        // Passes false, so the inflated view is not attached to group here.
        return inflater.inflate(com.seltavik.ld.lang.french.R.layout.fragment_army, group, false);
    }

    @Override
    public final void G() {
        super.G();
        // gameTimer can still be null if no timer was ever assigned, hence the check before
        // cancel.
        if (gameTimer != null) {
            gameTimer.cancel();
        }
    }

    @Override
    public final void K() {
        super.K();
        paused = true;
    }

    @Override
    public final void L() {
        // After the first call, each call covers the screen with the paused overlay and resume
        // button and disables the layout. The player then has to press resume explicitly.
        if (isFirstResume) {
            isFirstResume = false;
        } else {
            transparentView.setVisibility(View.VISIBLE);
            pausedView.setVisibility(View.VISIBLE);
            resumeButton.setVisibility(View.VISIBLE);
            AppUtils.disableViews(parentLayout);
        }
        super.L();
    }

    @Override
    public final void N() {
        // Re-enables the layout that L disables.
        AppUtils.enableViews(parentLayout);
        super.N();
    }

    /**
     * Shows the question at questionIndex, or ends the round once the index reaches
     * totalQuestions. It does not advance questionIndex, so the caller must move the index between
     * calls. questions must hold an entry at every index below totalQuestions.
     */
    public final void showNextQuestion() {

        if (questionIndex < totalQuestions) {
            // Resets the hint and every option button's outline and text colour, which the
            // previous answer may have changed.
            hintView.setVisibility(View.INVISIBLE);
            AppUtils.enableViews(parentLayout);

            for (int i = 0; i < optionButtons.length; i++) {
                optionButtons[i].setBackgroundResource(com.seltavik.ld.lang.french.R.drawable.game_option_outline);

                optionButtons[i].setTextColor(activity.getResources().getColor(com.seltavik.ld.lang.french.R.color.title_color));
            }

            selectedOption = 0;
            currentQuestion = (QuizQuestion) questions.get(questionIndex);

                if (gameType == 0) {
                    // Needs at least three clues. With clues X, Y and Z, a formatName that leaves
                    // them unchanged and lblAnd "and", the result is 'X', 'Y' and 'Z'.
                    questionText = "'" + AppUtils.formatName(((Choice) currentQuestion.clues.get(0)).text) + "'" + ", '" + AppUtils.formatName(((Choice) currentQuestion.clues.get(1)).text) + "' " + this.labels.get("lblAnd") + " '" + AppUtils.formatName(((Choice) currentQuestion.clues.get(2)).text) + "'";
                    // The opening <b> makes Html.fromHtml render the clue list in bold after the
                    // plain label prefix.
                    String temp = "<b>" + questionText;

                    questionView.setText(TextUtils.concat(this.labels.get("lblArmyOfCategoriesQuestion") + " - ", Html.fromHtml(temp)));
                    String scoreCardString = this.labels.get("lblArmyOfCategoriesScoreCardAns");
                    // The translation token in the label is replaced by the clue list; the
                    // trailing '|' ends the record's first field.
                    if (scoreCardString.contains(w(com.seltavik.ld.lang.french.R.string.translation_identifier))) {
                        this.scoreCardAnswer = scoreCardString.replace(w(com.seltavik.ld.lang.french.R.string.translation_identifier), questionText) + "|";
                    }

                    // Each question gets a new list and map; answerList holds the raw clue texts,
                    // not the formatted ones.
                    if (this.answerList != null) {
                        this.answerList.clear();
                        this.answerList = new ArrayList();
                    } else {
                        this.answerList = new ArrayList();
                    }
                    this.answerList.add(((Choice) this.currentQuestion.clues.get(0)).text);
                    this.answerList.add(((Choice) this.currentQuestion.clues.get(1)).text);
                    this.answerList.add(((Choice) this.currentQuestion.clues.get(2)).text);
                    if (this.answerMap != null) {
                        this.answerMap.clear();
                        this.answerMap = new HashMap();
                    } else {
                        this.answerMap = new HashMap();
                    }

                    // add(index, ...) requires size() >= questionIndex, so records must be added
                    // in question order. Example record: prefix|A1, A2, A3|true. The answers list
                    // needs at least three entries.
                    this.answerDetails.add(this.questionIndex, this.scoreCardAnswer + ((Choice) this.currentQuestion.answers.get(0)).text + ", " + ((Choice) this.currentQuestion.answers.get(1)).text + ", " + ((Choice) this.currentQuestion.answers.get(2)).text + "|" + true);


                }  else if (gameType == 1) {
                    // The first clue is the count and name is the category. Clue "3" and name
                    // "Fruit" give "Identify 3 words from 'Fruit' category."
                    String question = "Identify " + ((Choice) this.currentQuestion.clues.get(0)).text + " words from '" + this.currentQuestion.name + "' category.";
                    this.questionView.setText(question);
                    this.answerDetails.add(this.questionIndex, ((Choice) this.currentQuestion.clues.get(0)).text + " words from '" + this.currentQuestion.name + "' category -|" + ((Choice) this.currentQuestion.answers.get(0)).text + ", " + ((Choice) this.currentQuestion.answers.get(1)).text + ", " + ((Choice) this.currentQuestion.answers.get(2)).text + "|" + true);

                } else{
                    // Joins three clues as "a, b and c". With name "dog", the prompt is "What is
                    // dog called in a, b and c?"
                    questionText = ((Choice) this.currentQuestion.clues.get(0)).text + ", " + ((Choice) this.currentQuestion.clues.get(1)).text + " and " + ((Choice) this.currentQuestion.clues.get(2)).text;
                    String question = "What is " + this.currentQuestion.name + " called in " + questionText + "?";
                    this.questionView.setText(question);
                    this.answerDetails.add(this.questionIndex, "'" + this.currentQuestion.name + "' in " + questionText + " called |" + ((Choice) this.currentQuestion.answers.get(0)).text + ", " + ((Choice) this.currentQuestion.answers.get(1)).text + ", " + ((Choice) this.currentQuestion.answers.get(2)).text + "|" + true);

                }

            // Shown 1-based: index 0 displays as 1.
            this.questionNumberView.setText("" + (this.questionIndex + 1));
            // Math.round rounds halves up, so a score of 12.5 shows as 13.
            this.scoreView.setText("" + Math.round(this.scoreCounter.score));
            // Answers and distractors together must number at least nine, or get(l) throws.
            // Entries shuffled past the ninth are not shown.
            ArrayList separateLists = new ArrayList();
            separateLists.addAll(this.currentQuestion.answers);
            separateLists.addAll(this.currentQuestion.choices);
            Collections.shuffle(separateLists);
            for (int l = 0; l < 9; l++) {
                this.actionBarHome.setLabel(this.activity, this.optionButtons[l], AppUtils.formatName(((Choice) separateLists.get(l)).text.toUpperCase(Locale.ENGLISH)));
                // Each question installs a new listener on every option button, replacing the
                // previous one.
                this.optionButtons[l].setOnClickListener(new WarWordGameClickListener(this));
            }
        } else if (this.activity != null) {
            AppUtils.disableViews(this.parentLayout);
            // Cancelling the timer here stops any scheduled task from running after the round has
            // ended.
            this.gameTimer.cancel();
            Intent intent = new Intent(this.activity, ScoreCardActivity.class);
            intent.putExtra("totalQuestions", this.totalQuestions);
            intent.putExtra("level", this.level);
            intent.putExtra("totalTime", 100);
            intent.putExtra("score", this.scoreCounter.score);
            intent.putExtra("wrongAttempts", this.wrongAttempts);
            intent.putExtra("details", this.answerDetails);
            intent.putExtra("praticular_game_sound_set", this.soundEnabled);
            // Forwards the category chosen earlier and falls back to 1 when the incoming intent
            // lacks it.
            intent.putExtra("selCategory", this.activity.getIntent().getIntExtra("selCategory", 1));
            intent.putExtra("selGame", this.gameType);
            if (!this.hasFinished) {
                this.hasFinished = true;
                // skipMinCheck lets the score card open even when fewer than minQuestions
                // questions were set.
                if (this.totalQuestions >= this.minQuestions || this.skipMinCheck) {
                    // Opens the score card with request code 709 and then finishes the host
                    // activity.
                    startActivityForResult(intent, 709);
                    this.activity.finish();
                    return;
                }
                // The dialog cannot be cancelled, so the round leaves only through the OK button,
                // whose listener receives the prepared intent with code 8.
                new AlertDialog.Builder(this.activity).setMessage(this.labels.get("msgInsufficientQuestionInGame")).setPositiveButton(this.labels.get("lblOkAlert"), new DialogActionListener(this, intent, 8)).setCancelable(false).show();
            }
        }
    }
}
