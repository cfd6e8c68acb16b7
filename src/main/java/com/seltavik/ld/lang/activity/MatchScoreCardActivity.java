package com.seltavik.ld.lang.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.seltavik.ld.lang.french.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import app.files.FileUtils;
import app.util.AppUtils;

/**
 * Score card of the match games (11 image match, 12 word match): score, the top three scores,
 * share, retry. Buttons are handled here, like the other score cards' listeners.
 */
public class MatchScoreCardActivity extends ActionBarHomeActivity implements View.OnClickListener {

    public HashMap<String, String> labels;
    public int selectedCategory;
    public int selectedGame;
    public float score;
    public boolean retryClicked = false;
    public View scoreLayout, highScoreLayout;
    public TextView[] highScoreTexts;
    public ArrayList<Float> highScores;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_card);
        labels = getLabels();
        selectedCategory = getIntent().getIntExtra("selCategory", 0);
        selectedGame = getIntent().getIntExtra("selGame", 12);
        score = ScoreCardActivity.readScore(this);
        highScores = ScoreCardActivity.saveHighScore(this, selectedGame, selectedCategory, score, savedInstanceState == null);
        ScoreCardActivity.showScore(this, labels, score);
        scoreLayout = findViewById(R.id.layout_score);
        highScoreLayout = findViewById(R.id.layout_high_score);
        highScoreTexts = new TextView[]{findViewById(R.id.tv_high_score_1), findViewById(R.id.tv_high_score_2), findViewById(R.id.tv_high_score_3)};
        findViewById(R.id.btn_high_score).setOnClickListener(this);
        findViewById(R.id.btn_back_score).setOnClickListener(this);
        findViewById(R.id.btn_share).setOnClickListener(this);
        findViewById(R.id.btn_retry).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_high_score) {
            AppUtils.logEvent("score_card_check_high_score_button_clicked");
            scoreLayout.setVisibility(View.INVISIBLE);
            highScoreLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < 3; i++) {
                highScoreTexts[i].setText(i < highScores.size() ? "" + Math.round(highScores.get(i)) : "");
            }
        } else if (id == R.id.btn_back_score) {
            highScoreLayout.setVisibility(View.INVISIBLE);
            scoreLayout.setVisibility(View.VISIBLE);
        } else if (id == R.id.btn_share) {
            if (!AppUtils.isNetworkAvailable(this)) {
                AppUtils.showMessage(this, labels.get("msgInternetErrorAlert"));
                return;
            }
            AppUtils.logEvent("score_card_share_button_clicked");
            File file = new File(ScoreCardActivity.shareDirectory(this), "score_" + System.currentTimeMillis() + ".png");
            FileUtils.saveBitmap(FileUtils.takeScreenshot(this), file.toString());
            Uri uri = FileProvider.getUriForFile(this, getString(R.string.authority_fileprovider), file);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_SUBJECT, "Speak French");
            intent.putExtra(Intent.EXTRA_TEXT, labels.get("msgFBPostScore").replaceAll("@", " ") + " " + Math.round(score)
                    + " https://play.google.com/store/apps/details?id=com.seltavik.ld.lang.french");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(intent, labels.get("lblSharingTitle")));
        } else if (!retryClicked) {
            retryClicked = true;
            AppUtils.logEvent("score_card_retry_button_clicked");
            Intent intent = new Intent(this, selectedGame == 11 ? ImageMatchGame.class : TextMatchGame.class);
            getSharedPreferences("com.seltavik.ld.lang.german.myPref", MODE_PRIVATE).edit()
                    .putBoolean("activity_call_by_scorecard", true).apply();
            intent.putExtra("selCategory", selectedCategory);
            intent.putExtra("selGame", selectedGame);
            intent.putExtra("level", getIntent().getIntExtra("level", 1));
            intent.putExtra("totalQuestions", getIntent().getIntExtra("totalQuestions", 0));
            intent.putExtra("praticular_game_sound_set", getIntent().getBooleanExtra("praticular_game_sound_set", false));
            startActivity(intent);
            finish();
        }
    }
}
