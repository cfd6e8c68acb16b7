/*
 * Game menu screen that builds its content through the inherited onCreateInternal and
 * setupToolbar, and rebuilds it on resume when needsRefresh is set. On other resumes it reads a
 * score counter and day limits from the shared preferences file to decide whether to show the app
 * rating prompt. Back starts a home screen chosen by the stored screen width. It adds itself to
 * AppUtils listeners in registerForUpdates, and its callback f ignores its arguments.
 */
package com.seltavik.ld.lang.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import androidx.activity.d_2;
import androidx.appcompat.widget.Toolbar;

import app.listeners.GameRelaunchRunnable;

import com.seltavik.ld.lang.application.GlobalApplication;
import com.seltavik.ld.lang.french.R;

import j3.k_2;
import j3.s_2;

import java.util.HashMap;
import java.util.List;

import ads.BannerAdsCallbacks;

import app.util.AppUtils;

public class GameActivity extends ActionBarWithNavigationActivity
              implements s_2, BannerAdsCallbacks {

	public boolean needsRefresh = false;
	public HashMap<String, String> labels;

	public SharedPreferences prefs;
	public SharedPreferences.Editor prefsEditor;
	public int scoreCounter = 0;
	public Toolbar toolbar;
	public boolean pendingNavigation = false;

	public GameActivity() {
		super(false);
	}

	@Override
	public final void refreshBannerAds() {
		System.out.println("RefreshShowingOfBannerAds call refreshBannerAdsLoad from home");
		runOnUiThread(new d_2(this, 22));
	}

	@Override
	public final void finish() {
		super.finish();
	}

	@Override
	public final void onBackPressed() {
		// super finishes this screen first; a home screen is then started in its place.
		super.onBackPressed();
		Intent intent;
		// Widths below 600, or no stored width (default 0), open HomePhoneActivity; anything else
		// opens SingleTabActivity.
		if (prefs.getInt("screenWidth", 0) < 600)
			intent = new Intent(GameActivity.this, HomePhoneActivity.class);
		else
			intent = new Intent(GameActivity.this, SingleTabActivity.class);
		// CLEAR_TOP with SINGLE_TOP reuses a running home instance and removes the screens above
		// it.
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP|Intent.FLAG_ACTIVITY_CLEAR_TOP);
		if (pendingNavigation) {
			// With a pending navigation, GameRelaunchRunnable gets the intent after a 1500 ms
			// delay instead of starting it at once.
			new Handler().postDelayed(new GameRelaunchRunnable(this,intent),
					1500);
		} else {
			startActivity(intent);
			finish();
		}
	}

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

		try {
			AppUtils.getInstance(this)
					.trackScreen( "game_page");
		} catch (Exception e) {
			// A tracking failure is rethrown unchecked, so it ends the screen rather than being
			// logged.
			throw new RuntimeException(e);
		}
		String fromPage = getIntent().getStringExtra("fromPage");
		prefs = getApplicationContext().getSharedPreferences(
				"com.seltavik.ld.lang.german.myPref", MODE_PRIVATE);
		labels = getLabels();

		this.setContentView(R.layout.activity_game);

		toolbar = findViewById(R.id.custom_toolbar);

		// Both flags are set before onCreateInternal; onResume repeats this same order when it
		// rebuilds.
		homeTabSelected = false;

		showNavigation = true;

		onCreateInternal();

		setupToolbar(labels.get("lblGameIcon"), toolbar);

	}

	@Override
	public final void onResume() {
		loadBannerAd();
		if(needsRefresh){
			homeTabSelected = false;
			showNavigation = true;
			onCreateInternal();

			setupToolbar(labels.get("lblGameIcon"), toolbar
			);
			needsRefresh = false;
		} else {
			// The editor is created only on this branch, because the rebuild branch writes no
			// preferences.
			prefsEditor = prefs.edit();
			scoreCounter = prefs.getInt("counter_for_score_card", 0);

			Long dayCount = AppUtils.getCurrentDay();
			boolean dontShowAgain = prefs.getBoolean("dontShowAgain", false);
			Long dayToStop = prefs.getLong("day_to_stop_time", 0);

			// The prompt is considered only when dontShowAgain is false and today has reached
			// day_to_stop_time.
			if(!dontShowAgain && dayCount >= dayToStop) {

				// Counters of 5 or more always prompt; below 5, only a counter of exactly 1
				// prompts, and only the first time: counter 3 does nothing, counter 1 prompts
				// once, counter 7 prompts.
				if (scoreCounter < 5) {
					if (scoreCounter != 1) {
						// Each early return still calls super.onResume, which Android requires of
						// every onResume.
						super.onResume();
						return;
					}

					boolean isFirst = prefs.getBoolean("first_time_call_appirater_from_game", true);

					if (isFirst) {
						prefsEditor.putBoolean("first_time_call_appirater_from_game", false);
					} else {
						System.out.println("Appirater first time called from game activity");
						super.onResume();
						return;
					}
				}

				prefsEditor.putBoolean("show_appriater", true);
				// The counter is reset to 0 so the next prompt waits for a new count; the
				// first-time flag above is saved by the same apply.
				prefsEditor.putInt("counter_for_score_card", 0);
				prefsEditor.apply();

				AppUtils.showAppRater(GameActivity.this);

			}
		}

		super.onResume();
	}

	@Override
	public final void onStart() {
		// The application's current activity is recorded before the subscription check runs.
		GlobalApplication.getInstance().currentActivity = this;

		System.out.println("call checkSubIsExpireOrNot from GameActivity.");
		AppUtils.checkSubIsExpireOrNot(this);

		super.onStart();

	}

	@Override
	public final void onStop() {
		super.onStop();
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
	}

	@Override
	public final void registerForUpdates() {
		AppUtils.getInstance().addListener(this);
	}

	@Override
	public final void f(k_2 billingResult, List skuDetailsList) {

	}

}
