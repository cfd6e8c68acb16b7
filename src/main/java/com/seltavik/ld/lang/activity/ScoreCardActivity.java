package com.seltavik.ld.lang.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.seltavik.ld.lang.french.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import app.listeners.ScoreCardButtonListener;

/**
 * Score card of the army, guess-the-word and scramble games: score, answers, the top three scores
 * of the game, share, retry. The picture, match and audio score cards extend it with their own
 * button listeners.
 */
public class ScoreCardActivity extends ActionBarHomeActivity {

    public HashMap<String, String> labels;
    public SharedPreferences.Editor prefsEditor;
    public int selCategory;
    public int selGame;
    public int totalQuestions;
    public float score;
    public boolean isRetryClicked = false;
    public View scoreLayout, highScoreLayout, secondHighScoreRow, thirdHighScoreRow;
    public TextView firstHighScoreText, secondHighScoreText, thirdHighScoreText;
    public ArrayList<Float> highScores;
    public File shareFile, shareDirectory;
    public String shareFilePrefix = "score_", shareFileExtension = ".png";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_card);
        labels = getLabels();
        prefsEditor = getSharedPreferences("com.seltavik.ld.lang.german.myPref", MODE_PRIVATE).edit();
        selCategory = getIntent().getIntExtra("selCategory", 0);
        selGame = getIntent().getIntExtra("selGame", 0);
        totalQuestions = getIntent().getIntExtra("totalQuestions", 0);
        score = readScore(this);
        highScores = saveHighScore(this, selGame, selCategory, score, savedInstanceState == null);
        showScore(this, labels, score, !(this instanceof AudioQuizScoreCardActivity));
        scoreLayout = findViewById(R.id.layout_score);
        highScoreLayout = findViewById(R.id.layout_high_score);
        secondHighScoreRow = findViewById(R.id.ll_high_score_2);
        thirdHighScoreRow = findViewById(R.id.ll_high_score_3);
        firstHighScoreText = findViewById(R.id.tv_high_score_1);
        secondHighScoreText = findViewById(R.id.tv_high_score_2);
        thirdHighScoreText = findViewById(R.id.tv_high_score_3);
        setButtonListeners();
    }

    /** Retry, high scores, back and share; each score card hands them to its own listener. */
    public void setButtonListeners() {
        findViewById(R.id.btn_retry).setOnClickListener(new ScoreCardButtonListener(this, 0));
        findViewById(R.id.btn_high_score).setOnClickListener(new ScoreCardButtonListener(this, 1));
        findViewById(R.id.btn_back_score).setOnClickListener(new ScoreCardButtonListener(this, 2));
        findViewById(R.id.btn_share).setOnClickListener(new ScoreCardButtonListener(this, 3));
    }

    public final void prepareScreenshot() {
        shareDirectory = shareDirectory(this);
    }

    /** The "score" extra is a float in some games and an int in others. */
    public static float readScore(Activity activity) {
        Object value = activity.getIntent().getExtras() == null ? null : activity.getIntent().getExtras().get("score");
        return value instanceof Number ? ((Number) value).floatValue() : 0;
    }

    /** Adds the score (once per screen) to the stored top three of the game and mode, highest first, and counts the card. */
    public static ArrayList<Float> saveHighScore(Context context, int game, int mode, float score, boolean add) {
        SharedPreferences prefs = context.getSharedPreferences("com.seltavik.ld.lang.german.myPref", MODE_PRIVATE);
        String key = "high_score_" + game + "_" + mode + "_";
        ArrayList<Float> scores = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            if (prefs.contains(key + i)) scores.add(prefs.getFloat(key + i, 0));
        }
        if (add) scores.add(score);
        Collections.sort(scores, Collections.reverseOrder());
        while (scores.size() > 3) scores.remove(3);
        SharedPreferences.Editor editor = prefs.edit();
        for (int i = 0; i < scores.size(); i++) editor.putFloat(key + i, scores.get(i));
        // Each shown card counts towards the games page's rating prompt (GameActivity.onResume).
        if (add) editor.putInt("counter_for_score_card", prefs.getInt("counter_for_score_card", 0) + 1);
        editor.apply();
        return scores;
    }

    /**
     * Fills the title, score, time and wrong attempts, and the answers ("word|answer|true/false|...").
     * The audio games store a clip name or word id after the word: their rows show the word alone.
     */
    public static void showScore(ActionBarHomeActivity activity, HashMap<String, String> labels, float score, boolean withAnswer) {
        activity.setupToolbar(labels.get("lblGameScore"), (Toolbar) activity.findViewById(R.id.custom_toolbar));
        ((TextView) activity.findViewById(R.id.tv_score)).setText(labels.get("lblGameScore") + ": " + Math.round(score));
        ((TextView) activity.findViewById(R.id.tv_score_details)).setText(labels.get("lblGameTime") + ": "
                + activity.getIntent().getIntExtra("totalTime", 0) + "   " + labels.get("lblGameWrongAtempt") + ": "
                + activity.getIntent().getIntExtra("wrongAttempts", 0));
        ArrayList<String> rows = new ArrayList<>();
        ArrayList details = (ArrayList) activity.getIntent().getSerializableExtra("details");
        if (details != null) {
            for (Object detail : details) {
                String[] parts = String.valueOf(detail).split("\\|");
                rows.add(parts[0] + (withAnswer && parts.length > 1 ? " - " + parts[1] : "")
                        + (String.valueOf(detail).contains("|true") ? "  ✓" : "  ✗"));
            }
        }
        ((ListView) activity.findViewById(R.id.lv_score_details)).setAdapter(
                new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, rows));
        ((TextView) activity.findViewById(R.id.btn_retry)).setText(labels.get("lblGameScoreCardRetry"));
    }

    public static File shareDirectory(Context context) {
        File directory = new File(context.getCacheDir(), "score_share");
        directory.mkdirs();
        return directory;
    }
}
