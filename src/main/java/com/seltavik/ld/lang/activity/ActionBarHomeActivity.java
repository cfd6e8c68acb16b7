package com.seltavik.ld.lang.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import com.seltavik.ld.lang.french.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.listeners.AdEventHandler;
import app.listeners.CustomTypefaceSpan;
import app.listeners.InterstitialLoadListener;
import app.util.AppUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import utils.AdController;

/**
 * Base of the app's screens. It holds the label map of the base language and the current screen,
 * sets up the toolbar, the banner and interstitial ads, and writes texts in the language's font.
 * It is also created with new as a plain text helper, so nothing here may need a created screen
 * except the lifecycle methods.
 */
public class ActionBarHomeActivity extends AppCompatActivity {

    /** Preferences file shared by all screens. */
    public static final String PREFS_NAME = "com.seltavik.ld.lang.german.myPref";

    /** Extra key: the word-of-the-day time screen was opened from the settings. */
    public static final String WORLD_OF_THE_DAT_REQUEST_CODE = "WORLD_OF_THE_DAT_REQUEST_CODE";

    /** UI labels of the base language, label key to text, read from the content database. */
    public static HashMap<String, String> labels = new HashMap<>();

    /** The screen created or resumed last. */
    public static ActionBarHomeActivity instance;
    public static Context appContext;
    public static SharedPreferences sharedPreferences;
    public static SharedPreferences.Editor editor;

    public static AdController adController;
    public static u5.a_2 interstitialAd;
    public static boolean showAds = true;
    public static boolean adRequested;
    public static boolean suppressInterstitial;

    public static boolean subscriptionRequested;
    public static boolean callFromSetting;
    public static boolean hideSingleTargetRestore;
    public static boolean isPreviousSelected;
    public static boolean isChangeCall;
    public static boolean targetLanguageSwitched;

    /** Words of each category and the category names, shared with the word selection screen. */
    public static HashMap wordsByCategory = new HashMap();
    public static ArrayList categoryNames = new ArrayList();

    /** The banner's container of the current layout (R.id.ad_container), if it has one. */
    public View adContainer;
    public boolean languageSwitchFlag;

    public ActionBarHomeActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        applyTheme(getSharedPreferences(PREFS_NAME, MODE_PRIVATE));
        super.onCreate(savedInstanceState);
        setCurrent();
    }

    @Override
    public void onResume() {
        super.onResume();
        setCurrent();
    }

    private void setCurrent() {
        instance = this;
        appContext = getApplicationContext();
        sharedPreferences = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    /**
     * The label map; read from the database of the chosen base language when it is still empty.
     */
    public static HashMap<String, String> getLabels() {
        if ((labels == null || labels.isEmpty()) && appContext != null) {
            AppUtils.getInstance(appContext);
            labels = AppUtils.loadLabels(null);
        }
        return labels;
    }

    /** Night mode from the stored theme choice: SYSTEMDEFAULT, LIGHTMODE or DARKMODE. */
    public static void applyTheme(SharedPreferences preferences) {
        String theme = preferences == null ? "SYSTEMDEFAULT" : preferences.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT");
        int mode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
        if ("DARKMODE".equalsIgnoreCase(theme)) {
            mode = AppCompatDelegate.MODE_NIGHT_YES;
        } else if ("LIGHTMODE".equalsIgnoreCase(theme)) {
            mode = AppCompatDelegate.MODE_NIGHT_NO;
        }
        if (AppCompatDelegate.getDefaultNightMode() != mode) {
            AppCompatDelegate.setDefaultNightMode(mode);
        }
    }

    /** The font of the chosen language (Punjabi 45 and Oriya 37 have their own), or null. */
    public static Typeface getLanguageTypeface(Context context) {
        if (!AppUtils.isCustomFont) {
            return null;
        }
        if (AppUtils.selectedFontId == 45) {
            return Typeface.createFromAsset(context.getAssets(), context.getString(R.string.TTF_Punjabi));
        } else if (AppUtils.selectedFontId == 37) {
            return Typeface.createFromAsset(context.getAssets(), context.getString(R.string.TTF_Oriya));
        }
        return Typeface.DEFAULT;
    }

    /** Sets a text in the language's font; a toggle button gets it for both states. */
    public static void setLabel(Context context, TextView view, String text) {
        Typeface typeface = getLanguageTypeface(context);
        if (typeface != null) {
            view.setTypeface(typeface);
        }
        if (view instanceof ToggleButton) {
            ((ToggleButton) view).setTextOn(text);
            ((ToggleButton) view).setTextOff(text);
        }
        view.setText(text);
    }

    /** A long toast in the language's font. */
    public static void showMessage(Context context, String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        Typeface typeface = getLanguageTypeface(context);
        if (typeface != null) {
            TextView text = new TextView(context);
            text.setTypeface(typeface);
            text.setText(message);
            text.setGravity(Gravity.CENTER);
            text.setPadding(24, 16, 24, 16);
            text.setBackgroundColor(0xCC000000);
            text.setTextColor(0xFFFFFFFF);
            toast.setView(text);
        }
        toast.show();
    }

    /** The toolbar as action bar with a back arrow and the title in the language's font. */
    public void setupToolbar(String title, Toolbar toolbar) {
        if (toolbar == null) {
            return;
        }
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        actionBar.setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new ToolbarBackListener(this));
        String text = title == null ? "" : title;
        SpannableString spannable = new SpannableString(text);
        Typeface typeface = getLanguageTypeface(this);
        if (typeface != null) {
            spannable.setSpan(new CustomTypefaceSpan(typeface), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        actionBar.setTitle(spannable);
    }

    public static boolean isAdFree() {
        return sharedPreferences != null && (sharedPreferences.getBoolean("to_check_remove_ads_inapp", false)
                || sharedPreferences.getBoolean("subs_for_global_package", false)
                || sharedPreferences.getBoolean("isPremium", false));
    }

    /**
     * The banner of the current layout: collapsed when ads were bought off, otherwise requested
     * through the ad service (AdEventHandler type 2 collapses the container when none fills).
     */
    public void loadBannerAd() {
        adContainer = findViewById(R.id.ad_container);
        if (adContainer == null) {
            return;
        }
        if (isAdFree() || !showAds) {
            adContainer.getLayoutParams().height = 0;
            adContainer.requestLayout();
            return;
        }
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        adView.setAdListener(new AdEventHandler(this, 2));
        if (adContainer instanceof ViewGroup) {
            ((ViewGroup) adContainer).removeAllViews();
            ((ViewGroup) adContainer).addView(adView);
        }
        adView.loadAd(new AdRequest.Builder().build());
    }

    /** Pre-loads an interstitial into the static slot. */
    public void loadInterstitialAd() {
        if (isAdFree() || interstitialAd != null) {
            return;
        }
        adRequested = true;
        u5.a_2.load(this, getString(R.string.interstitial_ad_unit_id), null, new InterstitialLoadListener());
    }

    /**
     * Shows the loaded interstitial and runs afterAd once it is done; with no ad loaded afterAd
     * runs at once and the next ad is requested.
     */
    public void showInterstitialAd(Runnable afterAd) {
        boolean shown = interstitialAd != null && !suppressInterstitial;
        interstitialAd = null;
        suppressInterstitial = false;
        afterAd.run();
        if (!shown) {
            loadInterstitialAd();
        }
    }

    /** Prepares the rewarded video of the current screen. */
    public void setUpWatchVideo() {
        if (adController == null) {
            adController = new AdController();
        }
        adController.load(this);
    }

    static final class ToolbarBackListener implements View.OnClickListener {
        final ActionBarHomeActivity activity;

        ToolbarBackListener(ActionBarHomeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.onBackPressed();
        }
    }
}
