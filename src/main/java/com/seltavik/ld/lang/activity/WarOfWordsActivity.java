/*
 * Hosts one of two army-of-categories fragments in R.id.rl_fragment, chosen by the "selCategory"
 * intent extra, and sets a matching toolbar title. onCreate restarts the app when AppUtils.status
 * is 0; otherwise it loads the layout, labels and banner ad before adding the fragment. Back press
 * asks for exit confirmation.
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

import app.listeners.DialogClickListener2;
import app.listeners.CancelClickListener;

import app.quiz.ArmyChallengeFragment;
import app.quiz.ArmyOfCategoriesFragment;

import app.util.AppUtils;

public class WarOfWordsActivity extends ActionBarHomeActivity {
	public static final int CATEGORY_NONE = 0;

	public r_2 gameFragment;
	public a_2 fragmentTransaction;
	public HashMap labels;

    public String titleText;


	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppUtils.initialize();
		// Status 0 restarts the app and finishes this activity; labels stays null on that path.
		if(AppUtils.status == 0){
			AppUtils.restartApp(WarOfWordsActivity.this);
			this.finish();
		} else {
			setContentView(R.layout.activity_scramble);
			labels = ActionBarHomeActivity.getLabels();
			loadBannerAd();

			int selectedCategory = getIntent().getIntExtra("selCategory", CATEGORY_NONE);

			// The value 1 selects ArmyChallengeFragment. Anything else, including the default 0
			// for a missing extra, selects ArmyOfCategoriesFragment.
			if (selectedCategory == 1) {
				gameFragment = new ArmyChallengeFragment();
				n0_2 fragmentManager = n0_2.of(getSupportFragmentManager());
				fragmentTransaction = ConsoleLog.beginTransaction(fragmentManager, fragmentManager);
				// add the fragment to the layout.
				fragmentTransaction.j(R.id.rl_fragment, gameFragment, null);
				// Each branch finishes its own transaction here, unlike the sibling activities,
				// which do so once after the if/else.
				fragmentTransaction.d(false);
				// The title uses a single label with no separate challenge suffix.
				titleText= (String) labels.get("lblChallengeArmyOfCategories");
			} else {
				gameFragment = new ArmyOfCategoriesFragment();
				n0_2 fragmentManager = n0_2.of(getSupportFragmentManager());
				fragmentTransaction = ConsoleLog.beginTransaction(fragmentManager, fragmentManager);
				// add the fragment to the layout.
				fragmentTransaction.j(R.id.rl_fragment, gameFragment, null);
				fragmentTransaction.d(false);
				titleText= (String) labels.get("lblGameArmyOfCategories");
			}

			Toolbar toolbar = findViewById(R.id.custom_toolbar);
			// Runs after both branches have set titleText.
			setupToolbar(titleText,toolbar);
		}
	}

	@Override
	public final void onBackPressed() {
		// Not cancelable, so the dialog closes only through Yes (DialogClickListener2 with 7) or
		// No (CancelClickListener with 12).
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage((CharSequence) labels.get("msgExit"))
				.setPositiveButton((CharSequence) labels.get("lblYesAlert"), new DialogClickListener2(this, 7))
				.setNegativeButton((CharSequence) labels.get("lblNoAlert"), new CancelClickListener(12))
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
