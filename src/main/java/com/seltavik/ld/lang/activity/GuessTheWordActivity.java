/*
 * Hosts one of two word game fragments chosen by the selCategory intent extra and sets the toolbar
 * title to match. Back never leaves directly: it always asks for confirmation first.
 */
package com.seltavik.ld.lang.activity;

import helpers.ConsoleLog;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.a_2;
import androidx.fragment.app.n0_2;
import androidx.fragment.app.r_2;

import com.seltavik.ld.lang.french.R;

import app.listeners.CancelClickListener;
import app.listeners.DialogClickListener2;

import java.util.HashMap;

import app.quiz.CountUpWordGame;
import app.quiz.ListeningGameActivity;

import app.util.AppUtils;

public class GuessTheWordActivity extends ActionBarHomeActivity {

	public a_2 fragmentTransaction;
	public r_2 fragment;
	public String screenTitle;
	public HashMap<String, String> labels;

	/**
	 * Used when the intent has no selCategory, which selects the count-up game.
	 */
	public static final int defaultCategory = 0;
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AppUtils.initialize();
		final int activationType = (AppUtils.status);
		if (activationType == 0) {
			AppUtils.restartApp(this);
			finish();
			return;
		}
		setContentView(R.layout.activity_scramble);
		labels = getLabels();

		loadBannerAd();
		int selCategory =  getIntent().getIntExtra("selCategory", defaultCategory);

		// Both branches build the transaction the same way and differ only in fragment class and
		// title label.
		if(selCategory == 1){  //Listening Game
			fragment = new ListeningGameActivity();
			n0_2 fragmentManager = n0_2.of(getSupportFragmentManager());
			fragmentTransaction = ConsoleLog.beginTransaction(
					fragmentManager, fragmentManager);
			fragmentTransaction.j(R.id.rl_fragment,
					fragment, null);
			screenTitle = labels.get("lblChallengeGuessTheWord");
		} else { // Count Up Game
			fragment = new CountUpWordGame();
			n0_2 fragmentManager = n0_2.of(getSupportFragmentManager());
			fragmentTransaction = ConsoleLog.beginTransaction(
					fragmentManager, fragmentManager);
			fragmentTransaction.j(R.id.rl_fragment,
					fragment, null);
			screenTitle = labels.get("lblGameGuessTheWord");
		}
		fragmentTransaction.d(false);

		Toolbar toolbar = (Toolbar) findViewById(R.id.custom_toolbar);
		setupToolbar(screenTitle, toolbar);
	}

	@Override
	public final void onBackPressed() {
		// setCancelable(false) forces a choice: yes goes to DialogClickListener2 code 0, no to
		// CancelClickListener code 3.
		new AlertDialog.Builder(GuessTheWordActivity.this)
				.setMessage(labels.get("msgExit"))
				.setPositiveButton(labels.get("lblYesAlert"),
						new DialogClickListener2(this, 0))
				.setNegativeButton(labels.get("lblNoAlert"),
						new CancelClickListener(3)).setCancelable(false)
				.show();
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}


	@Override
	public final void onStart() {
		super.onStart();
	}

	@Override
	public final void onStop() {
		super.onStop();
	}

	@Override
	public final void onResume() {
		
		super.onResume();
	}

}
