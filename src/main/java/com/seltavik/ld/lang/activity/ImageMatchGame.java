/*
 * Hosts one image matching game fragment chosen from the launching intent, under a toolbar and a
 * banner ad. An "selCategory" extra of 1 picks LineDrawFragmentA and adds the challenge label to
 * the title. Any other value, including a missing extra that falls back to defaultCategory 0,
 * picks CountUpMatchGame. Back shows an exit confirmation built from the shared label map.
 */
package com.seltavik.ld.lang.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

import com.seltavik.ld.lang.french.R;

import java.util.HashMap;

import helpers.ConsoleLog;

import app.listeners.DialogClickListener2;
import app.listeners.CancelClickListener;

import app.quiz.LineDrawFragmentA;
import app.quiz.CountUpMatchGame;

import tracking.EventTracker;

import app.util.AppUtils;

public class ImageMatchGame extends ActionBarHomeActivity {
    public Fragment currentFragment;
    public a_2 transaction;
    public HashMap labels;
    public String title;
    public static final int defaultCategory = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext.getSharedPreferences(
                "com.seltavik.ld.lang.german.myPref", 0).edit();
        AppUtils.initialize();
        AppUtils.initialize();
        // A status of 0 restarts the app and finishes; the return keeps the layout and fragment
        // from being set up.
        if(AppUtils.status==0){
            AppUtils.restartApp(this);
            finish();
            return;
        }
        setContentView(R.layout.activity_scramble);
        labels= ActionBarHomeActivity.getLabels();
        loadBannerAd();
        Intent b = getIntent();
        // Example: extra 1 gives the title "<lblIMageMatch> <lblGameCategoryChallenge>"; extra 0
        // or 3 gives just the match label.
        int gameId = b.getIntExtra("selCategory", defaultCategory);
        if (gameId == 1) {
            currentFragment = new LineDrawFragmentA();
            title=(String) labels.get("lblIMageMatch")+" "+(String)labels.get("lblGameCategoryChallenge");
        } else {
            currentFragment = new CountUpMatchGame();
            title=(String) labels.get("lblIMageMatch");
        }

        // The chosen fragment is placed into the rl_fragment container of the activity_scramble
        // layout.
        FragmentManager fragmentManager = getSupportFragmentManager();
        transaction = ConsoleLog.beginTransaction(fragmentManager, fragmentManager);

        transaction.j(R.id.rl_fragment,currentFragment, null);
        transaction.d(false);

        Toolbar toolbar = findViewById(R.id.custom_toolbar);
        setupToolbar(title, toolbar);

    }

    @Override
    public final void onStart() {

        super.onStart();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onBackPressed() {
        // When offline, the back press is also tracked as "ImageMatchGametag" before the dialog
        // appears.
        if(!AppUtils.isNetworkAvailable(this)){
            EventTracker.getInstance().track("ImageMatchGametag");
        }
        // The non-cancelable dialog forces an explicit choice. Yes goes to DialogClickListener2
        // with this activity and mode 2; No goes to CancelClickListener mode 5.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage((String) labels.get("msgExit"))
                .setPositiveButton((String) labels.get("lblYesAlert"), new DialogClickListener2(this,2))
                .setNegativeButton((String) labels.get("lblNoAlert"), new CancelClickListener(5)).setCancelable(false).show();
    }

    @Override
    public final void onStop() {

        super.onStop();
    }
}
