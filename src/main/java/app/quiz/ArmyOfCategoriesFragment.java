/*
 * Runs a multiple-choice category quiz screen. Setup in A reads the game type, question count and
 * level, builds a quoted category list, wires the score, timer and option views, and starts a
 * QuizLoaderTask. showNextQuestion then renders questions[questionIndex] with nine shuffled
 * options, adds a score-card line to answerDetails and starts a per-question Timer. Once
 * questionIndex reaches totalQuestions it packs the results into an intent for ScoreCardActivity.
 * Control and option buttons get ArmyButtonListener instances holding this fragment, and L raises
 * a paused overlay on every call after the first.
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
import app.listeners.DelayedUiTask;
import app.listeners.DialogCancelListener;
import app.listeners.QuizLoaderTask;
import app.model.Choice;
import app.model.QuizQuestion;
import sound.SoundPlayer;
import app.util.AppUtils;
import app.util.DatabaseHelper;
import app.util.ScoreTracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;

public class ArmyOfCategoriesFragment extends r_2 {
    /**
     * One entry per question, inserted at the question's index by showNextQuestion as
     * prompt|answers joined by ", "|true, and passed to the score card under the "details" extra.
     */
    public ArrayList answerDetails;
    public Activity activity;
    public HashMap<String, String> labels;
    public ProgressDialog progressDialog;
    public ActionBarHomeActivity homeActivity;
    /**
     * Starts equal to requestedQuestions. showNextQuestion stops once questionIndex reaches it,
     * and a value below requestedQuestions at the end brings up the insufficient-questions alert
     * instead of the score card.
     */
    public int totalQuestions;
    public int level;
    /**
     * Set in A from the level: 1 and any unmatched level use the easy limits, 2 the hard limits,
     * and the no-level value gives 0 and 0.
     */
    public int lowerLimit;
    public int upperLimit;
    /**
     * Reset to 1 each time a question's timer is started.
     */
    public int timerState;
    public int questionIndex;
    public int selectedOption;
    public int wrongAttempts;
    public int totalTime;
    public int gameType;
    public boolean wasPaused;
    /**
     * True until the first L() call, so the paused overlay is only raised on later calls.
     */
    public boolean firstResume;
    public boolean soundOn;
    public String questionText;
    public String answerLog;
    public Button[] optionButtons;
    public TextView quesNoView;
    public TextView totalQuesView;
    public TextView wrongAttemptsView;
    public TextView timeView;
    public TextView questionView;
    public TextView scoreView;
    public Timer gameTimer;
    public ScoreTracker scoreTracker;
    public ArrayList<QuizQuestion> questions;
    public QuizQuestion currentQuestion;
    public LinearLayout parentLayout;
    public SoundPlayer soundPlayer;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public TextView pausedView;
    public Button resumeButton;
    public Button soundButton;
    public Button pauseButton;
    public Button skipButton;
    public ImageView transparentImage;
    public ImageView hintImage;
    public TextView timeTxtView;
    public TextView wrongAttemptTxtView;
    public TextView wordTxtView;
    public TextView scoreTxtView;
    public QuizLoaderTask loadTask;
    /**
     * Guards the end-of-game branch so the score card or the shortfall alert is produced at most
     * once, even if showNextQuestion runs again after the last question.
     */
    public boolean scoreSent;
    public static final int UNSET = 0;
    public ArrayList categories;
    public StringBuffer selectedCategories;
    /**
     * The count read at setup. This, not the possibly smaller totalQuestions, is what the score
     * card receives as "totalQuestions".
     */
    public int requestedQuestions;


    public ArmyOfCategoriesFragment() {
        totalQuestions = 0;
        level = 0;
        lowerLimit = 0;
        upperLimit = 0;
        timerState = 1;
        questionIndex = 0;
        // Starts at -1 and is reset to 0 each time a question is shown.
        selectedOption = -1;
        wrongAttempts = 0;
        totalTime = 0;
        gameType = 0;
        wasPaused = false;
        firstResume = true;
        soundOn = false;
        questionText = "";
        answerLog = "";
        loadTask = null;
        scoreSent = false;
        requestedQuestions = 0;
    }

    @Override
    public void A(Bundle savedInstanceState) {
        super.A(savedInstanceState);
        labels = ActionBarHomeActivity.getLabels();
        homeActivity = new ActionBarHomeActivity();
        AppUtils.getInstance(activity = i());
        AppUtils.trackScreen("army_of_categories_practice_page");
        questions = new ArrayList<>();
        scoreTracker = new ScoreTracker();
        soundPlayer = new SoundPlayer(activity);
        gameType = activity.getIntent().getIntExtra("selGame", 0);
        // Both counts come from Analytics.getIntExtra, which is given the intent, the extra key
        // and an integer resource id. totalQuestions may later change while requestedQuestions
        // keeps this value.
        requestedQuestions = totalQuestions = Analytics.getIntExtra(activity, com.seltavik.ld.lang.french.R.integer.default_questions, activity.getIntent(), "totalQuestions");
        level = Analytics.getIntExtra(activity, com.seltavik.ld.lang.french.R.integer.default_level, activity.getIntent(), "level");
        this.categories = new ArrayList<String>();
        this.categories = DatabaseHelper.getInstance(activity).getCategories();
        System.out.println("category list size before :- " + categories.size());
        // For each of the first three entries of LanguageCodes.codes, if it matches the base or
        // target language (ignoring case) and the list still holds at least 76 categories, the
        // list is replaced by getReducedCategories. The size check runs against the current list,
        // so with 80 categories and a match at index 0, a later match reloads only if the reduced
        // list still has 76 or more.
        for (int l = 0; l < 3; l++) {
            if ((LanguageCodes.codes[l].equalsIgnoreCase(AppUtils.baseLanguage) || LanguageCodes.codes[l].equalsIgnoreCase(AppUtils.targetLanguage)) && this.categories.size() >= 76) {
                this.categories = DatabaseHelper.getInstance(activity).getReducedCategories(activity);
            }
        }

        System.out.println("category list size after :- " + categories.size());

        // Turns ["food", "animals"] into 'FOOD','ANIMALS': every entry but the last gets a
        // trailing comma, and Locale.ENGLISH keeps the upper-casing independent of the device
        // locale. An empty category list leaves the buffer empty.
        selectedCategories = new StringBuffer();
        for (int i = 0; i < categories.size(); i++) {
            if (i != categories.size() - 1) {
                selectedCategories.append("'" + ((String) categories.get(i)).toUpperCase(Locale.ENGLISH) + "',");
            } else
                selectedCategories.append("'" + ((String) categories.get(i)).toUpperCase(Locale.ENGLISH) + "'");
        }
        System.out.println("selected categories ; = " + selectedCategories);

        answerDetails = new ArrayList();
        prefs = activity.getSharedPreferences(
                "com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // The branches are tested in order, so levels 1 and 2 match before the no_level_selected
        // resource is compared. Any other level falls back to the easy limits.
        if (level == 1) {
            lowerLimit = activity.getResources().getInteger(com.seltavik.ld.lang.french.R.integer.easy_lower_limit);
            upperLimit = activity.getResources().getInteger(com.seltavik.ld.lang.french.R.integer.easy_upper_limit);
        } else if (level == 2) {
            lowerLimit = activity.getResources().getInteger(com.seltavik.ld.lang.french.R.integer.hard_lower_limit);
            upperLimit = activity.getResources().getInteger(com.seltavik.ld.lang.french.R.integer.hard_upper_limit);
        } else if (level == activity.getResources().getInteger(com.seltavik.ld.lang.french.R.integer.no_level_selected)) {
            lowerLimit = 0;
            upperLimit = 0;
        } else {
            lowerLimit = activity.getResources().getInteger(com.seltavik.ld.lang.french.R.integer.easy_lower_limit);
            upperLimit = activity.getResources().getInteger(com.seltavik.ld.lang.french.R.integer.easy_upper_limit);
        }
        wrongAttemptsView = (TextView) this.R.findViewById(com.seltavik.ld.lang.french.R.id.tv_wrong_attempts);
        wrongAttemptsView.setText("" + wrongAttempts);
        timeTxtView = (TextView) this.R.findViewById(com.seltavik.ld.lang.french.R.id.tv_time_txt);
        quesNoView = (TextView) this.R.findViewById(com.seltavik.ld.lang.french.R.id.tv_ques_no);
        totalQuesView = (TextView) this.R.findViewById(com.seltavik.ld.lang.french.R.id.tv_total_ques);
        timeView = (TextView) this.R.findViewById(com.seltavik.ld.lang.french.R.id.tv_time);
        wordTxtView = (TextView) this.R.findViewById(com.seltavik.ld.lang.french.R.id.tv_word_txt);
        scoreView = (TextView) this.R.findViewById(com.seltavik.ld.lang.french.R.id.tv_score);
        wrongAttemptTxtView = (TextView) this.R.findViewById(com.seltavik.ld.lang.french.R.id.tv_wrongatempt_txt);
        scoreTxtView = (TextView) this.R.findViewById(com.seltavik.ld.lang.french.R.id.tv_score_text);
        questionView = (TextView) this.R.findViewById(com.seltavik.ld.lang.french.R.id.tv_question);
        questionView.setMovementMethod(new ScrollingMovementMethod());
        skipButton = (Button) this.R.findViewById(com.seltavik.ld.lang.french.R.id.btn_skip);
        pauseButton = (Button) this.R.findViewById(com.seltavik.ld.lang.french.R.id.btn_pause);
        parentLayout = (LinearLayout) this.R.findViewById(com.seltavik.ld.lang.french.R.id.ll_parent);
        pausedView = (TextView) this.R.findViewById(com.seltavik.ld.lang.french.R.id.tv_paused);
        resumeButton = (Button) this.R.findViewById(com.seltavik.ld.lang.french.R.id.btn_resume);
        transparentImage = (ImageView) this.R.findViewById(com.seltavik.ld.lang.french.R.id.iv_transparent);
        soundButton = (Button) this.R.findViewById(com.seltavik.ld.lang.french.R.id.btn_sound);
        hintImage = (ImageView) this.R.findViewById(com.seltavik.ld.lang.french.R.id.iv_hint);

        Analytics.setBackground(activity, com.seltavik.ld.lang.french.R.drawable.btn_sound_on, soundButton);
        Analytics.setBackground(activity, com.seltavik.ld.lang.french.R.drawable.pause, pauseButton);

        Analytics.setLabelText(new StringBuilder(), labels.get("lblGameTime"), ": ", timeTxtView);
        Analytics.setLabelText(new StringBuilder(), labels.get("lblGameWrongAtempt"), ": ", wrongAttemptTxtView);
        Analytics.setLabelText(new StringBuilder(), labels.get("lblGameScore"), ": ", scoreTxtView);
        Analytics.setLabelText(new StringBuilder(), labels.get("lblWord"), ": ", wordTxtView);
        pausedView.setText(labels.get("lblGamePaused"));
        resumeButton.setText(labels.get("lblResume"));
        skipButton.setText(labels.get("lblGameSkip"));
        totalQuesView.setText("" + totalQuestions);
        // Exactly nine option buttons. showNextQuestion fills indices 0 to 8, so each question
        // needs at least nine answers and choices combined.
        optionButtons = new Button[9];
        optionButtons[0] = (Button) this.R.findViewById(com.seltavik.ld.lang.french.R.id.btn_option0);
        optionButtons[1] = (Button) this.R.findViewById(com.seltavik.ld.lang.french.R.id.btn_option1);
        optionButtons[2] = (Button) this.R.findViewById(com.seltavik.ld.lang.french.R.id.btn_option2);
        optionButtons[3] = (Button) this.R.findViewById(com.seltavik.ld.lang.french.R.id.btn_option3);
        optionButtons[4] = (Button) this.R.findViewById(com.seltavik.ld.lang.french.R.id.btn_option4);
        optionButtons[5] = (Button) this.R.findViewById(com.seltavik.ld.lang.french.R.id.btn_option5);
        optionButtons[6] = (Button) this.R.findViewById(com.seltavik.ld.lang.french.R.id.btn_option6);
        optionButtons[7] = (Button) this.R.findViewById(com.seltavik.ld.lang.french.R.id.btn_option7);
        optionButtons[8] = (Button) this.R.findViewById(com.seltavik.ld.lang.french.R.id.btn_option8);
        // Sound counts as on when the preference was never written. The start sound plays here
        // only when the screen was not opened from the score card, because that case is handled
        // below.
        if (prefs.getBoolean("sp_set_game_sound", true)) {
            soundOn = true;
            Analytics.setBackground(activity, com.seltavik.ld.lang.french.R.drawable.btn_sound_on, soundButton);
            if (!prefs.getBoolean("activity_call_by_scorecard", false)) soundPlayer.play(com.seltavik.ld.lang.french.R.raw.gamestart);
        } else {
            soundOn = false;
            Analytics.setBackground(activity, com.seltavik.ld.lang.french.R.drawable.btn_sound_off, soundButton);
        }
        // When returning from the score card, the flag is cleared first so the next normal start
        // uses the preference again. The sound setting carried in the intent then overrides the
        // preference, and an absent extra counts as on. Together with the branch above, the start
        // sound plays at most once per setup.
        if (prefs.getBoolean("activity_call_by_scorecard", false)) {
            prefsEditor.putBoolean("activity_call_by_scorecard", false).apply();
            if (activity.getIntent().getBooleanExtra("praticular_game_sound_set", true)) {
                soundOn = true;
                Analytics.setBackground(activity, com.seltavik.ld.lang.french.R.drawable.btn_sound_on, soundButton);
                soundPlayer.play(com.seltavik.ld.lang.french.R.raw.gamestart);
            } else {
                soundOn = false;
                Analytics.setBackground(activity, com.seltavik.ld.lang.french.R.drawable.btn_sound_off, soundButton);
            }
        }

        // Each control gets an ArmyButtonListener with its own action code: 0 pause, 1 resume, 2
        // sound, 3 skip.
        pauseButton.setOnClickListener(new ArmyButtonListener(this, 0));
        resumeButton.setOnClickListener(new ArmyButtonListener(this, 1));
        soundButton.setOnClickListener(new ArmyButtonListener(this, 2));
        skipButton.setOnClickListener(new ArmyButtonListener(this, 3));

        // Question loading starts only after all views and listeners exist, and the cancel
        // listener is attached to progressDialog after execute is called.
        loadTask = new QuizLoaderTask(this, 9);
        loadTask.execute(new Void[0]);
        progressDialog.setOnCancelListener(new DialogCancelListener(this, 18));
        return;
    }


    @Override
    public void B(int requestCode, int resultCode, Intent data) {
        super.B(requestCode, resultCode, data);
    }

    @Override
    public void D(Context context) {
        super.D(context);
        activity = (Activity) context;
    }

    @Override
    public View F(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(com.seltavik.ld.lang.french.R.layout.fragment_army, container, false);
    }

    @Override
    public void G() {
        super.G();
        if (gameTimer != null) {
            gameTimer.cancel();
        }
    }

    @Override
    public void K() {
        super.K();
        wasPaused = true;
    }

    @Override
    public void L() {
        if (firstResume) {
            firstResume = false;
        } else {
            transparentImage.setVisibility(View.VISIBLE);
            pausedView.setVisibility(View.VISIBLE);
            resumeButton.setVisibility(View.VISIBLE);
            AppUtils.disableViews(parentLayout);
        }
        super.L();
    }

    @Override
    public void N() {
        AppUtils.enableViews(parentLayout);
        super.N();
    }

    public final void showNextQuestion() {
        // Shows the question at questionIndex while it is below totalQuestions; otherwise control
        // falls through to the end-of-game handling.
        if (questionIndex < totalQuestions) {
            hintImage.setVisibility(View.INVISIBLE);
            AppUtils.enableViews(parentLayout);

            // Every option is reset to the outline background and title colour, so highlighting
            // from the previous question does not carry over.
            for (int i = 0; i < optionButtons.length; i++) {
                optionButtons[i].setBackgroundResource(com.seltavik.ld.lang.french.R.drawable.game_option_outline);
                optionButtons[i].setTextColor(activity.getResources().getColor(com.seltavik.ld.lang.french.R.color.title_color));
            }
            selectedOption = 0;
            currentQuestion = questions.get(questionIndex);
            CharSequence questionTxt = "";
            // gameType selects the prompt. 0 lists three clues as quoted names joined with the
            // localized "and", 1 asks for clue-0 words from the category, and any other value asks
            // what the category name is called in the three clues. Every branch reads three
            // answers, and types 0 and other read three clues.
            if (gameType == 0) {
                questionText = "'" + AppUtils.formatName(((Choice) currentQuestion.clues.get(0)).text) + "', '" + AppUtils.formatName(((Choice) currentQuestion.clues.get(1)).text) + "' " + labels.get("lblAnd") + " '" + AppUtils.formatName(((Choice) currentQuestion.clues.get(2)).text) + "'";
                questionTxt = TextUtils.concat(labels.get("lblArmyOfCategoriesQuestion") + " - ", Html.fromHtml("<b>" + questionText));
                String scoreCardString = labels.get("lblArmyOfCategoriesScoreCardAns");
                // answerLog is rebuilt only when the score-card template contains the translation
                // placeholder string. Otherwise the previous answerLog, initially empty, is reused
                // as the prefix.
                if (scoreCardString.contains(w(com.seltavik.ld.lang.french.R.string.translation_identifier))) {
                    answerLog = scoreCardString.replace(w(com.seltavik.ld.lang.french.R.string.translation_identifier), questionText) + "|";
                }
                // add(index, ...) inserts rather than replaces, so questionIndex must not exceed
                // the current list size. With answers A, B and C the entry reads <prefix>A, B,
                // C|true.
                answerDetails.add(questionIndex, answerLog + ((Choice) currentQuestion.answers.get(0)).text + ", " + ((Choice) currentQuestion.answers.get(1)).text + ", " + ((Choice) currentQuestion.answers.get(2)).text + "|" + "true");
                System.out.println("WarWordGameFragment :- " + ((Choice) currentQuestion.answers.get(0)).text + ", " + ((Choice) currentQuestion.answers.get(1)).text + ", " + ((Choice) currentQuestion.answers.get(2)).text);
            } else if (gameType == 1) {
                questionTxt = "Identify " + ((Choice) currentQuestion.clues.get(0)).text + " words from '" + currentQuestion.name + "' category.";
                answerDetails.add(questionIndex, ((Choice) currentQuestion.clues.get(0)).text + " words from '" + currentQuestion.name + "' category -|" + ((Choice) currentQuestion.answers.get(0)).text + ", " + ((Choice) currentQuestion.answers.get(1)).text + ", " + ((Choice) currentQuestion.answers.get(2)).text + "|" + "true");
            }else{
                questionText = ((Choice) currentQuestion.clues.get(0)).text + ", " + ((Choice) currentQuestion.clues.get(1)).text + " and " + ((Choice) currentQuestion.clues.get(2)).text;
                questionTxt = "What is " + currentQuestion.name + " called in " + questionText + "?";
                answerDetails.add(questionIndex, "'" + currentQuestion.name + "' in " + questionText + " called |" + ((Choice) currentQuestion.answers.get(0)).text + ", " + ((Choice) currentQuestion.answers.get(1)).text + ", " + ((Choice) currentQuestion.answers.get(2)).text + "|" + "true");
            }
            questionView.setText(questionTxt);
            quesNoView.setText("" + (questionIndex + 1));
            scoreView.setText("" + Math.round(scoreTracker.score));
            // Answers go in first and choices after, then the whole list is shuffled so the
            // correct answers land on random buttons.
            ArrayList<Choice> optionList = new ArrayList<Choice>();
            optionList.addAll(currentQuestion.answers);
            optionList.addAll(currentQuestion.choices);

            Collections.shuffle(optionList);

            // Only the first nine shuffled entries are shown. Fewer than nine makes get(j) throw
            // IndexOutOfBoundsException, and entries beyond nine are dropped.
            for (int j = 0; j < 9; j++) {
                String listNode = optionList.get(j).text.toLowerCase(Locale.ENGLISH);
                char[] toCharArray = listNode.toCharArray();

                // Capitalise the first letter of every word
                for (int i = 0; i < listNode.length(); i++) {
                    // After lower-casing, a character at index 0 or right after a space is raised
                    // if it is a to z, so "ice cream" becomes "Ice Cream". Only ASCII letters
                    // change, so "école" keeps its lower-case first letter.
                    if ((i != 0 && toCharArray[i] != ' ') && toCharArray[i - 1] != ' ') {
                        if (toCharArray[i] >= 'A' && toCharArray[i] <= 'Z') {
                            toCharArray[i] = (char) (toCharArray[i] + 'a' - 'A');
                        }
                    } else if (toCharArray[i] >= 'a' && toCharArray[i] <= 'z') {
                        toCharArray[i] = (char) (toCharArray[i] - 'a' + 'A');
                    }
                }
                homeActivity.setLabel(activity, optionButtons[j], new String(toCharArray));
                // Option buttons use the single-argument ArmyButtonListener, unlike the control
                // buttons set up in A.
                optionButtons[j].setOnClickListener(new ArmyButtonListener(this));
            }
            // A new Timer for each question runs DelayedUiTask first after 500 ms, then every 1000
            // ms at a fixed rate.
            timerState = 1;
            gameTimer = new Timer();
            gameTimer.scheduleAtFixedRate(new DelayedUiTask(this, 16), (long) 500, (long) 1000);
            return;
        }
        // End of game: this runs only while activity is set. Controls are disabled and the timer
        // stopped before the results intent is built.
        if (activity != null) {
            AppUtils.disableViews(parentLayout);
            if (gameTimer != null) {
                gameTimer.cancel();
            }
            Intent intent = new Intent(activity, ScoreCardActivity.class);
            intent.putExtra("totalQuestions", requestedQuestions);
            intent.putExtra("level", level);
            intent.putExtra("totalTime", totalTime);
            intent.putExtra("score", scoreTracker.score);
            intent.putExtra("wrongAttempts", wrongAttempts);
            intent.putExtra("details", answerDetails);
            // The sound choice goes under the same key that A reads when the screen is reopened
            // from the score card.
            intent.putExtra("praticular_game_sound_set", soundOn);
            intent.putExtra("selCategory", activity.getIntent().getIntExtra("selCategory", 0));
            intent.putExtra("selGame", gameType);

            if (!scoreSent) {
                scoreSent = true;
                // If fewer questions were available than requested, a non-cancelable alert is
                // shown and the intent is handed to DialogActionListener instead of starting the
                // score card here.
                if (totalQuestions < requestedQuestions) {
                    new AlertDialog.Builder(activity).setMessage(labels.get("msgInsufficientQuestionInGame")).setPositiveButton(labels.get("lblOkAlert"), new DialogActionListener(this, intent, 9)).setCancelable(false).show();
                    return;
                }
                // Starts the score card with request code 709, then finishes the host activity so
                // the completed game is not left on the back stack.
                startActivityForResult(intent, 709);
                activity.finish();
            }
        }
    }
}
