package com.seltavik.ld.lang.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.seltavik.ld.lang.french.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import app.listeners.ScoreCardClickListener2;

/**
 * Score card of the audio games: score, answers, the top three scores, share, retry.
 */
public class AudioQuizScoreCardActivity extends ActionBarHomeActivity {

    public static int staticState;
    public HashMap<String, String> labels;
    public SharedPreferences.Editor editor;
    public int selectedCategory;
    public int selectedGame;
    public int totalQuestions;
    public float score;
    public boolean retryClicked = false;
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
        editor = getSharedPreferences("com.seltavik.ld.lang.german.myPref", MODE_PRIVATE).edit();
        // The retry (ScoreCardClickListener2) replays the audio games under category 2; the games
        // themselves only pass "selCategory" through.
        selectedCategory = 2;
        selectedGame = getIntent().getIntExtra("selGame", 0);
        totalQuestions = getIntent().getIntExtra("totalQuestions", 0);
        score = ScoreCardActivity.readScore(this);
        highScores = ScoreCardActivity.saveHighScore(this, selectedGame, selectedCategory, score, savedInstanceState == null);
        ScoreCardActivity.showScore(this, labels, score);
        scoreLayout = findViewById(R.id.layout_score);
        highScoreLayout = findViewById(R.id.layout_high_score);
        secondHighScoreRow = findViewById(R.id.ll_high_score_2);
        thirdHighScoreRow = findViewById(R.id.ll_high_score_3);
        firstHighScoreText = findViewById(R.id.tv_high_score_1);
        secondHighScoreText = findViewById(R.id.tv_high_score_2);
        thirdHighScoreText = findViewById(R.id.tv_high_score_3);
        findViewById(R.id.btn_high_score).setOnClickListener(new ScoreCardClickListener2(this, 0));
        findViewById(R.id.btn_back_score).setOnClickListener(new ScoreCardClickListener2(this, 1));
        findViewById(R.id.btn_share).setOnClickListener(new ScoreCardClickListener2(this, 2));
        findViewById(R.id.btn_retry).setOnClickListener(new ScoreCardClickListener2(this, 3));
    }

    public final void createShareDirectory() {
        shareDirectory = ScoreCardActivity.shareDirectory(this);
    }
}
