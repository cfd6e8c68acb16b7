package com.seltavik.ld.lang.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.seltavik.ld.lang.french.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import app.listeners.ScoreCardClickListener;

/**
 * Score card of the picture games: score, answers, the top three scores, share, retry.
 */
public class ImageScoreCardActivity extends ActionBarHomeActivity {

    public HashMap<String, String> labels;
    public SharedPreferences.Editor editor;
    public int selectedCategory;
    public int selectedGame;
    public int totalQuestions;
    public float finalScore;
    public boolean retryClicked = false;
    public View scoreCardLayout, highScoreLayout, secondScoreRow, thirdScoreRow;
    public TextView firstScoreText, secondScoreText, thirdScoreText;
    public ArrayList<Float> highScores;
    public File shareFile, shareDirectory;
    public String fileNamePrefix = "score_", fileExtension = ".png";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_card);
        labels = getLabels();
        editor = getSharedPreferences("com.seltavik.ld.lang.german.myPref", MODE_PRIVATE).edit();
        selectedCategory = getIntent().getIntExtra("selCategory", 0);
        selectedGame = getIntent().getIntExtra("selGame", 0);
        totalQuestions = getIntent().getIntExtra("totalQuestions", 0);
        finalScore = ScoreCardActivity.readScore(this);
        highScores = ScoreCardActivity.saveHighScore(this, selectedGame, selectedCategory, finalScore, savedInstanceState == null);
        ScoreCardActivity.showScore(this, labels, finalScore);
        scoreCardLayout = findViewById(R.id.layout_score);
        highScoreLayout = findViewById(R.id.layout_high_score);
        secondScoreRow = findViewById(R.id.ll_high_score_2);
        thirdScoreRow = findViewById(R.id.ll_high_score_3);
        firstScoreText = findViewById(R.id.tv_high_score_1);
        secondScoreText = findViewById(R.id.tv_high_score_2);
        thirdScoreText = findViewById(R.id.tv_high_score_3);
        findViewById(R.id.btn_high_score).setOnClickListener(new ScoreCardClickListener(this, 0));
        findViewById(R.id.btn_back_score).setOnClickListener(new ScoreCardClickListener(this, 1));
        findViewById(R.id.btn_share).setOnClickListener(new ScoreCardClickListener(this, 2));
        findViewById(R.id.btn_retry).setOnClickListener(new ScoreCardClickListener(this, 3));
    }

    public final void prepareShareView() {
        shareDirectory = ScoreCardActivity.shareDirectory(this);
    }
}
