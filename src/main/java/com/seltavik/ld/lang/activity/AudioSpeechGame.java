/*
 * Runs a pronunciation quiz: each question shows a word, the platform SpeechRecognizer hears the
 * player, and the first recognized phrase is compared with the stored answer, scored and recorded
 * until the requested number of questions is answered, when a score card activity is opened.
 * onCreate reads categories, level limits, question count and sound setting from the intent and
 * preferences, wires buttons to AudioGameClickListener codes and starts a QuizLoaderTask.
 * Recognizer callbacks (onResults, onError) feed checkAnswer or schedule AudioSpeechRunnable
 * tasks, and answeredCount is both the running total and the index showNextQuestion uses into
 * questions. The flags listening, speechPending and pausedByUser are shared between lifecycle
 * methods and recognizer callbacks; listening and speechPending are static, so every instance sees
 * the same values.
 */
package com.seltavik.ld.lang.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.billing.LanguageCodes;

import app.listeners.AudioGameClickListener;
import app.listeners.AudioGameExitListener;
import app.listeners.AudioSpeechDialogListener;
import app.listeners.AudioSpeechRunnable;
import app.listeners.DelayedUiTask;
import app.listeners.DialogCancelListener;
import app.listeners.PermissionDialogListener;
import app.listeners.QuizLoaderTask;

import com.seltavik.ld.lang.french.R;

import model.AudioQuestion;
import app.model.LanguageItem;

import p0.k_2;

import sound.SoundPlayer;

import app.graphics.DrawableUtils;

import app.util.AppUtils;
import app.util.DatabaseHelper;
import util.ScoreCounter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;

public class AudioSpeechGame extends ActionBarHomeActivity implements RecognitionListener {
    /**
     * Label map filled by getLabels() in onCreate; every user-visible text is looked up here by
     * key and cast to String or CharSequence, so a missing key gives null at the use site.
     */
    public static HashMap strings;
    /**
     * Request code checked in onRequestPermissionsResult; results with any other code are passed
     * to super only.
     */
    private static final int askPermissionCheckCode = 503;
    /**
     * Static, so it outlives the activity; while it is false, a grant shows the click-mike hint
     * once, and onResume can also set it after repeated denials.
     */
    public static boolean audioPermissionGranted = false;
    public AudioQuestion currentQuestion;
    /**
     * firstResume lets the first onResume after launch skip the pause overlay; alertShown makes
     * the end-of-game branch of showNextQuestion run at most once.
     */
    public boolean firstResume = true, soundEnabled = true, alertShown = false;

    /**
     * questionCount is the number of questions to ask and ends the game when answeredCount reaches
     * it; lowerLimit and upperLimit are picked from level in onCreate.
     */
    public int level = 0, questionCount = 0, lowerLimit = 0, upperLimit = 0;
    /**
     * Added to totalTime on every answer and reset to 1 whenever a new question is shown.
     */
    public int pointsPerQuestion = 1;
    /**
     * Filled by the loader task; entry i is the question shown when answeredCount is i.
     */
    public ArrayList questions;
    /**
     * A new Timer is made for each question; it is cancelled when the question is answered, when
     * the game ends and in onDestroy.
     */
    public Timer timer;
    public TextView tvQuestion, tvWrongAttempts, tvScore, tvTime, tvPaused, txtAnswer, editTxtAnswer, correctAnswer, txtCorrectAnswer;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * answeredCount counts right and wrong answers alike and is the index of the next question;
     * totalTime accumulates pointsPerQuestion per answer.
     */
    public int answeredCount = 0, wrongAttempts = 0, totalTime = 0, selGame = 0;
    public Button btnSkip, btnSoundOn, btnPause, btnResume;
    public ImageView ivTransparent;
    public ScoreCounter scoreCalculator;
    public ProgressDialog progressDialog;
    public SoundPlayer soundPlayer;
    /**
     * details holds one "word|id|true" or "word|id|false" entry per answered question and is
     * handed to the score card; selectedCategories is passed back unchanged.
     */
    public ArrayList details, categories, selectedCategories;
    public Animation blinkAnimation = null;
    /**
     * True while the game counts as paused; set by onPause, onResume and the network error dialog,
     * and cleared when speech begins, on any recognizer error and on the next question.
     */
    public boolean pausedByUser = false;
    public QuizLoaderTask loadTask = null;
    public ImageView insideImageView, outsideImageView, imgCorrectOrWrong;
    /**
     * Category names in upper case, each in single quotes and comma separated, with "numbers" left
     * out; e.g. Animals and Food give 'ANIMALS','FOOD'.
     */
    public StringBuffer categoryBuffer;

    public Intent recognizerIntent = null;
    /**
     * listening is cleared before each question and whenever an answer or error is handled;
     * speechPending tells onResume that the pause came from a permission request rather than the
     * user leaving.
     */
    public static boolean listening = false, speechPending = false;
    public SpeechRecognizer speechRecognizer = null;
    /**
     * Running count of right answers, passed in full to scoreCalculator.addCorrect on each right
     * answer.
     */
    public int correctCount = 0;
    /**
     * Built in onCreate from label templates; voiceMatchMsg is the message shown by the network
     * error dialog.
     */
    public String voiceMatchTag = null, voiceMatchMsg = null;

    /**
     * Keeps the count the intent asked for, so showNextQuestion can tell whether questionCount was
     * later lowered.
     */
    public int totalQuestions = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.initialize();
        int defaultInt = getResources().getInteger(R.integer.default_questions);
        // A status of 0 restarts the app and returns before setContentView, so none of the view
        // set-up below runs; that is also why onDestroy null-checks the timer and recognizer.
        if (AppUtils.status != 0) {
            AppUtils.getInstance(AudioSpeechGame.this);
            AppUtils.trackScreen("pronounce_it_right_page");
            prefs = getSharedPreferences("com.seltavik.ld.lang.german.myPref", MODE_PRIVATE);
            prefsEditor = prefs.edit();
            questions = new ArrayList<AudioQuestion>();
            scoreCalculator = new ScoreCounter(1);
            details = new ArrayList<String>();
            soundPlayer = new SoundPlayer(this);
            strings = getLabels();

            // Categories chosen by the caller win; a null or empty extra falls back to every
            // category from DatabaseHelper.
            selectedCategories = (ArrayList) getIntent().getSerializableExtra("select_audio_cat");
            categories = new ArrayList<String>();

            if (selectedCategories != null && selectedCategories.size() > 0) {
                categories = selectedCategories;
            } else {
                DatabaseHelper.getInstance(this);
                categories = DatabaseHelper.getCategories();
            }
            System.out.println("category list size before :- " + categories.size());


            // The first three entries of LanguageCodes.codes are tested against both the base and
            // target language; on a match, a list of 76 or more categories is replaced with the
            // reduced list, and later passes test the size of that new list.
            for (int i = 0; i < 3; i++) {
                if (LanguageCodes.codes[i].equalsIgnoreCase(AppUtils.baseLanguage) || LanguageCodes.codes[i].equalsIgnoreCase(AppUtils.targetLanguage)) {
                    if (categories.size() >= 76) {
                        DatabaseHelper.getInstance(this);
                        categories = DatabaseHelper.getReducedCategories(this);
                    }
                }
            }

            System.out.println("category list size after :- " + categories.size());
            categoryBuffer = new StringBuffer();

            // The "numbers" category is skipped; each name is upper-cased with the English locale
            // so the result does not depend on the device locale.
            for (int i = 0; i < categories.size(); i++) {
                if (!((String) categories.get(i)).toLowerCase().equalsIgnoreCase("numbers")) {
                    categoryBuffer.append("'" + ((String) categories.get(i)).toUpperCase(Locale.ENGLISH) + "'" + (i != categories.size() - 1 ? "," : ""));
                }
            }
            System.out.println("selected categories: = " + categoryBuffer);

            // Question count and level come from the intent, falling back to integer resources.
            questionCount = getIntent().getIntExtra("totalQuestions", defaultInt);
            totalQuestions = questionCount;
            level = getIntent().getIntExtra("level", getResources().getInteger(R.integer.default_level));
            selGame = getIntent().getIntExtra("selGame", 0);
            // Level 1 picks the easy limits and level 2 the hard limits; the no_level_selected
            // value gives 0 and 0, and any other level falls back to the easy limits.
            if (level == 1) {
                lowerLimit = getResources().getInteger(R.integer.easy_lower_limit);
                upperLimit = getResources().getInteger(R.integer.easy_upper_limit);
            } else if (level == 2) {
                lowerLimit = getResources().getInteger(R.integer.hard_lower_limit);
                upperLimit = getResources().getInteger(R.integer.hard_upper_limit);
            } else if (level == getResources().getInteger(R.integer.no_level_selected)) {
                lowerLimit = 0;
                upperLimit = 0;
            } else {
                lowerLimit = getResources().getInteger(R.integer.easy_lower_limit);
                upperLimit = getResources().getInteger(R.integer.easy_upper_limit);
            }

            // The "@" in the tag label is replaced with a fixed literal, and the "@" in the
            // message with that tag in single quotes.
            voiceMatchTag = ((String) strings.get("lblAccessWithVoiceMatchTag")).replace("@", "Voice Match");
            voiceMatchMsg = ((String) strings.get("lblAccessWithVoiceMatchMsg")).replace("@", "'" + voiceMatchTag + "'");
            System.out.println("errorNetworkMsg : " + voiceMatchMsg);
            // Registering this activity as listener routes every recognizer event to the
            // RecognitionListener methods below.
            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
            speechRecognizer.setRecognitionListener(this);
        } else {
            AppUtils.restartApp(this);
            finish();
            return;
        }
        setContentView(R.layout.activity_audio_speech_game);
        loadBannerAd();
        Toolbar toolbar = findViewById(R.id.custom_toolbar);
        setupToolbar((String) strings.get("lblPronounceGameText"), toolbar);
        tvQuestion = (TextView) findViewById(R.id.tv_question);
        tvWrongAttempts = (TextView) findViewById(R.id.tv_wrong_attempts);
        tvWrongAttempts.setText(wrongAttempts + "");

        tvTime = (TextView) findViewById(R.id.tv_time);

        tvScore = (TextView) findViewById(R.id.tv_score);
        btnSkip = (Button) findViewById(R.id.btn_skip);

        btnSoundOn = (Button) findViewById(R.id.btn_sound_on);
        btnPause = (Button) findViewById(R.id.btn_pause);
        ivTransparent = (ImageView) findViewById(R.id.iv_transparent);
        tvPaused = (TextView) findViewById(R.id.tv_paused);
        btnResume = (Button) findViewById(R.id.btn_resume);
        txtAnswer = (TextView) findViewById(R.id.txt_answer);
        editTxtAnswer = (TextView) findViewById(R.id.edit_txt_answer);
        ImageView imgWrongAttemp = (ImageView) findViewById(R.id.img_wrong_atempt);
        ImageView imgTime = (ImageView) findViewById(R.id.img_time);
        ImageView imgTrophy = (ImageView) findViewById(R.id.img_trophy);
        insideImageView = (ImageView) findViewById(R.id.inside_imageview);
        outsideImageView = (ImageView) findViewById(R.id.outside_imageview);
        correctAnswer = (TextView) findViewById(R.id.correct_answer);
        imgCorrectOrWrong = (ImageView) findViewById(R.id.img_correct_or_worng);
        txtCorrectAnswer = (TextView) findViewById(R.id.txt_correct_answer);

        btnSoundOn.setBackground(DrawableUtils.getDrawable(ActionBarHomeActivity.instance.getBaseContext(), R.drawable.btn_sound_on));
        btnSkip.setBackground(DrawableUtils.getDrawable(ActionBarHomeActivity.instance.getBaseContext(), R.drawable.skip_audio_button));
        btnPause.setBackground(DrawableUtils.getDrawable(ActionBarHomeActivity.instance.getBaseContext(), R.drawable.stop_button));

        editTxtAnswer.setHint((CharSequence) strings.get("lblAnswerText"));
        correctAnswer.setHint((CharSequence) strings.get("lblAnswerText"));
        txtAnswer.setText((CharSequence) strings.get("lblYourAnswerText"));
        txtCorrectAnswer.setText((CharSequence) strings.get("lblCorrectAnswer"));

        blinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);

        ActionBarHomeActivity.setLabel(AudioSpeechGame.this, btnResume, (String) strings.get("lblResume"));
        ActionBarHomeActivity.setLabel(AudioSpeechGame.this, tvPaused, (String) strings.get("lblGamePaused"));

        // The stored sound setting applies first; when the scorecard flag is set it is cleared at
        // once, so only this one launch lets the intent extra override the setting.
        if (prefs.getBoolean("sp_set_game_sound", true)) {
            soundEnabled = true;
            btnSoundOn.setBackground(DrawableUtils.getDrawable(ActionBarHomeActivity.instance.getBaseContext(), R.drawable.btn_sound_on));
        } else {
            soundEnabled = false;
            btnSoundOn.setBackground(DrawableUtils.getDrawable(ActionBarHomeActivity.instance.getBaseContext(), R.drawable.btn_sound_off));
        }
        if (prefs.getBoolean("activity_call_by_scorecard", false)) {
            prefsEditor.putBoolean("activity_call_by_scorecard", false).apply();
            if (getIntent().getBooleanExtra("praticular_game_sound_set", true)) {
                soundEnabled = true;
                btnSoundOn.setBackground(DrawableUtils.getDrawable(ActionBarHomeActivity.instance.getBaseContext(), R.drawable.btn_sound_on));
            } else {
                soundEnabled = false;
                btnSoundOn.setBackground(DrawableUtils.getDrawable(ActionBarHomeActivity.instance.getBaseContext(), R.drawable.btn_sound_off));
            }
        }
        // Each control shares one listener class and is told apart by its code: 0 sound, 1 pause,
        // 2 resume, 3 skip, 4 the outer image.
        btnSoundOn.setOnClickListener(new AudioGameClickListener(this, 0));

        btnPause.setOnClickListener(new AudioGameClickListener(this, 1));

        btnResume.setOnClickListener(new AudioGameClickListener(this, 2));
        btnSkip.setOnClickListener(new AudioGameClickListener(this, 3));
        outsideImageView.setOnClickListener(new AudioGameClickListener(this, 4));

        tvScore.setText("0");

        // Loader code 2 fills questions; progressDialog is not assigned in this class, so the
        // loader must have set it by the time execute() returns or the next line throws
        // NullPointerException.
        loadTask = new QuizLoaderTask(this, 2);
        loadTask.execute();
        progressDialog.setOnCancelListener(new DialogCancelListener(this, 2));
    }

    /**
     * Shows the recognized and expected text, compares them after normalizing, updates counters
     * and score, cancels the question timer and 500 ms later runs AudioSpeechRunnable with code 7
     * for a right answer or 0 for a wrong one. currentQuestion and timer must already be set by
     * showNextQuestion.
     */
    public final void checkAnswer(String similarityText) {

        if (listening == true) {
            listening = false;
        }
        // Skip stays disabled until showNextQuestion re-enables it, so a question cannot be
        // skipped while its answer is handled.
        btnSkip.setEnabled(false);
        btnSkip.setClickable(false);

        editTxtAnswer.setText(similarityText);
        correctAnswer.setText(currentQuestion.answer);

        // Punctuation and spaces are ignored when comparing with the recognized text
        String check = currentQuestion.answer
                .replaceAll("…", "")
                .replace("?", "")
                .replace(",", "")
                .replace("(", "")
                .replace(")", "")
                .replace("-", " ")
                .replace(".", "")
                .replace("/", "")
                .replace(" ", "")
                .replace("!", "");

        // Only spaces are removed from the recognized text; e.g. answer "Bonjour, Marie!" becomes
        // "BonjourMarie", and spoken "bonjour marie" becomes "bonjourmarie", which matches because
        // case is ignored.
        similarityText = similarityText.replace(" ", "");
        System.out.println("result of speech :- " + similarityText + ", check :- " + check);
        System.out.println("SpeechRecognizer result of speech :- " + similarityText + ", check :- " + check);
        if (similarityText.equalsIgnoreCase(check)) {
            if (soundEnabled)
                soundPlayer.play(R.raw.right);
            // Inserting at answeredCount keeps entry i for question i while answers come in order;
            // List.add(index) throws if answeredCount is greater than details.size().
            details.add(answeredCount, currentQuestion.word + "|" + currentQuestion.id + "|true");
            answeredCount++;
            totalTime = totalTime + pointsPerQuestion;
            // The question is over, so its per-second task stops and the time display is blanked.
            timer.cancel();
            tvTime.setText("");
            correctCount++;
            scoreCalculator.addCorrect(correctCount);
            tvScore.setText(Math.round(scoreCalculator.getScore()) + "");
            imgCorrectOrWrong.setVisibility(View.VISIBLE);
            imgCorrectOrWrong.setImageDrawable(DrawableUtils.getDrawable(ActionBarHomeActivity.instance.getBaseContext(), R.drawable.right1));

            // The 500 ms delay lets the right icon and sound show before the runnable moves on.
            new Handler().postDelayed(new AudioSpeechRunnable(AudioSpeechGame.this, 7), 500);
        } else {
            wrongAttempts++;
            tvWrongAttempts.setText(wrongAttempts + "");
            details.add(answeredCount, currentQuestion.word + "|" + currentQuestion.id + "|false");
            if (soundEnabled)
                soundPlayer.play(R.raw.wrong);
            answeredCount++;
            totalTime = totalTime + pointsPerQuestion;
            timer.cancel();
            tvTime.setText("");
            // A wrong answer still counts toward answeredCount, so the game advances either way.
            scoreCalculator.addWrong();
            tvScore.setText(Math.round(scoreCalculator.getScore()) + "");
            imgCorrectOrWrong.setVisibility(View.VISIBLE);
            imgCorrectOrWrong.setImageDrawable(DrawableUtils.getDrawable(ActionBarHomeActivity.instance.getBaseContext(), R.drawable.wrong));

            new Handler().postDelayed(new AudioSpeechRunnable(AudioSpeechGame.this, 0), 500);
        }

    }

    /**
     * Either ends the game, once answeredCount reaches questionCount, or shows the question at
     * index answeredCount and starts its timer.
     */
    public final void showNextQuestion() {
        if (answeredCount >= questionCount) {
            if (timer != null) {
                timer.cancel();
            }
            tvWrongAttempts.setText(wrongAttempts + "");
            int score = Math.round(scoreCalculator.getScore());
            // Everything the score card needs is passed as extras, including details and the
            // current sound choice so a replay can keep it.
            Intent intent = new Intent(AudioSpeechGame.this, AudioQuizScoreCardActivity.class);
            intent.putExtra("totalQuestions", totalQuestions);
            intent.putExtra("level", level);
            intent.putExtra("totalTime", totalTime);
            intent.putExtra("score", score);
            intent.putExtra("praticular_game_sound_set", soundEnabled);
            intent.putExtra("wrongAttempts", wrongAttempts);
            intent.putExtra("details", details);
            intent.putExtra("selCategory", getIntent().getIntExtra("selCategory", 0));
            intent.putExtra("selGame", selGame);
            intent.putExtra("select_audio_cat", selectedCategories);

            if (!alertShown) {
                alertShown = true;
                // When fewer questions than requested were asked, a non-cancelable notice is shown
                // and AudioGameExitListener (code 2) gets the score card intent; otherwise the
                // score card starts at once and this activity finishes.
                if (questionCount < totalQuestions) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    CharSequence mgsInsufficientQuestionInGame = (CharSequence) strings.get("msgInsufficientQuestionInGame");
                    builder.setMessage(mgsInsufficientQuestionInGame)
                            .setPositiveButton((CharSequence) strings.get("lblOkAlert"), new AudioGameExitListener(this, intent, 2))
                            .setCancelable(false)
                            .show();
                } else {
                    startActivity(intent);
                    finish();
                }
            }
        } else {
            btnSkip.setEnabled(true);
            btnSkip.setClickable(true);
            // The loader must have put at least questionCount questions into the list, or this
            // throws IndexOutOfBoundsException.
            currentQuestion = (AudioQuestion) questions.get(answeredCount);

            String secondPart = (String) strings.get("lblAudioSpeechQuestionMsg");
            String question = secondPart;
            if (secondPart != null) {
                // In the template, "@" becomes the quoted word and "#" the quoted language name.
                question = secondPart.replace("@", "'" + AppUtils.formatName(currentQuestion.word) + "'");
                String strLearnLang = prefs.getString("target_language_name", "");
                String languageLabel = strLearnLang;
                final ArrayList lenguages = new ArrayList<String>();

                DatabaseHelper.getInstance(HomeActivity.currentActivity);
                // The language list is loaded with HomeActivity.currentActivity as context, in the
                // base language, e.g. a stored name "French" matches an entry named "french".
                ArrayList<LanguageItem> languages = DatabaseHelper.getLanguages(HomeActivity.currentActivity, AppUtils.baseLanguage);
                // The language name is matched against target_language_name, ignoring case and
                // spaces, and its name in the base language is shown. A later match overwrites an
                // earlier one. With no match, target_language_name is shown.
                for (int i = 0; i < languages.size(); i++) {
                    System.out.println("extracting lang name : " + strLearnLang + " " + languages.get(i).name + " " + languages.get(i).code);
                    if (languages.get(i).name.toLowerCase().replace(" ", "").equalsIgnoreCase(strLearnLang.toLowerCase().replace(" ", ""))) {
                        languageLabel = languages.get(i).translatedName;
                    }
                }

                question = question.replace("#", "'" + AppUtils.formatName(languageLabel) + "'");

            }

            if (pausedByUser) {
                pausedByUser = false;
            }
            // Numbering is one-based: answeredCount 0 gives "1. ...".
            question = (answeredCount + 1) + ". " + question + ".";
            editTxtAnswer.setHint((CharSequence) strings.get("lblAnswerText"));
            editTxtAnswer.setTextColor(getResources().getColor(R.color.title_color));
            correctAnswer.setHint((CharSequence) strings.get("lblAnswerText"));
            tvQuestion.setText(question);
            listening = false;
            pointsPerQuestion = 1;
            // First tick after 500 ms, then every 1000 ms; java.util.Timer runs DelayedUiTask
            // (code 2) on its own thread, not the UI thread.
            timer = new Timer();
            timer.scheduleAtFixedRate(new DelayedUiTask(this, 2), 500, 1000);
        }
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called, so Back only opens this non-cancelable dialog;
        // AudioSpeechDialogListener code 1 handles yes and code 0 handles no.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        CharSequence cancelAlarmMsg = (CharSequence) strings.get("msgExit");
        CharSequence yes = (CharSequence) strings.get("lblYesAlert");
        CharSequence no = (CharSequence) strings.get("lblNoAlert");
        builder.setMessage(cancelAlarmMsg)
                .setPositiveButton(yes, new AudioSpeechDialogListener(this, 1))
                .setNegativeButton(no, new AudioSpeechDialogListener(this, 0))
                .setCancelable(false)
                .show();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == askPermissionCheckCode) {
            // On a grant, speechPending makes the following onResume skip the pause overlay, since
            // the permission dialog paused the activity; commit() writes the flag synchronously.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // permission granted, go ahead
                if (!audioPermissionGranted) {
                    AppUtils.showMessage(this, (String) strings.get("lblClickMikemsg"));
                }
                audioPermissionGranted = true;
                speechPending = true;
                prefsEditor.putBoolean("first_time_audio_permission_granted", true).commit();
            } else {
                // From Android Q on, denials are counted in preferences; e.g. the first denial
                // makes the count 1 and finishes with a message, and the second makes it 2 and
                // shows the settings dialog instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    int locationPermissionDenyCount = prefs.getInt("location_pernission_deny_count", 0);
                    locationPermissionDenyCount++;
                    prefsEditor.putInt("location_pernission_deny_count", locationPermissionDenyCount).apply();
                    System.out.println("Contribute update : fragment : place : denied");
                    if (locationPermissionDenyCount >= 2) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        TextView title = new TextView(this);
                        CharSequence permission_title = (CharSequence) strings.get("lblPermissionRequired");
                        title.setText(permission_title);
                        title.setPadding(10, 10, 10, 10);
                        title.setGravity(Gravity.CENTER);
                        title.setBackgroundColor(getResources().getColor(R.color.title_bg));
                        title.setTextColor(Color.WHITE);
                        title.setTextSize(20);
                        CharSequence cancelAlarmMsg = (CharSequence) strings.get("msgNeedRecordPermission");
                        CharSequence openSettingMsg = (CharSequence) strings.get("lblOpenSetting");
                        CharSequence cancelMsg = (CharSequence) strings.get("lblCancelAlert");
                        // PermissionDialogListener code 0 handles the open-settings button and
                        // code 1 the cancel button.
                        builder.setCancelable(false)
                                .setCustomTitle(title)
                                .setMessage(cancelAlarmMsg)
                                .setPositiveButton(openSettingMsg, new PermissionDialogListener(this, 0))
                                .setNegativeButton(cancelMsg, new PermissionDialogListener(this, 1));
                        final Dialog dialog = builder.show();
                        // Dialog views exist only after show(); a null transformation method turns
                        // off the default all-caps styling, so labels show as given.
                        Button buttonYes = (Button) dialog.findViewById(android.R.id.button1);
                        buttonYes.setTransformationMethod(null);
                        Button buttonNo = (Button) dialog.findViewById(android.R.id.button2);
                        buttonNo.setTransformationMethod(null);
                        TextView textView = (TextView) dialog.findViewById(android.R.id.message);
                        textView.setGravity(Gravity.CENTER);
                        dialog.show();
                        // Returning here keeps the activity open while the dialog is up; every
                        // other denial path finishes it.
                        return;
                    }
                }
                AppUtils.showMessage(this, (String) strings.get("lblRecordPermissionMessage"));
                finish();
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }


    @Override
    public final void onPause() {
        super.onPause();
        // While listening the recognizer is kept; otherwise the pause counts as the user's, and
        // the recognizer is cancelled, destroyed and nulled, but only when recognition is reported
        // available.
        if (listening) {
            pausedByUser = false;
        } else {
            pausedByUser = true;
            try {
                if (SpeechRecognizer.isRecognitionAvailable(this)) {
                    if (speechRecognizer != null) {
                        speechRecognizer.cancel();
                        speechRecognizer.destroy();
                        speechRecognizer = null;
                    }
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            insideImageView.clearAnimation();
        }
        // Cleared in both branches, so listening never survives a pause.
        listening = false;
    }

    @Override
    public final void onResume() {
        // The first resume follows onCreate and is not a return to the game; later resumes show
        // the pause overlay unless a speech or permission request caused the pause, in which case
        // only speechPending is cleared.
        if (firstResume) {
            firstResume = false;
        } else {
            if (!speechPending) {
                ivTransparent.setVisibility(View.VISIBLE);
                tvPaused.setVisibility(View.VISIBLE);
                btnResume.setVisibility(View.VISIBLE);
                pausedByUser = true;
                insideImageView.clearAnimation();
            } else {
                speechPending = false;
            }
        }

        // A deny count of 2 or more is the case where onRequestPermissionsResult shows the
        // settings dialog, so the RECORD_AUDIO grant is checked again on every resume.
        if (prefs.getInt("location_pernission_deny_count", 0) >= 2) {

            if (k_2.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                // permission granted, go ahead
                audioPermissionGranted = true;
                prefsEditor.putBoolean("first_time_audio_permission_granted", true).commit();
            }
        }

        super.onResume();
    }


    @Override
    public final void onReadyForSpeech(Bundle bundle) {
        // The recognizer is live, so the pending flag is dropped.
        speechPending = false;
        System.out.println("SpeechRecognizer is onReadyForSpeech");
    }

    @Override
    public final void onBeginningOfSpeech() {
        // Speech has started, so the game is no longer treated as paused.
        pausedByUser = false;
        speechPending = false;
        System.out.println("SpeechRecognizer is onBeginningOfSpeech");
    }

    @Override
    public final void onRmsChanged(float v) {
        System.out.println("SpeechRecognizer is onRmsChanged");
    }

    @Override
    public final void onBufferReceived(byte[] bytes) {
        System.out.println("SpeechRecognizer is onBufferReceived");
    }

    @Override
    public final void onEndOfSpeech() {
        System.out.println("SpeechRecognizer is onEndOfSpeech");
    }

    @Override
    public final void onError(int error) {
        // The message is only logged, except in the speech timeout case, where it is also shown in
        // the answer field.
        String errorMessage;

        switch (error) {
            // Most errors schedule AudioSpeechRunnable one second later, with its own code per
            // error: audio 1, client 2, permissions 3, network timeout 4, no match 5, server 6.
            case SpeechRecognizer.ERROR_AUDIO:
                System.out.println("SpeechRecognizer is ERROR_AUDIO");

                errorMessage = (String) strings.get("msgError");
                new Handler().postDelayed(new AudioSpeechRunnable(AudioSpeechGame.this, 1), 1000);
                break;
            case SpeechRecognizer.ERROR_CLIENT:
                System.out.println("SpeechRecognizer is ERROR_CLIENT");

                errorMessage = (String) strings.get("msgError");
                new Handler().postDelayed(new AudioSpeechRunnable(AudioSpeechGame.this, 2), 1000);
                break;
            case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
                System.out.println("SpeechRecognizer is ERROR_INSUFFICIENT_PERMISSIONS");
                errorMessage = "Insufficient permissions";
                new Handler().postDelayed(new AudioSpeechRunnable(AudioSpeechGame.this, 3), 1000);
                break;
            case SpeechRecognizer.ERROR_NETWORK:
                System.out.println("SpeechRecognizer is ERROR_NETWORK");

                errorMessage = (String) strings.get("msgInternetErrorAlert");
                // A network error while listening stops the mic animation, marks the game paused
                // and asks via dialog; AudioSpeechDialogListener code 3 handles OK and code 2
                // handles cancel.
                if (listening == true) {
                    listening = false;
                    insideImageView.clearAnimation();

                    pausedByUser = true;

                    new AlertDialog.Builder(AudioSpeechGame.this)
                            .setMessage(voiceMatchMsg + "\nGoogle > Search,Assistant & Voice > Voice > Voice Match")
                            .setPositiveButton((CharSequence) strings.get("lblOkAlert"), new AudioSpeechDialogListener(this, 3))
                            .setNegativeButton((CharSequence) strings.get("lblCancelAlert"), new AudioSpeechDialogListener(this, 2))
                            .setCancelable(false)
                            .show();
                }

                break;
            case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
                System.out.println("SpeechRecognizer is ERROR_NETWORK_TIMEOUT");
                errorMessage = "Network timeout";
                new Handler().postDelayed(new AudioSpeechRunnable(AudioSpeechGame.this, 4), 1000);
                break;
            case SpeechRecognizer.ERROR_NO_MATCH:
                System.out.println("SpeechRecognizer is ERROR_NO_MATCH");

                errorMessage = (String) strings.get("lblNoMatchMsg");
                new Handler().postDelayed(new AudioSpeechRunnable(AudioSpeechGame.this, 5), 1000);
                break;
            case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
                System.out.println("SpeechRecognizer is ERROR_RECOGNIZER_BUSY");

                errorMessage = (String) strings.get("lblAlreadyBusy");
                // A busy recognizer is cancelled only if this game was listening; no retry is
                // scheduled.
                if (listening == true) {
                    listening = false;
                    insideImageView.clearAnimation();
                    speechRecognizer.cancel();
                }

                break;
            case SpeechRecognizer.ERROR_SERVER:
                System.out.println("SpeechRecognizer is ERROR_SERVER");

                new Handler().postDelayed(new AudioSpeechRunnable(AudioSpeechGame.this, 6), 1000);

                // falls through to the speech timeout handling
            case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
                System.out.println("SpeechRecognizer is ERROR_SPEECH_TIMEOUT");

                errorMessage = (String) strings.get("lblNoVoiceInPut");
                if (listening == true) {
                    listening = false;
                    editTxtAnswer.setText(errorMessage);
                    insideImageView.clearAnimation();
                    speechRecognizer.cancel();
                }
                break;
            default:
                // Any error code not listed above restarts listening at once with
                // recognizerIntent.
                speechRecognizer.startListening(recognizerIntent);
                errorMessage = "Didn't understand, please try again.";
                break;
        }
        // Runs after every case, so it also undoes the pausedByUser = true set in the network
        // case.
        pausedByUser = false;
        speechPending = false;
        System.out.println("error msg" + errorMessage);
        System.out.println("SpeechRecognizer is errorMessage");
    }

    @Override
    public final void onResults(Bundle bundle) {
        if (bundle != null) {

            try {

                // The key is the value of SpeechRecognizer.RESULTS_RECOGNITION; the recognizer
                // ranks candidates, so only the first one is scored.
                ArrayList<String> results = bundle.getStringArrayList("results_recognition");
                if (results != null && results.size() > 0) {
                    String spokenText = results.get(0);

                    // Any exception from checkAnswer is caught and printed, so a failure there
                    // leaves the question unanswered instead of crashing.
                    checkAnswer(spokenText);
                    System.out.println("SpeechRecognizer result not null");

                } else {
                    // Without results nothing is recorded and the same question stays on screen.
                    System.out.println("SpeechRecognizer result null");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            System.out.println("SpeechRecognizer is result null");
        }
        // Cleared on every path, including a null bundle, so the mic animation always stops.
        speechPending = false;
        insideImageView.clearAnimation();

    }

    /**
     * Partial results are ignored; only the final list in onResults is scored.
     */
    @Override
    public final void onPartialResults(Bundle bundle) {
    }

    @Override
    public final void onEvent(int eventType, Bundle bundle) {

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Both are null-checked because onCreate can return before creating them and onPause can
        // null the recognizer; cancelling stops the timer thread, and destroy releases the
        // recognizer.
        if (timer != null) {
            timer.cancel();
        }
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

}
