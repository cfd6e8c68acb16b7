package com.seltavik.ld.lang.activity;

import android.content.Intent;
import android.view.View;

import com.seltavik.ld.lang.french.R;

import app.listeners.ScoreCardButtonListener;
import app.util.AppUtils;

/**
 * Score card of the match games (11 image match, 12 word match): score, the top three scores,
 * share, retry. High scores, back and share are the word games' (ScoreCardButtonListener); the
 * retry is handled here.
 */
public class MatchScoreCardActivity extends ScoreCardActivity implements View.OnClickListener {

    @Override
    public void setButtonListeners() {
        findViewById(R.id.btn_high_score).setOnClickListener(new ScoreCardButtonListener(this, 1));
        findViewById(R.id.btn_back_score).setOnClickListener(new ScoreCardButtonListener(this, 2));
        findViewById(R.id.btn_share).setOnClickListener(new ScoreCardButtonListener(this, 3));
        findViewById(R.id.btn_retry).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (!isRetryClicked) {
            isRetryClicked = true;
            AppUtils.logEvent("score_card_retry_button_clicked");
            Intent intent = new Intent(this, selGame == 11 ? ImageMatchGame.class : TextMatchGame.class);
            prefsEditor.putBoolean("activity_call_by_scorecard", true).apply();
            intent.putExtra("selCategory", selCategory);
            intent.putExtra("selGame", selGame);
            intent.putExtra("level", getIntent().getIntExtra("level", 1));
            intent.putExtra("totalQuestions", totalQuestions);
            intent.putExtra("praticular_game_sound_set", getIntent().getBooleanExtra("praticular_game_sound_set", false));
            startActivity(intent);
            finish();
        }
    }
}
