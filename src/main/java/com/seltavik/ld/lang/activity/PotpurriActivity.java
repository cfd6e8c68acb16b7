/*
 * Shows the category list, rebuilds it on each resume, and now and then prompts for an app rating.
 * onCreate loads a BenefitStore and, when it has entries, hands their language names to an
 * ArrayStore2 and starts it. It then sets up the toolbar, tab flags and list clicks, and counts
 * visits for the rating prompt. onResume chooses the category source from purchase, premium and
 * one-hour video-reward state held in the shared preferences file, then rebuilds the adapter. Back
 * navigation opens a phone or tablet home screen depending on the stored screen width.
 */
package com.seltavik.ld.lang.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.ListView;

import androidx.activity.d_2;
import androidx.appcompat.widget.Toolbar;

import com.seltavik.ld.lang.application.GlobalApplication;
import com.seltavik.ld.lang.french.R;

import app.storage.ArrayStore2;

import j3.PurchaseQueryResult;
import j3.ActivityCallbacks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.listeners.CategoryClickListener;

import app.adapter.LanguageAdapter2;

import app.billing.BenefitStore;

import app.model.CategoryItem;

import ads.BannerAdsCallbacks;

import app.util.DatabaseHelper;
import app.util.AppUtils;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class PotpurriActivity extends ActionBarWithNavigationActivity implements ActivityCallbacks, BannerAdsCallbacks {

	public ArrayList categories;
    public LanguageAdapter2 categoryAdapter;
    public ListView categoryList;
    public Toolbar toolbar;
    public HashMap translations = new HashMap();
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public int appRatingCounter;
    public BenefitStore selectionSource;

	public static final int DEFAULT_FLAG = 0;

	public PotpurriActivity() {
		super(false);
	}

	@Override
    public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppUtils.initialize();
		if(AppUtils.status==0) {
			AppUtils.restartApp(PotpurriActivity.this);
			finish();
		}else{
			try {
				AppUtils.getInstance(this).trackScreen("potpurri_selection_page");
			} catch (Exception e) {
				e.printStackTrace();
			}

			hasMultiplePackages = false;
			// The store is built with argument 3 and loaded before counting: a count above 1 also
			// sets hasMultiplePackages, exactly 1 runs the same ArrayStore2 setup without it, and
			// 0 skips the setup.
			selectionSource = new BenefitStore(this, 3);
			selectionSource.load(this);
			if (selectionSource != null && selectionSource.getCount() > 1) {
				hasMultiplePackages = true;

				// This activity is registered as the callback, then each language name from the
				// database is added before start() is called.
				ArrayStore2 targetFileNames=new ArrayStore2(this);
				targetFileNames.register(this);
				ArrayList x= DatabaseHelper.getInstance(this).getLanguageNames(selectionSource);
				System.out.println("potpurriActivity : "+x);
				for (int i1 = 0; i1 <x.size() ; i1++) {
					System.out.println("potpurriActivity : "+((String) x.get(i1)));
					targetFileNames.add((String)x.get(i1));
				}
				targetFileNames.start(this);

			} else if (selectionSource.getCount() == 1) {

				ArrayStore2 targetFileNames=new ArrayStore2(this);
				targetFileNames.register(this);
				ArrayList x= DatabaseHelper.getInstance(this).getLanguageNames(selectionSource);
				System.out.println("potpurriActivity : "+x);
				for (int i1 = 0; i1 <x.size() ; i1++) {
					System.out.println("potpurriActivity : "+((String) x.get(i1)));
					targetFileNames.add((String)x.get(i1));
				}
				targetFileNames.start(this);
			}

			prefs = this.getApplicationContext().getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
			prefsEditor = prefs.edit();
			setContentView(R.layout.activity_potpurri);
			translations = ActionBarHomeActivity.getLabels();

			toolbar = findViewById(R.id.custom_toolbar);


			// Tab flags are set before refreshTabs so this screen's tab is drawn as selected;
			// onResume repeats this.
			homeTabSelected = false;
			potpurriTabSelected = true;
			refreshTabs();

			setupToolbar((String) translations.get("lblPotpourriTitle"), toolbar);
			categoryList = findViewById(R.id.lv_categories);

			// When the screen is not opened from the action bar, each entry counts toward the
			// rating prompt; the key includes a trailing space, so every read and write must use
			// it exactly.
			if (!getIntent().getBooleanExtra("show_potpurri_language_page_from_actionbar", false)) {
				appRatingCounter = prefs.getInt("SP_POTPURRI_APPIRATER_COUNTER ", 0);
				prefsEditor = prefs.edit();
				appRatingCounter++;
				prefsEditor.putInt("SP_POTPURRI_APPIRATER_COUNTER ", appRatingCounter);
				prefsEditor.apply();

				// apply() updates the in-memory preferences at once, so this re-read sees the
				// incremented value.
				appRatingCounter = prefs.getInt("SP_POTPURRI_APPIRATER_COUNTER ", 0);
				long currentDay = AppUtils.getCurrentDay();
				long dayToStop = prefs.getLong("day_to_stop_time", 0);
				// The prompt needs dontShowAgain unset, the current day at or past
				// day_to_stop_time, and at least 5 counted visits; for example, the fifth counted
				// entry resets the counter to 0, sets show_appriater and shows the rater.
				if (!prefs.getBoolean("dontShowAgain", false) && (currentDay >= dayToStop)) {
					if (appRatingCounter >= 5) {
						prefsEditor.putInt("SP_POTPURRI_APPIRATER_COUNTER ", 0);
						prefsEditor.putBoolean("show_appriater", true);
						prefsEditor.apply();

						AppUtils.showAppRater(this);
					}
				}
			} else {
				// Entry from the action bar is not counted; the preference of the same name is
				// written false.
				prefsEditor.putBoolean("show_potpurri_language_page_from_actionbar", false).apply();
			}

			categoryList.setOnItemClickListener(new CategoryClickListener(this, 0));
		}
    }
	@Override
    public final void onDestroy() {
		super.onDestroy();
    }

    @Override
    public final void onStop() {
    	super.onStop();



    }
	// When true, the next onResume skips rebuilding the list once and resets the flag.
	public boolean skipNextResume = false;
	public boolean videoRewardActive;
	public boolean isTargetPurchased;
	public boolean isPremium;

	@Override
	public final void onResume() {
		loadBannerAd();
		setupToolbar((String) translations.get("lblPotpourriTitle"),toolbar);

		homeTabSelected = false;
		potpurriTabSelected = true;
		refreshTabs();

		if(skipNextResume){
			skipNextResume = false;
		}else{

			// isTargetPurchased only ever turns true here, so once set it stays set for this
			// instance.
			if(prefs.getBoolean("isTargetPurchased",false)){
				isTargetPurchased = true;
			}
			isPremium = (prefs.getBoolean("isPremium", false) || prefs.getBoolean("subs_for_global_package", false));
			long currentTime = System.currentTimeMillis();
			long rewardTime = prefs.getLong("rewarded_video_watch_time",0);
			System.out.println("Current time video: " + currentTime + ":" + rewardTime);

			// the video reward lasts one hour
			if (currentTime>=(rewardTime+3600*1000+1)){
				videoRewardActive =false;
			}else{
				videoRewardActive =true;
			}

			// Users with no premium, no active reward and no target purchase get a list built by a
			// raw query; all others get getCategories.
			if (!isPremium && !videoRewardActive && !isTargetPurchased){

				DatabaseHelper dbh = DatabaseHelper.getInstance(this);
				SharedPreferences preference = getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
				String diectoryp = preference.getString("mainDBextractionPath", "") + preference.getString("dbName", "pkg_iLP_ldprodlangpkg") + "/image/";

				ArrayList tempcategories =new ArrayList();

				// Joins masterword to active super categories on the English name
				// case-insensitively, grouped by that name and ordered by cat_order; the second
				// column is the category name from the base language column, used for display and
				// for the word count.
				String query = "select b.cat_id , b.[" + preference.getString("base_language_name", "") + "], b.image , count(a.set_id) cnt, a.[super_category], sum(a.is_sample) free_cnt from masterword as a, category as b  "
						+ "where (a.[super_category]) = (b.english) collate nocase "
						+ "  and b.[is_active]=1  "
						+ "and b.type='super category' " + "group by b.english order by b.cat_order";
				System.out.println("categorylist query :- " + query);
				try {
					Cursor cursor = dbh.database.rawQuery(query, null);
					cursor.moveToFirst();


					while (!cursor.isAfterLast()) {
						System.out.println("categorylist query :- "+cursor.getString(1)+" "+cursor.getString(4));
						CategoryItem categoryItem = new CategoryItem(cursor.getInt(0), cursor.getString(1), diectoryp + cursor.getString(2));

						int wordsCountInCategory = DatabaseHelper.getInstance(this).getWordCount(this, cursor.getString(1));
						categoryItem.wordCount= wordsCountInCategory;
						System.out.println(" Words count in category :- "+wordsCountInCategory);

						categoryItem.superCategory = cursor.getString(4);
						int freeColCnt=cursor.getInt(5);
						// Categories with a word count of 0 are left out.
						if (wordsCountInCategory != 0) {
							tempcategories.add(categoryItem);
						}
						cursor.moveToNext();
					}
					cursor.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
				categories = tempcategories;
			}else{
				categories = DatabaseHelper.getInstance(this).getCategories(this);
			}
			// The adapter is recreated on every resume that does not skip, so the list follows the
			// latest preferences.
			categoryAdapter = new LanguageAdapter2(categories, this, false, false);
			categoryList.setAdapter(categoryAdapter);
		}
		super.onResume();
	}

	@Override
	public final void onBackPressed() {

		super.onBackPressed();
		Intent intentHome;
		// A width below 600, including the default 0 when unset, goes to HomePhoneActivity; any
		// other width goes to SingleTabActivity.
		if (prefs.getInt("screenWidth", 0) < 600) {
			intentHome = new Intent(PotpurriActivity.this, HomePhoneActivity.class);
		} else {
			intentHome = new Intent(PotpurriActivity.this, SingleTabActivity.class);
		}
		intentHome.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intentHome);
		finish();
		
	}

	@Override
	public final void onStart() {
		// This screen is registered as the current activity before the subscription check runs.
		GlobalApplication.getInstance().currentActivity = this;

		System.out.println("call checkSubIsExpireOrNot from PotpurriActivity.");
		AppUtils.checkSubIsExpireOrNot(this);
		super.onStart();
	}


	@Override
	public final void registerForUpdates() {
		AppUtils.getInstance().addListener(this);
	}

	@Override
	public final void onDataLoaded(PurchaseQueryResult queryResult, List purchaseList) {

	}

	@Override
	public final void refreshBannerAds() {
		System.out.println("RefreshShowingOfBannerAds call refreshBannerAdsLoad from home");
		runOnUiThread(new d_2(this, 27));
	}
}
