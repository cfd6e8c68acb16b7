package com.seltavik.ld.lang.activity;

import com.seltavik.ld.lang.french.R;

import app.listeners.ScoreCardClickListener;

/**
 * Score card of the picture games: score, answers, the top three scores, share, retry.
 */
public class ImageScoreCardActivity extends ScoreCardActivity {

    @Override
    public void setButtonListeners() {
        findViewById(R.id.btn_high_score).setOnClickListener(new ScoreCardClickListener(this, 0));
        findViewById(R.id.btn_back_score).setOnClickListener(new ScoreCardClickListener(this, 1));
        findViewById(R.id.btn_share).setOnClickListener(new ScoreCardClickListener(this, 2));
        findViewById(R.id.btn_retry).setOnClickListener(new ScoreCardClickListener(this, 3));
    }
}
