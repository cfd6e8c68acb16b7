/*
 * Builds a screen where the user ticks which languages to include. The candidates come from the
 * ctrl_language table, and their checked state comes from a stored name-to-boolean set. onCreate
 * first syncs that stored set with the language data manager and may redirect straight to
 * PotpurriActivity. It then fills the list, sorts it and hands it to LanguageAdapter, with
 * PotpurriLanguageClickListener handling the save button and the select-all box.
 * saveLanguageSelection writes each item's state back to the store, and onBackPressed refuses to
 * leave while no item is checked.
 */
package com.seltavik.ld.lang.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import adapters.LanguageAdapter;

import callbacks.CheckboxCallback;

import com.seltavik.ld.lang.french.R;

import app.billing.BenefitStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;

import app.listeners.PotpurriLanguageClickListener;

import model.CategoryItem2;

import comparator.LanguageNameComparator;

import app.storage.ArrayStore2;

import app.util.AppUtils;
import app.util.DatabaseHelper;

public class PotpurriLanguageSelection extends ActionBarHomeActivity implements CheckboxCallback {

	public BenefitStore languageDataManager;
	public ListView languageListView;
	public ArrayStore2 languageStore;
	public Button saveButton;
	public TextView titleView;
	public CheckBox selectAllCheckBox;
	/**
	 * Static, so it is shared across instances; onCreate replaces it with an empty list each time,
	 * and saveLanguageSelection appends the upper-cased names of checked items.
	 */
	public static ArrayList selectedLanguages;
	public LanguageAdapter languageAdapter;
	public HashMap<String, String> labels;
	/**
	 * Number of items checked when the list was built; it decides the initial select-all state and
	 * is passed to the adapter.
	 */
	public int selectedCount=0;
	public ArrayList<CategoryItem2> languageList;
	/**
	 * Recomputed from zero by saveLanguageSelection and countCheckedLanguages before each use.
	 */
	public int checkedCount = 0;
	public String selectedLanguageName;
	public SharedPreferences preferences;
	public SharedPreferences.Editor preferencesEditor;
	/**
	 * Stays 0 unless onCreate reads a non-zero stored video-watch target language id.
	 */
	public int lockedVideoLanguageId = 0;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		AppUtils.initialize();
		// A status of 0 restarts the app and finishes, leaving every view and field of this screen
		// unset.
		if (AppUtils.status == 0) {
			AppUtils.restartApp(this);
			finish();
		} else {
			try {
				AppUtils.getInstance(this);
				String NAME = "potpurri_language_selection_page";
				AppUtils.trackScreen(NAME);
			} catch (Exception e) {
				e.printStackTrace();
			}

			setContentView(R.layout.potpurri_language_selection);
			labels = ActionBarHomeActivity.getLabels();
			saveButton = findViewById(R.id.btn_save);
			Button btn_cancel = findViewById(R.id.btn_cancel);
			saveButton.setTransformationMethod(null);
			selectAllCheckBox = findViewById(R.id.select_all);
			languageListView = findViewById(R.id.lv_list);
			titleView = findViewById(R.id.tv_title);
			RelativeLayout rl_main_layout = findViewById(R.id.rl_main_layout);
			loadBannerAd();
			preferences = this.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
			preferencesEditor = preferences.edit();
			// Portrait is forced on every Android version except 8.0 (API 26, O).
			if(Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			}
			selectedLanguages = new ArrayList<String>();
			// The same listener class serves the save button with mode 1 and the select-all box
			// with mode 0.
			saveButton.setOnClickListener(new PotpurriLanguageClickListener(this, 1));
			// Cancel leaves as back does (refused while no language is checked).
			btn_cancel.setOnClickListener(new ToolbarBackListener(this));
			new ActionBarHomeActivity();

	    /*
		 * Creating category languge data manager object and fetching list languages on target language.
		 */
			languageDataManager = new BenefitStore(this, 3);
			languageDataManager.load(this);

			/*
			 * Fetching all saved shared pref items.			 
			 */
			languageStore = new ArrayStore2(this);
			languageStore.load(this);

			/*
			 * Check with the size of the stored set. If the size is not equal to the available inapp language list, updating stored set then.
			 */
			if(languageDataManager != null && languageDataManager.getCount() != (((HashMap) languageStore.entries) != null ? ((HashMap) languageStore.entries).size() : 0)){
				DatabaseHelper mHelper = DatabaseHelper.getInstance(this);
				ArrayList languageList = mHelper.getLanguageNames(languageDataManager);
				System.out.println(languageList.size());
				for(int i=0; i<languageList.size(); i++){
					System.out.println((String) languageList.get(i));
					languageStore.addLanguage((String) languageList.get(i));
				}
				languageStore.save(this);
			}

			// Reloading gives a fresh store object that reflects what was just saved, before the
			// list below reads it.
			languageStore = new ArrayStore2(this);
			languageStore.load(this);

			/*
			 * Check if the activity was invoked from potpurri. if not, if languages were already selected, redirect directly to potpurri screen.
			 */
			if (!getIntent().getBooleanExtra("show_potpurri_language_page_from_actionbar", false)) {
				if (languageDataManager != null && languageDataManager.getCount() > 0){ 
					Intent intent = new Intent(PotpurriLanguageSelection.this,PotpurriActivity.class); 
					intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					startActivity(intent); 
					finish();
				}
			}

			/*
			 * setting labels
			 */
			saveButton.setText(labels.get("lblEditWordSubmit"));
			titleView.setText(labels.get("lblSelectLanguage"));
			// Clears the flag so it is consumed once on reaching this screen.
			if(preferences.getBoolean("go_to_single_bepro", false)){
				preferencesEditor.putBoolean("go_to_single_bepro", false).apply();
			}

			if (!preferences.getBoolean("to_check_inapp_for_global_package", false) 
					&& !preferences.getBoolean("subs_for_global_package", false)) {
				preferences.getBoolean("inapp_for_full_target_package", false);
			}

			System.out.println("target lang: " + preferences.getString("target_language_name", ""));

			// The locked id is 0 when no target-language change is scheduled and the trial-over
			// check has run; otherwise it takes the stored id, but only when that id is non-zero.
			if(!preferences.getBoolean("job_schedule_change_target_lang", false) && preferences.getBoolean("VEDIO_WATCH_TRIAL_OVER_CHECKED_SPLASH", false)){
				lockedVideoLanguageId = 0;
			}else{
				if(preferences.getInt("vedio_watch_target_language_id", 0) !=0){
					lockedVideoLanguageId = preferences.getInt("vedio_watch_target_language_id", 0);
				}
			}

			System.out.println("lock vw lang in pot" +lockedVideoLanguageId);
			BenefitStore dataManager = new BenefitStore(PotpurriLanguageSelection.this, 0);
			dataManager.load(this);

			//set list of language to be show in adapter
			DatabaseHelper.getInstance(this);
			ArrayList potpurriLanguages = new ArrayList<>();
			// Columns come back as id, name, active flag, English label and the label in the base
			// language, whose column name is wrapped in brackets as an SQLite quoted identifier.
			String query = "select key_type_id, key_type_name, is_active, english, [" + AppUtils.baseLanguage + "]  from ctrl_language";
			Cursor cursor = DatabaseHelper.database.rawQuery(query, null);
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				System.out.println("getPotpurriLanguageDataForSingleApp :-" + cursor.getString(1) + " "
						+ languageDataManager.findLanguageName(cursor.getString(1).toUpperCase(Locale.ENGLISH)));
				// Only languages known to the language data manager are listed
				if (cursor.getString(1).equalsIgnoreCase(languageDataManager.findLanguageName(cursor.getString(1).toUpperCase(Locale.ENGLISH)))) {
					// Names are upper-cased with Locale.ENGLISH before formatting and lookups, so
					// keys match whatever the device locale is (a Turkish locale, for instance,
					// would otherwise upper-case i to a dotted capital).
					CategoryItem2 item = new CategoryItem2(cursor.getInt(0),
							AppUtils.formatName(cursor.getString(1).toUpperCase(Locale.ENGLISH)),
							cursor.getString(3), cursor.getString(4));
					// The checked state is read from the store under the same upper-cased key that
					// saveLanguageSelection writes.
					item.selected = languageStore.isLanguageStored(cursor.getString(1).toUpperCase(Locale.ENGLISH));
					potpurriLanguages.add(item);
				}
				cursor.moveToNext();
			}
			cursor.close();
			languageList = potpurriLanguages;
			for (int i = 0; i < languageList.size(); i++) {
				System.out.println("Potpurri language name :- " + i + "  -  " + ((CategoryItem2) languageList.get(i)).name);
				// Any entry whose name equals english, ignoring case, is dropped from the choices.
				if (((CategoryItem2) languageList.get(i)).name.equalsIgnoreCase("english")) {
					languageList.remove(i);
				}
			}
			Collections.sort(languageList, new LanguageNameComparator(PotpurriLanguageSelection.this,2));
			for(Object i: languageList) {
				CategoryItem2 cat = (CategoryItem2) i;
				System.out.println("list of lang name :" + cat.name + cat.label);

			}

			for(int i=0;i<languageList.size();i++){
				if(((CategoryItem2)languageList.get(i)).selected == true){
					selectedCount++;
				}
			}

			selectAllCheckBox.setVisibility(View.VISIBLE);
			// Select-all starts checked only when every listed item is checked; an empty list
			// gives 0 == 0 and so also starts checked.
			if(selectedCount == languageList.size()){
				selectAllCheckBox.setChecked(true);
			}else{
				selectAllCheckBox.setChecked(false);
			}
			languageAdapter = new LanguageAdapter(this, languageList, selectedCount);
			languageListView.setAdapter(languageAdapter);
			selectAllCheckBox.setOnClickListener(new PotpurriLanguageClickListener(this, 0));
		}
	}

	@Override
	public final void onStart() {
		super.onStart();
	}

	@Override
	public final void onStop() {
		super.onStop();
	}
	
	/*
	 * Saving the checked state of each language to the stored set and collecting the selected ones.
	 */

	public final void saveLanguageSelection(){
		// Walks every item: a checked one is stored as TRUE and recorded in selectedLanguages, and
		// an unchecked one is reset to FALSE. Each name must already have an entry in the store,
		// because the Boolean from get is unboxed and a missing key would throw
		// NullPointerException. The store is saved after each item rather than once at the end.
		checkedCount = 0;
		for(int i=0;i<languageList.size(); i++){
			if(((CategoryItem2)languageList.get(i)).selected){
				selectedLanguageName = ((CategoryItem2)languageList.get(i)).name.toUpperCase(Locale.ENGLISH);
				System.out.println("Potpurri language name selected :- " + ((CategoryItem2)languageList.get(i)).name + "  -  " + selectedLanguageName);
				if(!(Boolean) ((HashMap) languageStore.entries).get(selectedLanguageName)){
					((HashMap) languageStore.entries).put(selectedLanguageName, Boolean.TRUE);
				}
				languageStore.save((Context) languageStore.context);
				selectedLanguages.add(selectedLanguageName);
				checkedCount++;
			}else {

				selectedLanguageName = ((CategoryItem2) languageList.get(i)).name.toUpperCase(Locale.ENGLISH);

				if ((Boolean) ((HashMap) languageStore.entries).get(selectedLanguageName)) {
						 /* Mark the item as not selected in the stored set */
					((HashMap) languageStore.entries).put(selectedLanguageName, Boolean.FALSE);
				}
				languageStore.save((Context) languageStore.context);
			}
		}
	}

	//counting all checked language items
	public final void countCheckedLanguages(){
		// Counts only and leaves the store untouched; onBackPressed relies on this count.
		checkedCount = 0;
		for(int i=0;i<languageList.size(); i++){
			if(((CategoryItem2)languageList.get(i)).selected){
				checkedCount++;
			}
		}
	}

	//set select all checkbox witch checked after action on each item
	@Override
	public final void onAllSelected(boolean isChecked){
		// CheckboxCallback hook that sets the select-all box to the given state without re-reading
		// the list.
		selectAllCheckBox.setChecked(isChecked);
	}

	// This screen never supplies a result; calling it always throws.
	@Override
	public final Void call() {
		throw null;
	}

	@Override
	public final void onBackPressed() {

		// The count is refreshed here because items may have been toggled since onCreate; with
		// none checked a message is shown and the screen stays open.
		countCheckedLanguages();
		if (checkedCount == 0) {
			AppUtils.showMessage(PotpurriLanguageSelection.this, labels.get("lblSelectLangMsg"));
		}else{
			super.onBackPressed();
		}
	}
}
