/*
 * Shows one word's rendering, phonetic spelling, audio availability and favourite state in a
 * dialog-styled screen. onCreate reads the word id and category from the launching intent, queries
 * the masterword table by set_id and parses each row into a WordItem2, then fills the views from
 * the first item. A notification launch (fromGcm) uses a shorter query and hides the favourite
 * button, while the other path can add a super_category filter for the word of the day. The public
 * mediaPlayer and isPlaying fields control the lifecycle methods, which block back navigation
 * during playback and release the player on pause or destroy.
 */
package com.seltavik.ld.lang.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltavik.ld.lang.french.R;

import app.billing.LanguageCodes;

import app.graphics.DrawableUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import app.listeners.ButtonClickListener;

import model.WordItem2;

import app.util.AppUtils;
import app.util.DatabaseHelper;

public class WordDialog extends ActionBarHomeActivity  {

	public TextView titleView , phoneticView , renderingView , renderingLabel , phoneticLabel;
	public Button shareButton , audioButton , favouriteButton;
	public int wordId;
	public String categoryName, wordName;
	public String wordCategoryName, categoryType = null;
	public MediaPlayer mediaPlayer;
	public boolean isPlaying = false;
	public HashMap labels;
	public ArrayList words;
	public SharedPreferences preferences;
	public SharedPreferences.Editor editor;
	public ActionBarHomeActivity activityHelper;
	public boolean fromWordOfTheDay = false;
	public boolean fromGcm = false;

	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Portrait is forced only below API 26; on newer releases the orientation is left to the
		// manifest and theme.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		AppUtils.initialize();
		// A status of 0 after initialize makes the activity restart the app and finish, and the
		// return keeps the rest of onCreate from running.
		if (AppUtils.status == 0) {
			AppUtils.restartApp(this);
			finish();
			return;
		}

		String sharedPrefDBName = "com.seltavik.ld.lang.german" + ".myPref";
		preferences = this.getSharedPreferences(sharedPrefDBName, Context.MODE_PRIVATE);
		editor = preferences.edit();

		// Tracking failures are caught and printed, so the screen still opens without analytics.
		try {
			AppUtils.getInstance(this);
			AppUtils.trackScreen("word_detail_dialog_page");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Feature 1 is the platform's no-title window feature, and it must be requested before
		// setContentView on the next line.
		getDelegate().requestWindowFeature(1);
		setContentView(R.layout.dialog_word);
		if (getSupportActionBar() != null) {
			getSupportActionBar().hide();
		}
		labels = ActionBarHomeActivity.getLabels();
		activityHelper = new ActionBarHomeActivity();
		// The notification path reads only wordId and categoryName, so wordName, wordCategoryName
		// and categoryType stay null there; wordId falls back to -1 when the extra is absent.
		fromGcm = getIntent().getBooleanExtra("fromGcm", false);
		if (fromGcm) {
			wordId = getIntent().getIntExtra("wordId", -1);
			categoryName = getIntent().getStringExtra("categoryName");
		} else {
			wordId = getIntent().getIntExtra("wordId", -1);
			categoryName = getIntent().getStringExtra("categoryName");
			wordName = getIntent().getStringExtra("wordName");
			System.out.println("Wod category name : = "+getIntent().getStringExtra("wordCategoryName"));
			wordCategoryName = getIntent().getStringExtra("wordCategoryName");
			categoryType = getIntent().getStringExtra("categoryType");
			fromWordOfTheDay = getIntent().getBooleanExtra("fromWod", false);
			// The flag is written with apply, which commits asynchronously, and it is set as soon
			// as a word-of-the-day launch is seen.
			if(fromWordOfTheDay)
				editor.putBoolean("word_of_the_day_dialog_showed", true).apply();

		}

		titleView = (TextView) findViewById(R.id.tv_title);
		phoneticView = (TextView) findViewById(R.id.tv_phonetic);
		renderingView = (TextView) findViewById(R.id.tv_rendring);
		shareButton = (Button) findViewById(R.id.btn_share);
		audioButton = (Button) findViewById(R.id.btn_audio);
		Button rateButton = (Button) findViewById(R.id.btn_rate);
		favouriteButton = (Button) findViewById(R.id.btn_edubank);
		renderingLabel = (TextView)findViewById(R.id.tv_rendring_txt);
		phoneticLabel = (TextView)findViewById(R.id.tv_phonetic_txt);
		RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.main_layout);
		if (fromGcm) {
			favouriteButton.setVisibility(View.GONE);
		}

		// These placeholder drawables are replaced further down once the favourite state is known.
		audioButton.setBackground(DrawableUtils.getDrawable(WordDialog.this, R.drawable.ic_audio_disable));
		favouriteButton.setBackground(DrawableUtils.getDrawable(WordDialog.this, R.drawable.favourite_off));
		// labels is a raw map, so each value is cast, and a missing key leaves the text null.
		renderingLabel.setText((CharSequence)labels.get("lblRendering"));
		phoneticLabel.setText((CharSequence)labels.get("lblPhonetic"));
		ArrayList<WordItem2> list;
		if(fromGcm){
			titleView.setText(categoryName);
			DatabaseHelper.getInstance(this);
			SharedPreferences sharedPreferences = getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
			sharedPreferences.getString("mainDBextractionPath", "");
			sharedPreferences.getString("dbName", "pkg_iLP_ldprodlangpkg");
			list = new ArrayList<>();
			String targetLanguageName = sharedPreferences.getString("target_language_name", null);
			// Column names are spliced into brackets and wordId is appended as a number, e.g. base
			// "en", target "de", wordId 42 gives "select [en] , [de],image from masterword where
			// set_id =42".
			String query = "select [" + AppUtils.baseLanguage + "] , [" + targetLanguageName
					+ "],image from masterword where set_id =" + wordId;
			Cursor cursor = DatabaseHelper.database.rawQuery(query, null);
			// At least one row must match, because the first list item is read unconditionally
			// after the loop.
			cursor.moveToFirst();
			// These are declared outside the loop, so a row whose target column has no '|' reuses
			// the previous row's values.
			String phonetic = null;
			String audio = null;
			String rendering = null;
			while (!cursor.isAfterLast()) {
				WordItem2 item = new WordItem2();
				if (cursor.getString(0).contains("|")) {
					String basePart = cursor.getString(0).split("\\|")[0];
					if (basePart != null) {
						String baseWord = basePart.split("=")[1];
					}
				}
				// The target column holds rendering, phonetic and audio as key=value pairs separated by '|'
				if (cursor.getString(1).contains("|")) {
					// The pairs are read by position, not by key, so index 0 must be rendering, 1
					// phonetic and 2 audio, and each needs an '=': "r=Hallo|p=ha-lo|a=hallo.mp3"
					// yields "Hallo", "ha-lo" and "hallo.mp3".
					String[] parts = cursor.getString(1).split("\\|");
					String renderingPart = parts[0];
					if (renderingPart != null) {
						rendering = renderingPart.split("\\=")[1];
					}
					String phoneticPart = parts[1];
					if (phoneticPart != null) {
						phonetic = phoneticPart.split("\\=")[1];
					}
					String audioPart = parts[2];
					if (audioPart != null) {
						audio = audioPart.split("\\=")[1];
					}
				}
				item.rendering = rendering;
				item.phonetic = phonetic;
				item.audio = audio;
				list.add(item);
				cursor.moveToNext();
			}
			cursor.close();
		}else {
			// The title combines category and word, e.g. Animals 'dog'.
			titleView.setText(categoryName + " '" + wordName + "'");
			DatabaseHelper.getInstance(this);
			SharedPreferences sharedPreferences = getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
			sharedPreferences.getString("mainDBextractionPath", "");
			sharedPreferences.getString("dbName", "pkg_iLP_ldprodlangpkg");
			String targetLanguage = AppUtils.targetLanguage;
			list = new ArrayList<>();
			StringBuilder builder = new StringBuilder("select [");
			String whereClause;
			String[] selectionArgs = null;
			// For the word of the day with category "animals" and id 7, the query becomes "...
			// new_word_status from masterword where super_category = ? and set_id =7", with
			// "ANIMALS" bound to the placeholder.
			if (fromWordOfTheDay) {
				String selectPart = builder.append(AppUtils.baseLanguage).append("] , [").append(targetLanguage)
						.append("],image, new_word_status from masterword where ").toString();
				System.out.println("getWordInAllLanguage WODCategoryName :- " + wordCategoryName);
				// wordCategoryName must be non-null on this path, since it is upper-cased before
				// the null check; Locale.ENGLISH keeps the case mapping independent of the device
				// locale.
				String upperCategoryName = wordCategoryName.toUpperCase(Locale.ENGLISH);
				System.out.println("getWordInAllLanguage WODCategoryName1 :- " + upperCategoryName);
				if (upperCategoryName != null && !upperCategoryName.equalsIgnoreCase("")) {
					builder = new StringBuilder(selectPart + "super_category = ? and ");
					selectionArgs = new String[] {upperCategoryName};
				} else {
					builder = new StringBuilder(selectPart);
				}
				whereClause = "set_id =";
			} else {
				builder.append(AppUtils.baseLanguage).append("] , [").append(targetLanguage);
				whereClause = "] ,image, new_word_status from masterword where set_id =";
			}
			String query = builder.append(whereClause).append(wordId).toString();
			System.out.println("getWordInAllLanguage query :- " + query);
			SQLiteDatabase database = DatabaseHelper.database;
			String phonetic = null;
			// selectionArgs stays null whenever the query has no placeholder.
			Cursor cursor = database.rawQuery(query, selectionArgs);
			cursor.moveToFirst();
			String rendering = null;
			String audio = null;
			while (!cursor.isAfterLast()) {
				WordItem2 item = new WordItem2();
				if (cursor.getString(0).contains("|")) {
					String basePart = cursor.getString(0).split("\\|")[0];
					if (basePart != null) {
						String baseWord = basePart.split("=")[1];
					}
				}
				// The target column holds rendering, phonetic and audio as key=value pairs separated by '|'
				if (cursor.getString(1).contains("|")) {
					String[] parts = cursor.getString(1).split("\\|");
					String renderingPart = parts[0];
					if (renderingPart != null) {
						rendering = renderingPart.split("\\=")[1];
					}
					String phoneticPart = parts[1];
					if (phoneticPart != null) {
						phonetic = phoneticPart.split("\\=")[1];
					}
					String audioPart = parts[2];
					if (audioPart != null) {
						audio = audioPart.split("\\=")[1];
					}
				}
				item.rendering = rendering;
				item.phonetic = phonetic;
				item.audio = audio;
				// Column 3 is new_word_status, which only this query selects; notification items
				// never set it.
				item.newWordStatus = cursor.getInt(3);
				list.add(item);
				cursor.moveToNext();
			}
			cursor.close();
		}
		words = list;
		// Only the first item is shown, even if several rows matched.
		phoneticView.setText(((WordItem2) words.get(0)).phonetic);
		// The rendering goes through setLabel on a separately constructed ActionBarHomeActivity,
		// with this activity passed as the context.
		activityHelper.setLabel(WordDialog.this, renderingView,
				((WordItem2) words.get(0)).rendering);

		// The favourite lookup uses wordId, and the result is recorded on the first item as well
		// as on the button.
		if (AppUtils.getInstance(this).isFavourite(wordId)) {
			favouriteButton.setBackground(DrawableUtils.getDrawable(WordDialog.this, R.drawable.favourite_on));
			((WordItem2) words.get(0)).favourite = true;
		} else {
			favouriteButton.setBackground(DrawableUtils.getDrawable(WordDialog.this, R.drawable.favourite_off));
			((WordItem2) words.get(0)).favourite = false;
		}


		boolean rtlAppearance = false;
		// Sets rtlAppearance when the target language matches one of the first 13 entries of
		// LanguageCodes.codes, or is "urdu".
		for (int i = 0 ; i < 13 ; i++){
			if(AppUtils.targetLanguage.equalsIgnoreCase(LanguageCodes.codes[i]) || AppUtils.targetLanguage.equalsIgnoreCase("urdu")){
				rtlAppearance = true;
			}
		}

			// Audio is hidden for a right-to-left target when the word is marked new (status 1),
			// or when the audio text is the literal word "null", case-insensitive; the audio
			// string itself must be non-null here.
			if (rtlAppearance && ((WordItem2) words.get(0)).newWordStatus == 1) {
				audioButton.setVisibility(View.GONE);
			} else if (((WordItem2) words.get(0)).audio.equalsIgnoreCase("null")) {
				audioButton.setVisibility(View.GONE);
			} else {
				audioButton.setVisibility(View.VISIBLE);
			}



		// Each button gets its own ButtonClickListener built with this activity and an index: 0
		// share, 1 audio, 2 favourite.
		shareButton.setOnClickListener(new ButtonClickListener(WordDialog.this, 0));
		audioButton.setOnClickListener(new ButtonClickListener(WordDialog.this, 1));
		favouriteButton.setOnClickListener(new ButtonClickListener(WordDialog.this, 2 ));
	}

	@Override
	public final void onBackPressed() {

		// While audio is playing, back presses are swallowed and the screen stays open.
		if (!isPlaying) {
			super.onBackPressed();
		}
	}

	@Override
	public final void onDestroy() {

		// The player is reset, released and nulled only when playback is flagged, and the flag is
		// cleared so later checks see no player.
		if (isPlaying && mediaPlayer != null) {
			mediaPlayer.reset();
			mediaPlayer.release();
			mediaPlayer = null;
			isPlaying = false;
		}
		super.onDestroy();
	}

	@Override
	public final void onPause() {

		// The same release runs on pause, so audio stops when the screen leaves the foreground.
		if (isPlaying && mediaPlayer != null) {
			mediaPlayer.reset();
			mediaPlayer.release();
			mediaPlayer = null;
			isPlaying = false;
		}
		super.onPause();
	}
	
	/**
	 * These final overrides only delegate to the superclass.
	 */
	@Override
	  public final void onResume() {
	    super.onResume();
	  }
	  
	 @Override
	  public final void onStart() {
	    super.onStart();
	  }
	  
	  @Override
	  public final void onStop() {
	    super.onStop();
	  }
}
