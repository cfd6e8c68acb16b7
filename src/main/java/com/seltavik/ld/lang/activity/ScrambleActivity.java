/*
 * Checks that the app state is ready, builds the layout and banner, then picks one of two game
 * fragments from the selCategory extra and attaches it to rl_fragment with a matching toolbar
 * title. Backing out is not immediate: a non-cancelable confirmation dialog hands the decision to
 * DialogClickListener2 or CancelClickListener.
 */
package com.seltavik.ld.lang.activity;

import android.app.AlertDialog;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.a_2;
import androidx.fragment.app.n0_2;
import androidx.fragment.app.r_2;

import com.seltavik.ld.lang.french.R;

import java.util.HashMap;

import helpers.ConsoleLog;

import app.listeners.CancelClickListener;
import app.listeners.DialogClickListener2;
import app.quiz.CountUpPotpurriGame;
import app.quiz.ReviewActivity;
import app.util.AppUtils;

/**
 * Hosts the scramble game in rl_fragment: "selCategory" 1 is the challenge (ReviewActivity), any
 * other value the practice game (CountUpPotpurriGame).
 */
public class ScrambleActivity extends ActionBarHomeActivity {

    public a_2 fragmentTransaction;
    public r_2 fragment;
    public String screenTitle;
    public HashMap<String, String> labels;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppUtils.initialize();
        // A status of 0 after initialize makes the activity restart the app and return before
        // setContentView, so none of the fields below are set in that case.
        if (AppUtils.status == 0) {
            AppUtils.restartApp(this);
            finish();
            return;
        }
        setContentView(R.layout.activity_scramble);
        labels = getLabels();
        loadBannerAd();

        // Example: selCategory 1 gives ReviewActivity with lblChallengeScramble; 0, the default
        // when the extra is missing, gives CountUpPotpurriGame with lblGameScramble.
        if (getIntent().getIntExtra("selCategory", 0) == 1) {
            fragment = new ReviewActivity();
            screenTitle = labels.get("lblChallengeScramble");
        } else {
            fragment = new CountUpPotpurriGame();
            screenTitle = labels.get("lblGameScramble");
        }
        n0_2 fragmentManager = n0_2.of(getSupportFragmentManager());
        fragmentTransaction = ConsoleLog.beginTransaction(fragmentManager, fragmentManager);
        fragmentTransaction.j(R.id.rl_fragment, fragment, null);
        fragmentTransaction.d(false);

        Toolbar toolbar = findViewById(R.id.custom_toolbar);
        setupToolbar(screenTitle, toolbar);
    }

    @Override
    public final void onBackPressed() {
        new AlertDialog.Builder(this)
                .setMessage(labels.get("msgExit"))
                .setPositiveButton(labels.get("lblYesAlert"), new DialogClickListener2(this, 4))
                .setNegativeButton(labels.get("lblNoAlert"), new CancelClickListener(7))
                .setCancelable(false).show();
    }
}
