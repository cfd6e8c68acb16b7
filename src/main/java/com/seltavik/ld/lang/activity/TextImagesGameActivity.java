/*
 * Hosts one of two quiz fragments in R.id.rl_fragment, picked by the "selCategory" intent extra,
 * and titles the custom toolbar to match. onCreate either restarts the app when AppUtils.status is
 * 0 or loads the layout, labels and banner ad, adds the fragment and sets up the toolbar. Back
 * press opens an exit confirmation.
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

import app.quiz.LevelQuizActivity;
import app.quiz.ImageQuizGame;

import tracking.EventTracker;

import app.util.AppUtils;

public class TextImagesGameActivity extends ActionBarHomeActivity {
	public static final int CATEGORY_NONE = 0;

	public r_2 gameFragment;
	public a_2 fragmentTransaction;
	public HashMap labels;

    public String titleText;


    @Override
    @SuppressWarnings("unchecked")
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionBarHomeActivity.appContext.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE).edit();
		AppUtils.initialize();
		AppUtils.initialize();
		// On status 0 the activity restarts the app and finishes, leaving labels and the fragment
		// fields null.
		if(AppUtils.status == 0){
			AppUtils.restartApp(TextImagesGameActivity.this);
			this.finish();
		} else {
			setContentView(R.layout.activity_scramble);
			labels = ActionBarHomeActivity.getLabels();
			loadBannerAd();

			// Only the value 1 selects LevelQuizActivity. Any other value, including the default 0
			// when the extra is absent, selects ImageQuizGame.
			int selectedCategory = getIntent().getIntExtra("selCategory", CATEGORY_NONE);
			if (selectedCategory == 1) {
				gameFragment = new LevelQuizActivity();
				n0_2 fragmentManager = n0_2.of(getSupportFragmentManager());
				fragmentTransaction = ConsoleLog.beginTransaction(fragmentManager, fragmentManager);
				// add the fragment to the layout.
				fragmentTransaction.j(R.id.rl_fragment, gameFragment, null);
				// Joins two labels with a single space; a key missing from labels is concatenated
				// as "null".
				titleText= (String) labels.get("lblGuessVisualForWord")+" "+(String) labels.get("lblGameCategoryChallenge");
			} else {
				gameFragment = new ImageQuizGame();
				n0_2 fragmentManager = n0_2.of(getSupportFragmentManager());
				fragmentTransaction = ConsoleLog.beginTransaction(fragmentManager, fragmentManager);
				// add the fragment to the layout.
				fragmentTransaction.j(R.id.rl_fragment, gameFragment, null);
				titleText= (String) labels.get("lblGuessVisualForWord");
			}
			// Reached after either branch, so fragmentTransaction is always set here.
			fragmentTransaction.d(false);

			Toolbar toolbar = findViewById(R.id.custom_toolbar);
			// Runs after both branches have assigned titleText.
			setupToolbar(titleText,toolbar);
		}
	}

	@Override
	public final void onBackPressed() {
		// The event is tracked only when no network is available, and before the dialog is built.
		if (!AppUtils.isNetworkAvailable(this)){
			EventTracker.getInstance().trackEvent("TextImageGametag");
		}

		// Not cancelable, so only Yes or No closes it. The listener integers 5 and 10 differ from
		// those in TextMatchGame (6, 11) and WarOfWordsActivity (7, 12).
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage((CharSequence) labels.get("msgExit"))
				.setPositiveButton((CharSequence) labels.get("lblYesAlert"), new DialogClickListener2(this, 5))
				.setNegativeButton((CharSequence) labels.get("lblNoAlert"), new CancelClickListener(10))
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
