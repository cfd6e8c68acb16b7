/*
 * Hosts a word-matching fragment in R.id.rl_fragment, picking the challenge or the regular variant
 * from the "selCategory" intent extra. onCreate restarts the app when AppUtils.status is 0.
 * Otherwise it loads the layout, labels and banner ad, adds the fragment and builds the toolbar
 * title. Back press asks for exit confirmation.
 */
package com.seltavik.ld.lang.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.a_2;
import androidx.fragment.app.n0_2;
import androidx.fragment.app.r_2;

import com.seltavik.ld.lang.french.R;

import java.util.HashMap;

import helpers.ConsoleLog;

import app.listeners.DialogClickListener2;
import app.listeners.CancelClickListener;

import app.quiz.LineDrawFragmentC;
import app.quiz.WordMatchChallengeFragment;

import app.util.AppUtils;

public class TextMatchGame extends ActionBarHomeActivity {
	public static final int CATEGORY_NONE = 0;

	public r_2 gameFragment;
	public a_2 fragmentTransaction;
	public HashMap labels;

    public String titleText;


	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getApplicationContext().getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE).edit();
		AppUtils.initialize();
		AppUtils.initialize();
		// Status 0 restarts the app and finishes this activity; none of the fields below are
		// assigned on that path.
		if(AppUtils.status == 0){
			AppUtils.restartApp(TextMatchGame.this);
			this.finish();
		} else {
			setContentView(R.layout.activity_scramble);
			labels = ActionBarHomeActivity.getLabels();
			loadBannerAd();

			// The value 1 picks WordMatchChallengeFragment. Every other value, and the default 0
			// for a missing extra, picks LineDrawFragmentC.
			int selectedCategory = getIntent().getIntExtra("selCategory", CATEGORY_NONE);
			if (selectedCategory == 1) {
				gameFragment = new WordMatchChallengeFragment();
				n0_2 fragmentManager = n0_2.of(getSupportFragmentManager());
				fragmentTransaction = ConsoleLog.beginTransaction(fragmentManager, fragmentManager);
				// add the fragment to the layout.
				fragmentTransaction.j(R.id.rl_fragment, gameFragment, null);
				// Example: labels "Word Match" and "Challenge" give the title "Word Match
				// Challenge"; an absent key contributes the text "null".
				titleText = (String) labels.get("lblWordMatch") + " " + (String) labels.get("lblGameCategoryChallenge");
			} else {
				gameFragment = new LineDrawFragmentC();
				n0_2 fragmentManager = n0_2.of(getSupportFragmentManager());
				fragmentTransaction = ConsoleLog.beginTransaction(fragmentManager, fragmentManager);
				// add the fragment to the layout.
				fragmentTransaction.j(R.id.rl_fragment, gameFragment, null);
				titleText = (String) labels.get("lblWordMatch");
			}
			// Shared by both branches, so it must stay after the if/else that assigns
			// fragmentTransaction.
			fragmentTransaction.d(false);
			Toolbar toolbar = findViewById(R.id.custom_toolbar);
			// titleText is set in both branches before this call.
			setupToolbar(titleText,toolbar);
		}
	}

	@Override
	public final void onBackPressed() {
		// Not cancelable, so the dialog closes only through Yes or No. Yes goes to
		// DialogClickListener2 with 6 and No to CancelClickListener with 11.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage((CharSequence) labels.get("msgExit"))
				.setPositiveButton((CharSequence) labels.get("lblYesAlert"), new DialogClickListener2(this, 6))
				.setNegativeButton((CharSequence) labels.get("lblNoAlert"), new CancelClickListener(11))
				.setCancelable(false).show();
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
	public final void onStop() {
		super.onStop();
	}
}
