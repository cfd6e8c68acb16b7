package com.seltavik.ld.lang.activity;

import android.os.Bundle;

import com.seltavik.ld.lang.french.R;

import app.listeners.ScoreCardClickListener2;

/**
 * Score card of the audio games: score, answers, the top three scores, share, retry.
 */
public class AudioQuizScoreCardActivity extends ScoreCardActivity {

    public static int staticState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The retry (ScoreCardClickListener2) replays the audio games under category 2; the games
        // themselves only pass "selCategory" through.
        getIntent().putExtra("selCategory", 2);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setButtonListeners() {
        findViewById(R.id.btn_high_score).setOnClickListener(new ScoreCardClickListener2(this, 0));
        findViewById(R.id.btn_back_score).setOnClickListener(new ScoreCardClickListener2(this, 1));
        findViewById(R.id.btn_share).setOnClickListener(new ScoreCardClickListener2(this, 2));
        findViewById(R.id.btn_retry).setOnClickListener(new ScoreCardClickListener2(this, 3));
    }
}
