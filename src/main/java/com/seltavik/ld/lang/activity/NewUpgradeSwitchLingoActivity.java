/*
 * Shows a close button, a "be pro" button and a watch-video option, and on a successful rewarded
 * video applies the pending language change. onCreate builds the screen from the shared label map
 * and the shared preferences file. It wires the three buttons to ButtonClickListener3 and, for one
 * target language id, shows a confirm dialog. onRewardedVideoResult writes the pending language
 * choice into preferences and the database, schedules a delayed reward job, and restarts the app
 * at the splash screen. onBackPressed instead rolls the preferences back to the previously
 * selected languages and closes.
 */
package com.seltavik.ld.lang.activity;

import android.app.AlertDialog;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltavik.ld.lang.french.R;
import com.seltavik.ld.lang.utils.WatchVideoRewardJobService;

import java.text.DecimalFormat;
import java.util.HashMap;

import app.listeners.AlertClickListener;
import app.listeners.ButtonClickListener3;

import u3.RewardVideoCallback;

import store.CategoryStore;

import app.util.DatabaseHelper;
import app.util.AppUtils;

public class NewUpgradeSwitchLingoActivity extends ActionBarHomeActivity implements RewardVideoCallback {
	/**
	 * Read from preferences in onCreate; any stored value of zero or below is replaced by 1.
	 */
	public float currencyPrice;
	public String languageName = null;
	/**
	 * Minimum latency of the reward job scheduled in onRewardedVideoResult; onCreate sets it to
	 * two days (172,800,000 ms), so it stays 0 if onCreate takes the restart branch.
	 */
	public long jobDelay = 0l;

    public HashMap translations;

    public ImageView btnClose;
    public Button btnBePro, btnWatchVideo;
	public TextView tvBePro, tvWatchVideo;
	public LinearLayout llWatchVideo;

	/**
	 * Captured once when the screen is built, not when the video ends; onRewardedVideoResult
	 * stores this value as the last video-seen time.
	 */
	public long lastAdTime;
	public SharedPreferences prefs;
	public SharedPreferences.Editor prefsEditor;

	/**
	 * Created with new in onCreate and used only to call showMessage when the base-language font
	 * flag is on.
	 */
	public ActionBarHomeActivity helperActivity;

	@Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		AppUtils.initialize();
		// When status is still 0 after initialize(), the app is restarted and this screen closes
		// without building any views, so the view and preference fields stay null.
		if(AppUtils.status==0){
			AppUtils.restartApp(NewUpgradeSwitchLingoActivity.this);
			finish();
		}else{
			setContentView(R.layout.activity_switch_lingo_upgrade_watch_vedio);

			prefs =  this.getApplicationContext().getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
			prefsEditor =prefs.edit();
			translations = ActionBarHomeActivity.getLabels();

			AppUtils appUtils = AppUtils.getInstance(this);
			appUtils.trackScreen("new_upgrade_switch_lingo_page");

			btnClose = findViewById(R.id.btnclose);
			ImageView imgBePro = findViewById(R.id.img_bepro);
			ImageView imgWatchVedio = findViewById(R.id.img_watch_vedio);
			btnWatchVideo = findViewById(R.id.btn_watch_vedio);
			btnBePro = findViewById(R.id.btn_bepro);

			tvBePro = findViewById(R.id.tv_bepro);
			tvWatchVideo = findViewById(R.id.tv_watch_vedio);

			LinearLayout llBePro = findViewById(R.id.ll_bepro);
			llWatchVideo = findViewById(R.id.ll_watch_vedio);

			// Label strings come from the shared map; '@' is stripped from the watch label and '!'
			// from the pro label before display.
			btnWatchVideo.setText(((String) translations.get("lblWatchNow")).replaceAll("@",""));
			btnBePro.setText(((String) translations.get("lblBePro")).replaceAll("!",""));

			helperActivity = new ActionBarHomeActivity();

			String fromPage = getIntent().getStringExtra("fromPage");

			// Defaults to 0 when unset, which the next check turns into 1.
			currencyPrice = prefs.getFloat("currencyPrice",0.0f);
			String currencySymbol = prefs.getString("currencySymbol","");

			if(currencyPrice<=0){
				currencyPrice = 1;
			}

			// two days
			jobDelay = 2L*24*60*60*1000;
			DecimalFormat decimalFormat = new DecimalFormat("###.##");

			String perDayPrice = decimalFormat.format((float)(currencyPrice*1.49));
			tvWatchVideo.setText((CharSequence) translations.get("lblWatchVideo"));
			tvBePro.setText((CharSequence) translations.get("lblProceedToPurchase"));

			tvWatchVideo.setMovementMethod(new ScrollingMovementMethod());
			tvBePro.setMovementMethod(new ScrollingMovementMethod());

			// upgrade call from
			int upgradeCallFor = getIntent().getIntExtra("upgradeCallFor",0);

			lastAdTime = System.currentTimeMillis();

			// Hides the video option only when exactly one play has been counted;
			// onRewardedVideoResult increments this counter, so a value of 2 or more shows the
			// option again.
			if (prefs.getInt("no_of_times_video_ad_played",0)==1){
				llWatchVideo.setVisibility(View.GONE);
			}

			// Visibility here reflects the check above, so setUpWatchVideo runs only when the
			// option is shown.
			if (llWatchVideo.getVisibility() == View.VISIBLE){
				setUpWatchVideo();
			}

			String currentTargetLangName = DatabaseHelper.getInstance(this).getLanguageName(prefs.getInt("target_language_id", 0)).toLowerCase();
			
			if(currentTargetLangName.contains(" ")){
				currentTargetLangName = currentTargetLangName.replaceAll(" ", "_");
			}

			// Only for target language id 15 is the reduce-price dialog shown, with OK and Cancel
			// routed to AlertClickListener indices 0 and 1.
			if (prefs.getInt("target_language_id", 0) == 15){

				AlertDialog.Builder adb = new AlertDialog.Builder(this);
			    adb.setMessage((CharSequence) translations.get("lblReducePriceMsg"));
			    adb.setPositiveButton((CharSequence) translations.get("lblOkAlert"), new AlertClickListener(this,0));
			    adb.setNegativeButton((CharSequence) translations.get("lblCancelAlert"), new AlertClickListener(this,1));

				// The dialog is shown first because its message view and buttons exist only once
				// it has been created; before that getButton returns null.
				AlertDialog ad = adb.show();
				TextView messageText = ad.findViewById(android.R.id.message);
				messageText.setGravity(Gravity.CENTER);
				
				Button btnPositive = ad.getButton(AlertDialog.BUTTON_POSITIVE);
				Button btnNegative = ad.getButton(AlertDialog.BUTTON_NEGATIVE);
				
				boolean toCheckTTFForBase = prefs.getBoolean("to_check_ttf_for_base", false);			
					
				// With the base-font flag on, the typeface comes from the asset named by
				// TTF_Punjabi for base language 45 or TTF_Oriya for 37; any other id leaves
				// typeFace null, which setTypeface treats as the default font.
				if (toCheckTTFForBase) {
					Typeface typeFace = null;
					
					
					if (AppUtils.baseLanguageId == 45) {
						typeFace = Typeface.createFromAsset(getAssets(), getString(R.string.TTF_Punjabi));
					}
					else if (AppUtils.baseLanguageId == 37){
						
						typeFace = Typeface.createFromAsset(getAssets(), getString(R.string.TTF_Oriya));
					}
					
					messageText.setTypeface(typeFace);
					btnPositive.setTypeface(typeFace);
					btnNegative.setTypeface(typeFace);
				}else {
					 messageText.setTypeface(null, Typeface.NORMAL);
						
					 btnPositive.setTypeface(null, Typeface.NORMAL);
						
					 btnNegative.setTypeface(null, Typeface.NORMAL);
				}
				
				ad.show();
			}

			// All click handling lives in ButtonClickListener3; the index 0, 1 or 2 tells it which
			// of the three buttons was pressed.
			btnClose.setOnClickListener(new ButtonClickListener3(this,0));
			btnWatchVideo.setOnClickListener(new ButtonClickListener3(this,1));
			btnBePro.setOnClickListener(new ButtonClickListener3(this,2));

		}


		
    }
	
	@Override
	 public final void onBackPressed() {
	        // CATCH THE "BACK" BUTTON
		SharedPreferences.Editor prefsEditor =  prefs.edit();
		if(prefs.getBoolean("IS_CHANGE_TARGET_LANG", false)){
			prefsEditor.putBoolean("IS_CHANGE_TARGET_LANG", false).apply();
		}
		if (languageSwitchFlag) {
			languageSwitchFlag = false;
		}
		// When a target switch was in progress, the previous target name and id are written back
		// and calling_for_target_language is set.
		if (targetLanguageSwitched) {
			targetLanguageSwitched = false;
			System.out.println("pre target :-"+prefs.getString("previous_selected_target_language",""));
			prefsEditor.putString("target_language_name", prefs.getString("previous_selected_target_language",""));
			prefsEditor.putInt("target_language_id", prefs.getInt("previous_selected_target_language_id", 0));
			prefsEditor.putBoolean("calling_for_target_language", true);
			prefsEditor.apply();
		}

		// A pending base change is rolled back in both preferences and the database:
		// setBaseLanguage and updateLanguageData run with the previous base id after the
		// preference edits are applied.
		if(prefs.getBoolean("IS_CHANGE_BASE_LANG",false)){
			prefsEditor.putBoolean("IS_CHANGE_BASE_LANG", false);
			prefsEditor.putString("base_language_name", prefs.getString("previous_selected_base_language", null));
			prefsEditor.putInt("base_language_id", prefs.getInt("previous_selected_base_language_id", 0));
			prefsEditor.putBoolean("calling for base language", true);
			prefsEditor.putString("base_language_translation_name", prefs.getString("previous_selected_base_language_name_translation", null));
			prefsEditor.apply();
			AppUtils.getInstance(instance).logEvent("language_selection", "Current_Base_Language", prefs.getString("previous_selected_base_language",null));
			DatabaseHelper.getInstance(instance).setBaseLanguage(instance, prefs.getInt("previous_selected_base_language_id",0));
			DatabaseHelper.getInstance(instance).updateLanguageData(instance, "");
			String baseLangName = DatabaseHelper.getInstance(instance).getLanguageName(
					prefs.getInt("previous_selected_base_language_id",0));
			System.out.println("previous target : "+prefs.getString("target_language_name",""));
		}

		System.out.println("previous base : "+prefs.getString("base_language_name",""));
		// finish() takes the place of super.onBackPressed(), so a back press always closes this
		// screen after the rollback.
		finish();
	    }

	@Override
	public final void onStart() {
		super.onStart();
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		Log.d("InApp", "Destroying helper.");
	}

	@Override
	public final void onStop() {
		super.onStop();

	}

	@Override
	public final void onPause() {
		super.onPause();

	}

	@Override
	public final void onResume() {
		super.onResume();
	}

	@Override
	public final void onRewardedVideoResult(boolean isSuccess) {
		if (isSuccess){
			btnWatchVideo.setEnabled(true);

			// A fresh editor collects all the edits below; nothing is saved until the next commit,
			// which also writes this counter and these flags.
			prefsEditor =  prefs.edit();
			int videoAdPlayed = prefs.getInt("no_of_times_video_ad_played",0);
			// Example: 0 becomes 1, which hides the video option the next time onCreate runs.
			videoAdPlayed++;
			prefsEditor.putInt("no_of_times_video_ad_played",videoAdPlayed);

			prefsEditor.putLong("lat_day_video_seen",lastAdTime);
			prefsEditor.putBoolean("to_check_language_unlock_from_ad",true);
			
			System.out.println("vedio watch target : "+prefs.getInt("target_language_id",0));


			 // Target language name in the current base language, substituted for the '@' slot of
			 // the message.
			 languageName =  DatabaseHelper.getInstance(instance).getLanguageName(prefs.getInt("target_language_id",0),prefs.getString("base_language_name",""));
			
			if(prefs.getBoolean("to_check_ttf_for_base",false)){
				helperActivity.showMessage(this, ((String) translations.get("msgconvertingAppInNativeLanguage")).replace("@", languageName));
			}else {
				AppUtils.showMessage(this, ((String) translations.get("msgconvertingAppInNativeLanguage")).replace("@", languageName));
			}

			AppUtils.getInstance(instance).logEvent("language_selection","current_target_language_select", DatabaseHelper.getInstance(instance).getLanguageName(
                    prefs.getInt("target_language_id", 0)));
			
			// A base change chosen before the video is applied here: the SELECT_BASE_LANG_* values
			// move into the base language keys, are then reset to 0 or null, and
			// CHANGE_CALL_SELECT_TARGET_LANG is set.
			if(prefs.getBoolean("IS_CHANGE_BASE_LANG",false)){
				prefsEditor.putBoolean("IS_CHANGE_BASE_LANG", false);
				prefsEditor.putString("base_language_name", prefs.getString("SELECT_BASE_LANG_NAME", null));
				prefsEditor.putInt("base_language_id", prefs.getInt("SELECT_BASE_LANG_ID", 0));
				prefsEditor.putBoolean("calling for base language", true);
				prefsEditor.putString("base_language_translation_name", prefs.getString("SELECT_BASE_LANG_NAME_TRANSLATION", null));
				prefsEditor.putInt("SELECT_BASE_LANG_ID", 0);
				prefsEditor.putString("SELECT_BASE_LANG_NAME", null);
				prefsEditor.putString("SELECT_BASE_LANG_NAME_TRANSLATION", null);
				prefsEditor.putBoolean("CHANGE_CALL_SELECT_TARGET_LANG", true);
				prefsEditor.commit();
			}
			
			prefsEditor.putInt("vedio_watch_target_language_id", prefs.getInt("target_language_id",0));
			prefsEditor.putLong("last_date_vedio_watch_target_language_id", System.currentTimeMillis());

			DatabaseHelper objectDatabaseHelper = DatabaseHelper.getInstance(this);
	        // Reads target_language_id from stored preferences; this method never writes that key,
	        // so the database switches to the id saved before the video.
	        objectDatabaseHelper.setTargetLanguage(this, prefs.getInt("target_language_id",0));
			
			
			prefsEditor.putBoolean("from_switch_lingo_alert",true);
			prefsEditor.putBoolean("calling_for_target_language",true);
			prefsEditor.putBoolean("calling for base language",true);
			prefsEditor.putBoolean("job_schedule_change_target_lang",true);
			prefsEditor.commit();

			targetLanguageSwitched = false;

			// schedule the reward job after the delay
			long  jobDelay = this.jobDelay;
			// With a fixed id, scheduling again replaces any pending job with that id, so at most
			// one reward job is queued.
			int JOB_ID = 1005 ;
			JobScheduler mJobScheduler = (JobScheduler)instance.getSystemService(Context.JOB_SCHEDULER_SERVICE);
	        JobInfo.Builder builder = new JobInfo.Builder(JOB_ID, new ComponentName(instance, WatchVideoRewardJobService.class));
	        builder.setMinimumLatency(jobDelay);
	        // The deadline is two minutes (120,000 ms) after the minimum latency: 172,800,000 +
	        // 120,000 = 172,920,000 ms from scheduling.
	        builder.setOverrideDeadline(jobDelay+2*60000);
	        JobInfo myJobInfo = builder.build();
	        
	    	System.out.println(" job service  schedule "+myJobInfo.getId());
	        
	        mJobScheduler.schedule(myJobInfo);
			if(prefs.getBoolean("IS_CHANGE_TARGET_LANG", false)){
				prefsEditor.putBoolean("IS_CHANGE_TARGET_LANG", false).apply();
			}
			// CategoryStore receives the target language name looked up in English together with
			// the stored base language name.
			CategoryStore.updateLanguages(DatabaseHelper.getInstance(instance).
					getLanguageName(prefs
					.getInt("target_language_id", 0), "english"), prefs
					.getString("base_language_name", ""));
			Intent mainIntent;
			// Restarts from SplashActivity as a new task with the stack above it cleared; if
			// starting fails, the exception is printed and this screen stays open.
			try {
				mainIntent = new Intent().setClass(NewUpgradeSwitchLingoActivity.this, SplashActivity.class);
				mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(mainIntent);
				finish();
			} catch (Exception e) {
				System.out.print(e);
			}
		}else{
			btnWatchVideo.setEnabled(true);
		}
	}

}
