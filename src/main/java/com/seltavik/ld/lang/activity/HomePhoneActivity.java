/*
 * Runs the phone home screen. onCreate checks app state, may show a non-cancelable native-language
 * picker, decides whether to check for audio and image package updates, then wires the category
 * pager and the action button. The picker list comes from DatabaseHelper and is filtered, sorted
 * and reordered before it reaches the AudioHolder adapter. State is shared through the
 * "com.seltavik.ld.lang.german.myPref" preferences, where "to_check_language_selected" gates the
 * home content, the update logic and the subscription check in onStart. onResume repeats the
 * toolbar setup and handles banner ads and the in-app update query.
 */
package com.seltavik.ld.lang.activity;

import com.seltavik.ld.lang.application.GlobalApplication;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.d_2;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.j3_2;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.l_2;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;

import listeners.TaskContinuation;

import executors.DefaultExecutor;

import purchases.PurchaseResult;
import purchases.ActivityCallbacks;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.sorting.LanguageComparator;

import app.listeners.HomeGameClickListener;

import app.adapter.AudioHolder;
import app.adapter.LanguagePagerAdapter;

import bindings.ActivityHomeBinding;

import app.model.LanguageItem;

import callbacks.HomeCallbacks;
import ads.BannerAdsCallbacks;

import compat.ActivityHolder;

import app.util.DatabaseHelper;
import app.util.AppUtils;

public class HomePhoneActivity extends HomeActivity implements HomeCallbacks, ActivityCallbacks, BannerAdsCallbacks {

    /**
     * Overlay view, hidden on create, whose clicks go to HomeGameClickListener in mode 0; being
     * static, it refers to the view of the most recently created instance.
     */
    public static View transparentView;
    /**
     * Static list view inside the picker dialog, assigned only when the picker is built.
     */
    public static ListView languageListView;
    public static boolean languageDialogShown;
    public Toolbar toolbar;
    public FloatingActionButton fab;
    public ViewPager viewPager;

    /**
     * Stays null unless the picker is built; it then holds the filtered and reordered languages
     * shown in the dialog.
     */
    public ArrayList<LanguageItem> languageList = null;
    public SharedPreferences.Editor prefsEditor2;
    public HashMap labels;

    public long lastLaunchDate;
    public ActivityHomeBinding binding;
    /**
     * When true, the next onResume skips the update-info query and resets this flag to false.
     */
    public boolean skipNextResume = false;

    public HomePhoneActivity() {
        super(0);
    }

    @Override
    public final Void unusedResult() {
        return null;
    }

    @Override
    public final void registerForUpdates() {
        // Adds this activity to the AppUtils listeners, the same call onCreate makes as its last
        // step.
        AppUtils.getInstance().addListener(this);
    }

    @Override
    public final void onCreate(Bundle b) {
        super.onCreate(b);
        AppUtils.initialize();
        // A status of 0 makes the activity restart the app and finish; the return keeps the rest
        // of onCreate, including layout inflation, from running.
        if (AppUtils.status == 0) {
            AppUtils.restartApp(this);
            finish();
            return;
        }

        // Mode 0 is the same private mode that is used when the file is reopened after the picker
        // block.
        prefs = getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0);
        binding = DataBindingUtil.setContentView(this, com.seltavik.ld.lang.french.R.layout.activity_home);

        labels = ActionBarHomeActivity.getLabels();
        Locale locale = this.getResources().getConfiguration().locale;
        String country = locale.getCountry();

        toolbar = findViewById(com.seltavik.ld.lang.french.R.id.custom_toolbar);
        fab = findViewById(com.seltavik.ld.lang.french.R.id.fab);
        transparentView = findViewById(com.seltavik.ld.lang.french.R.id.transparent_view_phone);
        transparentView.setVisibility(View.GONE);
        homeTabSelected = true;
        showNavigation = true;
        onCreateInternal();
        setupToolbar((String) ActionBarHomeActivity.labels.get("lblCategories"), toolbar);
        transparentView.setOnClickListener(new HomeGameClickListener(this, 0));
        long current_date_launch = System.currentTimeMillis();
        Animation startAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
                com.seltavik.ld.lang.french.R.anim.fadein);
        // The picker appears while the home-page alert flag is still set (its default is true) or
        // while no language has been recorded as selected.
        if (prefs.getBoolean("switch_lingo_alert_at_homePage", true) || !prefs.getBoolean(
                "to_check_language_selected", false)) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            View dialog_view = inflater.inflate(
                    com.seltavik.ld.lang.french.R.layout.alert_choose_native_language, null, false);


            TextView tv_title = dialog_view.findViewById(com.seltavik.ld.lang.french.R.id.tv_title1);
            tv_title.setText((String) labels.get("lblSelectNativeLang"));


            boolean containDeviceLang = false;
            LanguageComparator langComparator = new LanguageComparator(4);
            // Reads the first locale of the system configuration rather than the app's own
            // resources, so the device language is used even when the app overrides its locale.
            Locale current = ActivityHolder.getLocales(
                    Resources.getSystem().getConfiguration()).get(0);
            String systemlocale = current.getLanguage();
            System.out.println("device language code :- " + systemlocale);
            String lang = DatabaseHelper.getInstance(
                    this).getLanguageName(systemlocale);
            System.out.println("device language name :- " + lang);
            // A known device language other than English loads the list keyed by that language and
            // sets containDeviceLang, which later pins that language to the top and is passed to
            // the adapter. Otherwise the list is keyed by AppUtils.baseLanguage.
            if (lang != null && !systemlocale.equalsIgnoreCase("en")) {
                containDeviceLang = true;
                DatabaseHelper.getInstance(this);
                languageList = DatabaseHelper.getLanguages(this, lang);
            } else {
                DatabaseHelper.getInstance(this);
                languageList = DatabaseHelper.getLanguages(this, AppUtils.baseLanguage);
            }

            // Drops entries named "english" (case-insensitive) from the choices.
            for (int i = 0; i < languageList.size(); i++) {
                if (languageList.get(i).name.equalsIgnoreCase("english")) {
                    languageList.remove(i);
                }
            }
            // Drops the language stored under "target_language_name", so the native choice cannot
            // equal the current target language.
            for (int j = 0; j < languageList.size(); j++) {
                System.out.println("target lang : " + languageList.get(j).name);
                if (languageList.get(j).name.equalsIgnoreCase(
                        prefs.getString("target_language_name", ""))) {
                    System.out.println("target lang : " + languageList.get(j).name);
                    languageList.remove(j);
                }
            }
            // Sorting happens before pinning, so the pinned entries come first and the rest keep
            // the comparator's order.
            Collections.sort(languageList, langComparator);
            // Example: device language French and sorted list [Arabic, French, German] becomes
            // [French, Arabic, German].
            if (containDeviceLang) {
                // Move the device language to the top of the list
                ArrayList<LanguageItem> arrayList2 = new ArrayList<>();
                for (int i = 0; i < languageList.size(); i++) {
                    if (languageList.get(i).name.equalsIgnoreCase(lang)) {
                        arrayList2.add(languageList.get(i));
                        languageList.remove(i);
                    }
                }
                for (int i = 0; i < languageList.size(); i++) {
                    arrayList2.add(languageList.get(i));
                }
                languageList = arrayList2;

                for (int i = 0; i < languageList.size(); i++) {
                    System.out.println(
                            "device language base lang list :- " + languageList.get(i).code);
                }
            }
            // Example: on an English device, [American English, Arabic, British English, German]
            // becomes [American English, British English, Arabic, German].
            if (systemlocale.equalsIgnoreCase("en")) {
                // Move the English variants to the top of the list
                ArrayList<LanguageItem> arrayList2 = new ArrayList<>();
                for (int i = 0; i < languageList.size(); i++) {
                    if (languageList.get(i).name.equalsIgnoreCase("american english") || languageList.get(i).name.equalsIgnoreCase("british english")) {
                        arrayList2.add(languageList.get(i));
                        languageList.remove(i);
                    }
                }

                for (int i = 0; i < languageList.size(); i++) {
                    arrayList2.add(languageList.get(i));
                }
                languageList = arrayList2;
            }


            System.out.println("base language name : " + AppUtils.baseLanguage);
            languageListView = dialog_view.findViewById(com.seltavik.ld.lang.french.R.id.Base_list1);
            ProgressBar progressBar = findViewById(com.seltavik.ld.lang.french.R.id.progress_bar);
            // The adapter receives containDeviceLang as well as the list, so it knows whether the
            // first row is the device language.
            AudioHolder adapter = new AudioHolder(languageList, HomePhoneActivity.this, containDeviceLang);
            languageListView.setAdapter(adapter);
            AlertDialog.Builder languageListdialog = new AlertDialog.Builder(this);
            languageListdialog.setView(dialog_view);
            final AlertDialog alertDialog = languageListdialog.show();

            // The dialog cannot be dismissed with back or an outside touch, so the user must pick
            // from the list. Item clicks go to a listener built from this activity.
            alertDialog.setCancelable(false);
            languageListView.setOnItemClickListener(new j3_2(this, 1));

        }
        // The alert flag is cleared with commit, which writes synchronously. On a later create,
        // the picker reappears only while "to_check_language_selected" is still false.
        prefs = getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
        prefsEditor2 = prefs.edit();
        prefsEditor2.putBoolean("switch_lingo_alert_at_homePage", false);
        prefsEditor2.commit();

        viewPager = findViewById(com.seltavik.ld.lang.french.R.id.pager);

        try {
            if (labels != null) {
                if (labels.size() > 0) {
                    String category = (String) labels.get("lblCategories");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println("isCheckForUpdateDialogNotShow in home activity show dialog :- " + isCheckForUpdateDialogNotShow);
        // The update checks run at most once per process: only after a language is chosen, and
        // only while GlobalApplication.isFirstLaunch is still true, which is cleared here.
        if (prefs.getBoolean("to_check_language_selected", false) && GlobalApplication.isFirstLaunch) {
            GlobalApplication.isFirstLaunch = false;
            // When the update dialog is flagged as not to be shown, this launch skips all checks
            // and resets that flag for the next time.
            if (!isCheckForUpdateDialogNotShow) {
                if (AppUtils.isNetworkAvailable(this)) {
                    // If SplashActivity found pending updates, a set
                    // "UPDATE_LANG_AUDIO_DIAGOL_NOT_SHOW" flag is consumed by resetting it and the
                    // dialog is skipped once. Otherwise the updates are checked.
                    if (SplashActivity.updateList != null && SplashActivity.updateList.size() > 0) {
                        if (prefs.getBoolean("UPDATE_LANG_AUDIO_DIAGOL_NOT_SHOW", false)) {
                            prefsEditor2.putBoolean("UPDATE_LANG_AUDIO_DIAGOL_NOT_SHOW", false).apply();
                        } else {
                            checkAudioAndImageUpdates();
                        }
                    } else if (FirebaseAuth.getInstance().f == null
                            || prefs.getBoolean("first_time_installed", false)
                            || prefs.getBoolean("IMAGE_UPDATE_LATER", false)) {
                        // A pending "toChangeAudioPackage" request is cleared, and the 30-day
                        // window restarts from the current time without checking.
                        if (prefs.getBoolean("toChangeAudioPackage", false)) {
                            prefsEditor2.putBoolean("toChangeAudioPackage", false).apply();
                            prefsEditor2.putLong("sp_date_last_lauch_audio_version", current_date_launch);
                            prefsEditor2.apply();
                        } else {
                            // A stored date of 0 means no start date was recorded, so nothing is
                            // checked.
                            if (prefs.getLong("sp_date_last_lauch_audio_version", 0) != 0L) {
                                System.out.println("image downloaded");
                                // Worked example: 30 days is 2,592,000,000 ms, so a stored
                                // 1,000,000,000,000 makes the check due once the clock reaches
                                // 1,002,592,000,000.
                                lastLaunchDate = prefs.getLong("sp_date_last_lauch_audio_version", 0);
                                System.out.println("Launch Date :- " + lastLaunchDate + " : " + new SimpleDateFormat("yyyy-MM-dd").format(lastLaunchDate));
                                // Check again once 30 days have passed since the last check
                                if (current_date_launch >= (lastLaunchDate + (30L * 24 * 60 * 60 * 1000))) {
                                    checkAudioAndImageUpdates();
                                    // After a check, the current time starts the next window, and
                                    // the previous start is kept under
                                    // "audio_update_last_days_launch".
                                    prefsEditor2.putLong("sp_date_last_lauch_audio_version", current_date_launch);
                                    prefsEditor2.putLong("audio_update_last_days_launch", lastLaunchDate);
                                    prefsEditor2.apply();
                                }
                            }
                        }
                    } else {
                        // Reached when the previous conditions all fail; the check runs only while
                        // the image package is not marked as downloaded.
                        System.out.println("image not downloaded");
                        if (!prefs.getBoolean("image_package_downloaded", false)) {
                            checkAudioAndImageUpdates();
                        }
                    }
                }
            } else {
                isCheckForUpdateDialogNotShow = false;
            }
        }
        // The pager adapter gets this activity and the fragment manager; page changes go to a
        // listener built from this activity.
        LanguagePagerAdapter adapterViewPager = new LanguagePagerAdapter(
                this, androidx.fragment.app.n0_2.of(getSupportFragmentManager()));
        viewPager.setAdapter(adapterViewPager);
        viewPager.setOnPageChangeListener(new l_2(this, 0));

        fab.setOnClickListener(new HomeGameClickListener(this, 1));
        // Home content is filled only once a native language is recorded. Before that, only the
        // pager adapter and the button listener are set.
        if (prefs.getBoolean("to_check_language_selected", false)) {
            initHomeContent();
        }
        AppUtils.getInstance().addListener(this);
    }

    @Override
    public final void onLoginStateChanged(boolean loggedIn) {

    }

    @Override
    public final void onItemsLoaded(PurchaseResult result, List productDetails) {

    }

    @Override
    public final void onResume() {

        // A purchased ad removal or a global-package subscription collapses the ad container to
        // height 0 instead of loading a banner.
        if (prefs.getBoolean("to_check_remove_ads_inapp", false) || prefs.getBoolean("subs_for_global_package", false)){
            binding.adContainer.getLayoutParams().height = 0;
        } else {
            loadBannerAd();
        }
        System.out.println("HomePhone Activity onResume method call.");
        homeTabSelected = true;
        showNavigation = true;
        // The toolbar setup from onCreate is repeated on every resume, and the title is read again
        // from the shared label map.
        onCreateInternal();
        setupToolbar((String) ActionBarHomeActivity.labels.get("lblCategories"), toolbar);
        // A pending skip is consumed here, so only one resume goes without the update query.
        if (skipNextResume) {
            skipNextResume = false;
        } else {
            try {
                if (updateManager != null) {
                    // The update-info task is continued on DefaultExecutor; a NullPointerException
                    // from this chain is only printed, so the resume still reaches super.onResume.
                    updateManager.getUpdateInfo().f(DefaultExecutor.INSTANCE, new TaskContinuation(1));
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
        super.onResume();
    }

    @Override
    public final void onStart() {
        // Records this activity as the application's current activity before the superclass start
        // runs.
        GlobalApplication.getInstance().currentActivity = this;
        // Subscription expiry is checked only after a native language is recorded.
        if (prefs.getBoolean("to_check_language_selected", false)) {
            System.out.println("NewSubscriptions call checkSubIsExpireOrNot from homePhoneActivity.");
            AppUtils.checkSubIsExpireOrNot(this);
        }
        super.onStart();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void openCategory(int categoryId, String categoryTitle) {
        // Starts WordsActivity with source "word" and the category id and title packed into one
        // extras bundle.
        Bundle b = new Bundle();
        Intent intent = new Intent(this, WordsActivity.class);
        intent.putExtra("source", "word");
        b.putInt("categoryId", categoryId);
        b.putString("categoryName", categoryTitle);
        intent.putExtras(b);
        startActivity(intent);
    }

    @Override
    public final void onStop() {

        super.onStop();
    }

    @Override
    public final void refreshBannerAds() {
        System.out.println("RefreshShowingOfBannerAds call refreshBannerAdsLoad from home");
        // runOnUiThread runs the task at once when already on the UI thread and posts it to that
        // thread otherwise.
        runOnUiThread(new d_2(this, 25));
    }
}
