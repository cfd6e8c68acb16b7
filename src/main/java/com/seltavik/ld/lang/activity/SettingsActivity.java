/*
 * Drives the app's settings screen, which reads stored preferences to set the initial state of
 * every row and switch. Each click handler logs an event through AppUtils and opens another
 * screen. It also manages the word-of-the-day notification toggle, including the
 * POST_NOTIFICATIONS runtime permission on Android 13 and later. Results from the category picker
 * (request 825) and the time picker (request 801) come back through onActivityResult. The prefs,
 * prefsEditor, labels and view fields are set up in onCreate and then used by the listeners, the
 * permission launcher callback and onResume, so onCreate has to run before any of those. The
 * pendingPermissionRequest flag is shared by the notification switch, the launcher callback and
 * onResume.
 */
package com.seltavik.ld.lang.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.seltavik.ld.lang.application.GlobalApplication;
import com.seltavik.ld.lang.french.R;
import com.google.ads.consent.ConsentInformation;

import reminder.SettingsDialog;

import j3.k_2;
import j3.s_2;

import java.util.HashMap;
import java.util.List;

import app.listeners.BannerAdsRunnable;
import app.listeners.SettingsDialogListener;

import ads.BannerAdsCallbacks;

import app.util.DatabaseHelper;
import app.util.AppUtils;

/**
 * Besides onCreate, the overrides here are refreshBannerAds and registerForUpdates, an empty f,
 * and the onStart, onResume and onStop lifecycle hooks.
 */
public class SettingsActivity extends ActionBarHomeActivity implements s_2, BannerAdsCallbacks {
    public static String prefsName;
    public TextView disclaimerText, faqText, termsText, privacyText;
    public TextView imagesDownloadText;
    public ImageView downloadedImageIcon;
    public LinearLayout adViewLayout;
    public SwitchCompat notificationSwitch;
    public SwitchCompat gameSoundSwitch;
    public TextView languageSettingsText, preferenceText, removeAdsText;
    public TextView categorySettingsText, helpText, appNameText, baseLanguageText, inappPackageText, eeaConsentText, selectedCategoryText, selectedTimeText;
    public ImageView categoryEditIcon, timeEditIcon;
    public LinearLayout languageSettingsLayout, inappPackageLayout;
    public LinearLayout removeAdsLayout;
    public RelativeLayout categoryTimeLayout;
    /**
     * Maps label keys to display text, filled once from getLabels() in onCreate. A key with no
     * entry yields null, and TextView.setText treats null as empty text.
     */
    public HashMap<String, String> labels;
    /**
     * Only computed in onCreate when the stored word-of-the-day category does not resolve to a
     * name.
     */
    public boolean allCategorySelected;
    /**
     * The same private preferences file is also opened into local handles in onCreate and
     * onResume, so all reads see the same data.
     */
    public SharedPreferences prefs;
    /**
     * One editor is reused for every notification write. Each put is followed by apply(), which
     * commits in the background without blocking the UI thread.
     */
    public SharedPreferences.Editor prefsEditor;
    public String selectedCategoryName;
    public ImageView gameSoundIcon;
    public TextView gameSoundText;

    /**
     * Set true just before the permission request is launched. It is cleared by the launcher
     * callback or by onResume, whichever runs first.
     */
    public boolean pendingPermissionRequest = false;

    /**
     * Registered at field initialization because the Activity Result API requires registration
     * before the activity is started. Granted stores notifications as on, shows the category/time
     * row, checks the switch and schedules through SettingsDialog. Denied stores them as off and
     * hides the row. Unchecking a switch that the user had just turned on fires the switch
     * listener's off branch, which writes the same two values again.
     */
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            isGranted -> {
                pendingPermissionRequest = false;
                if (isGranted) {
                    prefsEditor.putBoolean("sp_show_wod_notification", true).apply();
                    prefsEditor.putBoolean("wod_call_for_first_time",true).apply();
                    categoryTimeLayout.setVisibility(View.VISIBLE);
                    notificationSwitch.setChecked(true);
                    SettingsDialog settingsDialog = new SettingsDialog(this);
                    settingsDialog.schedule();

                } else {
                    prefsEditor.putBoolean("sp_show_wod_notification", false).apply();
                    prefsEditor.putBoolean("wod_call_for_first_time",true).apply();
                    categoryTimeLayout.setVisibility(View.GONE);
                    notificationSwitch.setChecked(false);
                    // After a denial, a false rationale result means the system will not show its
                    // own prompt again. The only remaining route is the dialog that leads the user
                    // to app settings.
                    if (!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                        showPermissionRequiredDialog();
                    }
                }
            });


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.initialize();
        // A status of 0 sends the user through AppUtils.restartApp and finishes this activity. The
        // return keeps the rest of setup from running on an activity that is finishing.
        if (AppUtils.status == 0) {
            AppUtils.restartApp(this);
            finish();
            return;
        }
        // Analytics failures are caught and printed so they cannot abort building the screen.
        try {
            AppUtils.getInstance(this);
            AppUtils.logEvent("setting_page");
        } catch (Exception e) {

            e.printStackTrace();

        }
        prefs = this.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        // Must come before every findViewById below, otherwise those lookups return null and the
        // later setText calls throw.
        setContentView(R.layout.activity_settings);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Loaded before the toolbar and texts are set, since all of them read from this map.
        labels = getLabels();
        Toolbar customToolbar = findViewById(R.id.custom_toolbar);
        setupToolbar(labels.get("lblSettings"), customToolbar);

        disclaimerText = findViewById(R.id.tv_disclaimer);
        faqText = findViewById(R.id.tv_faq);
        termsText = findViewById(R.id.tv_terms);
        privacyText = findViewById(R.id.tv_privacy);
        helpText = findViewById(R.id.tv_help);
        appNameText = findViewById(R.id.tv_app_name);
        languageSettingsText = findViewById(R.id.tv_language_settings);
        languageSettingsLayout = findViewById(R.id.ll_language_settings);

        imagesDownloadText = findViewById(R.id.images_download);
        downloadedImageIcon = findViewById(R.id.iv_image_downloaded);
        adViewLayout = findViewById(R.id.adViewLayout);
        languageSettingsLayout.setVisibility(View.GONE);
        categorySettingsText = findViewById(R.id.tv_category_settings);
        preferenceText = findViewById(R.id.tv_prefrence_setting);
        removeAdsText = findViewById(R.id.tv_remove_ads);
        removeAdsLayout = findViewById(R.id.ll_remove_ads);
        baseLanguageText = findViewById(R.id.tv_base_language);
        inappPackageText = findViewById(R.id.Inapp_package);
        inappPackageLayout = findViewById(R.id.ll_inapp_package);
        notificationSwitch = findViewById(R.id.switch_btn_notification);
        eeaConsentText = findViewById(R.id.tv_EEA_Consent);
        categoryTimeLayout = findViewById(R.id.llselected_category_time);
        categoryEditIcon = findViewById(R.id.category_edit);
        selectedTimeText = findViewById(R.id.selected_time);
        timeEditIcon = findViewById(R.id.time_edit);
        LinearLayout faqLayout = findViewById(R.id.faq_layout);
        faqLayout.setVisibility(View.GONE);
        LinearLayout factLayout = findViewById(R.id.factLayout);
        gameSoundText = findViewById(R.id.tv_game_sound);
        gameSoundIcon = findViewById(R.id.img_game_sound);
        gameSoundSwitch = findViewById(R.id.switch_btn_sound);
        selectedCategoryText = findViewById(R.id.selected_category);

        inappPackageText.setVisibility(View.GONE);
        inappPackageLayout.setVisibility(View.GONE);

        languageSettingsText.setText((labels.get("lblSettingsLanguage")));
        removeAdsText.setText(labels.get("lblBePro"));
        categorySettingsText.setText((labels.get("lblSettingsCategory")));
        preferenceText.setText((labels.get("lblNotificationtext")));


        baseLanguageText.setText(labels.get("lblSwitchLanguageIcon"));
        disclaimerText.setText((labels.get("lblSettingDisclaimer")));
        faqText.setText((labels.get("lblSettingFAQ")));
        faqText.setVisibility(View.GONE);
        gameSoundText.setText((labels.get("lblSettingGameSound")));

        helpText.setText((labels.get("lblSettingInformation&Support")));
        privacyText.setText((labels.get("lblSettingPrivacyPolicy")));
        termsText.setText((labels.get("lblSettingTerms&Condition")));
        appNameText.setText((labels.get("lblSettingAppSettings")));
        imagesDownloadText.setText((labels.get("lblDownloadImages")));
        downloadedImageIcon.setVisibility(View.GONE);

        // The default of true treats a missing value as notifications on. The switch at 310 uses
        // the same default, so the row and the switch agree on first launch.
        if (prefs.getBoolean("sp_show_wod_notification", true)) {
            categoryTimeLayout.setVisibility(View.VISIBLE);
        } else {
            categoryTimeLayout.setVisibility(View.GONE);
        }

        // get word of the day category name if it exists
        selectedCategoryName = DatabaseHelper.getInstance(this).getCategoryName(prefs.getString("wordOfTheDayCategoryName", ""));
        // Debug print of the resolved name; a null result prints as "null".
        System.out.println("selected category : " + selectedCategoryName);
        // Fallback when the stored key resolves to no name. If AppUtils reports that all
        // categories are selected, the label is lblNotificationButtonAll. Otherwise a non-empty
        // name is shown formatted, and failing that the lblPersonalized label is shown.
        if (selectedCategoryName == null || selectedCategoryName.equalsIgnoreCase("")) {
            AppUtils.getInstance(this);
            allCategorySelected = AppUtils.isAllCategorySelected(this);
            if (prefs.getString("wordOfTheDayCategoryName", "") != null && !prefs.getString("wordOfTheDayCategoryName", "").equalsIgnoreCase("")) {
                selectedCategoryName = DatabaseHelper.getInstance(this).getCategoryName(prefs.getString("wordOfTheDayCategoryName", ""));
            }

            if (allCategorySelected) {
                selectedCategoryText.setText(labels.get("lblNotificationButtonAll"));
            }else{
                if (selectedCategoryName!=null && !selectedCategoryName.equalsIgnoreCase("")){
                    selectedCategoryText.setText(AppUtils.formatName(selectedCategoryName));
                }else{
                    selectedCategoryText.setText(labels.get("lblPersonalized"));
                }
            }

        } else {
            selectedCategoryText.setText(AppUtils.formatName(selectedCategoryName));
        }
        // When the time flag is set, the stored time is used with an empty default. Otherwise "7"
        // is the default, so with nothing stored the text is "7" followed by a space and the
        // lblSettingAM label.
        if (prefs.getBoolean("  time_seted", false)) {
            selectedTimeText.setText(prefs.getString(" default_wod_time", "") + " " + prefs.getString("wod_set_am_pm", labels.get("lblSettingAM")));
        } else {
            selectedTimeText.setText(prefs.getString(" default_wod_time", "7") + " " + prefs.getString("wod_set_am_pm", labels.get("lblSettingAM")));
        }

        getIntent().getStringExtra("fromPage");

        baseLanguageText.setText(labels.get("lblSwitchLanguageIcon"));


        // A second handle on the same file, captured by the click handlers below.
        SharedPreferences preferences = this.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
        // The downloaded-images icon appears only once the complete flag is true. onResume repeats
        // this check so the icon shows after returning from a download.
        if (preferences.getBoolean("complete", false)) {

            downloadedImageIcon.setVisibility(View.VISIBLE);
        }
        // The remove-ads row is hidden when to_check_remove_ads_inapp and isPremium are both true.
        if (!preferences.getBoolean("subs_for_global_package", false) ? preferences.getBoolean("to_check_remove_ads_inapp", false) && preferences.getBoolean("isPremium", false) : preferences.getBoolean("to_check_remove_ads_inapp", false) && preferences.getBoolean("isPremium", false)) {
            removeAdsText.setVisibility(View.GONE);
            removeAdsLayout.setVisibility(View.GONE);

        }

        // Each navigation handler follows the same order: AppUtils.getInstance, then logEvent with
        // a handler-specific event name, then startActivity.
        disclaimerText.setOnClickListener(v -> {
            AppUtils.getInstance(SettingsActivity.this);
            AppUtils.logEvent("setting_Page_Disclaimer_button");
            Intent intent = new Intent(SettingsActivity.this, DisclaimerActivity.class);
            startActivity(intent);
        });
        faqText.setOnClickListener(v -> {
            AppUtils.getInstance(SettingsActivity.this);
            AppUtils.logEvent("setting_Page_FAQ_button");
            Intent intent = new Intent(SettingsActivity.this, InformationActivity.class);
            startActivity(intent);
        });
        // Tags the launch with fromPage "Setting Page", as the language, category and sound
        // handlers also do.
        removeAdsText.setOnClickListener(v -> {
            AppUtils.getInstance(SettingsActivity.this);
            AppUtils.logEvent("setting_Page_Remove_Ads_button");
            Intent intent = new Intent(SettingsActivity.this, RemoveAdsActivity.class);
            intent.putExtra("fromPage", "Setting Page");
            startActivity(intent);
        });
        termsText.setOnClickListener(v -> {
            AppUtils.getInstance(SettingsActivity.this);
            AppUtils.logEvent("setting_Page_Terms_button");
            Intent intent = new Intent(SettingsActivity.this, TermsActivity.class);
            startActivity(intent);
        });
        privacyText.setOnClickListener(v -> {
            AppUtils.getInstance(SettingsActivity.this);
            AppUtils.logEvent("setting_Page_Privacy_button");
            Intent intent = new Intent(SettingsActivity.this, PrivacyPolicyActivity.class);
            startActivity(intent);
        });
        // Does nothing without a network. With one, it opens a DownloadDialog whatever the
        // complete flag says.
        imagesDownloadText.setOnClickListener(v -> {
            if (AppUtils.isNetworkAvailable(SettingsActivity.this)) {
                if (preferences.getBoolean("complete", false)) {
                    new DownloadDialog(SettingsActivity.this).show();
                } else {
                    new DownloadDialog(SettingsActivity.this).show();
                }
            }
        });
        languageSettingsText.setOnClickListener(v -> {
            AppUtils.getInstance(SettingsActivity.this);
            AppUtils.logEvent("setting_Page_Language_button");
            Intent intent = new Intent(SettingsActivity.this, SettingsLanguageActivity.class);
            intent.putExtra("fromPage", "Setting Page");
            startActivity(intent);
        });
        categorySettingsText.setOnClickListener(v -> {
            AppUtils.getInstance(SettingsActivity.this);
            AppUtils.logEvent("setting_Page_Category_button");
            Intent intent = new Intent(SettingsActivity.this, CategoryActivity.class);
            intent.putExtra("fromPage", "Setting Page");
            startActivity(intent);
        });

        // Sound defaults to on when nothing is stored. The switch is set before its listener is
        // attached at 293, so restoring the state writes nothing back.
        if (preferences.getBoolean("sp_set_game_sound", true)) {
            gameSoundSwitch.setChecked(true);
            gameSoundIcon.setImageResource(R.drawable.audio_icon);
        } else {
            gameSoundSwitch.setChecked(false);
            gameSoundIcon.setImageResource(R.drawable.ic_audio_disable);
        }
        // Each toggle swaps the icon and persists sp_set_game_sound through a fresh editor.
        gameSoundSwitch.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                gameSoundIcon.setImageResource(R.drawable.audio_icon);
                prefs.edit().putBoolean("sp_set_game_sound", true).apply();
            } else {
                gameSoundIcon.setImageResource(R.drawable.ic_audio_disable);
                prefs.edit().putBoolean("sp_set_game_sound", false).apply();
            }
        });
        gameSoundText.setOnClickListener(view -> {
            AppUtils.getInstance(this);
            AppUtils.logEvent("setting_Page_Game_Sound_button");
            Intent intent = new Intent(SettingsActivity.this, SoundActivity.class);
            intent.putExtra("fromPage", "Setting Page");
            startActivity(intent);
        });

        // The switch is restored before the listener at 315 is attached. Otherwise the initial
        // setChecked(true) would run the on-branch and could request the permission on every open.
        if (preferences.getBoolean("sp_show_wod_notification", true)) {
            notificationSwitch.setChecked(true);
        } else {
            notificationSwitch.setChecked(false);
        }
        // There are three paths when the switch turns on. On Android 13 or later without the
        // permission, the user gets the dialog or the system prompt. On Android 13 or later with
        // the permission, the setting is stored, the row is shown and the notification is
        // scheduled. Below Android 13 no runtime permission is needed, and scheduling happens only
        // on Android 12 and 12L. Turning the switch off stores false, marks
        // wod_call_for_first_time and hides the row. The switch itself stays checked while the
        // prompt is pending, and the launcher callback corrects it.
        notificationSwitch.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // The permission check uses the static ActionBarHomeActivity.instance as its
                    // context, not this activity.
                    if (ContextCompat.checkSelfPermission(ActionBarHomeActivity.instance, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                        if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                            // If the permission was denied previously, show dialog and redirect to app settings
                            showPermissionRequiredDialog();
                        } else {
                            // The flag is set before launching so that onResume re-checks the
                            // permission when the system prompt returns. The launcher callback
                            // clears the flag, so the state is applied only once.
                            pendingPermissionRequest = true;
                            // Request permission
                            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                        }
                    } else {
                        categoryTimeLayout.setVisibility(View.VISIBLE);
                        prefsEditor.putBoolean("sp_show_wod_notification", true).apply();
                        prefsEditor.putBoolean("wod_call_for_first_time",true).apply();
                        // Always true inside this API 33 branch, so scheduling always happens
                        // here.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            SettingsDialog settingsDialog = new SettingsDialog(this);
                            settingsDialog.schedule();
                        }
                    }

                } else {
                    prefsEditor.putBoolean("sp_show_wod_notification", true).apply();
                    prefsEditor.putBoolean("wod_call_for_first_time",true).apply();
                    categoryTimeLayout.setVisibility(View.VISIBLE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        SettingsDialog settingsDialog = new SettingsDialog(this);
                        settingsDialog.schedule();
                    }
                }
            } else {
                prefsEditor.putBoolean("sp_show_wod_notification", false).apply();
                prefsEditor.putBoolean("wod_call_for_first_time",true).apply();
                categoryTimeLayout.setVisibility(View.GONE);
            }
        });
        // Opens the category picker with request code 825. The chosen name comes back through
        // onActivityResult.
        selectedCategoryText.setOnClickListener(v -> {
            AppUtils.getInstance(SettingsActivity.this);
            AppUtils.logEvent("setting_Page_CategorySetting_button");
            Intent intent = new Intent(SettingsActivity.this, SettingsNotificationCategoryActivity.class);
            intent.putExtra("fromPage", "Setting Page");
            startActivityForResult(intent, 825);
        });
        // Same picker and request code as the category text, but without the fromPage extra.
        categoryEditIcon.setOnClickListener(view -> {
            AppUtils.getInstance(this);
            AppUtils.logEvent("setting_Page_CategoryIcon_button");
            Intent intent = new Intent(SettingsActivity.this, SettingsNotificationCategoryActivity.class);
            startActivityForResult(intent, 825);
        });
        // The consent row is shown and clickable only when ConsentInformation's e() returns true.
        // Its click opens the consent form through AppUtils.
        if (ConsentInformation.getInstance(this).e()) {
            eeaConsentText.setVisibility(View.VISIBLE);
            eeaConsentText.setOnClickListener(view -> {
                AppUtils.getInstance(this);
                AppUtils.logEvent("setting_Page_Consent_button");
                AppUtils.getInstance(this).showConsentForm(this, SettingsActivity.this);
            });
        } else {
            eeaConsentText.setVisibility(View.GONE);
        }

        // Opens the time picker with request code 801. isComplete is added only when images are
        // fully downloaded, and the WORLD_OF_THE_DAT_REQUEST_CODE extra is always added. The edit
        // icon at 393 does the same with a different event name.
        selectedTimeText.setOnClickListener(v -> {
            AppUtils.getInstance(SettingsActivity.this);
            AppUtils.logEvent("setting_Page_Time_button");
            if (preferences.getBoolean("complete", false)) {
                Intent intent = new Intent(SettingsActivity.this, SelectWOTDNotificationTimeActivity.class);
                intent.putExtra("isComplete", true);
                intent.putExtra(WORLD_OF_THE_DAT_REQUEST_CODE, true);
                startActivityForResult(intent, 801);
            } else {
                Intent intent = new Intent(SettingsActivity.this, SelectWOTDNotificationTimeActivity.class);
                intent.putExtra(WORLD_OF_THE_DAT_REQUEST_CODE, true);
                startActivityForResult(intent, 801);
            }
        });
        timeEditIcon.setOnClickListener(view -> {
            AppUtils.getInstance(this);
            AppUtils.logEvent("setting_Page_TimeIcon_button");
            if (preferences.getBoolean("complete", false)) {
                Intent intent = new Intent(SettingsActivity.this, SelectWOTDNotificationTimeActivity.class);
                intent.putExtra("isComplete", true);
                intent.putExtra(WORLD_OF_THE_DAT_REQUEST_CODE, true);
                startActivityForResult(intent, 801);
            } else {
                Intent intent = new Intent(SettingsActivity.this, SelectWOTDNotificationTimeActivity.class);
                intent.putExtra(WORLD_OF_THE_DAT_REQUEST_CODE, true);
                startActivityForResult(intent, 801);
            }
        });

        // Opens the notification preferences screen without waiting for a result.
        preferenceText.setOnClickListener(v -> {
            AppUtils.getInstance(SettingsActivity.this);
            AppUtils.logEvent("setting_Page_OtherPreferences_button");
            Intent intent = new Intent(SettingsActivity.this, SettingsNotificationActivity.class);
            startActivity(intent);
        });


        // Opens the base-language screen with isFromSecondLanguage false. Unlike the other rows,
        // no analytics event is logged.
        baseLanguageText.setOnClickListener(view -> {
            Intent intent = new Intent(SettingsActivity.this, BaseLanguageSettingActivity.class);
            intent.putExtra("isFromSecondLanguage",false);
            startActivity(intent);
        });
        inappPackageText.setOnClickListener(v -> {
            Intent intent = new Intent(SettingsActivity.this, InAppRemoveAdActivity.class);
            startActivity(intent);
        });
    }

    @Override
    public final void registerForUpdates() {

        // Adds this activity as a listener on the shared AppUtils instance.
        AppUtils.getInstance().addListener(this);
    }
    @Override
    public final void onStart() {
        // The global current activity is set before super.onStart, so it already points here while
        // the rest of start-up runs.
        GlobalApplication.getInstance().currentActivity = this;
        super.onStart();
    }

    /**
     * Empty body, so calls to f leave this screen unchanged.
     */
    @Override
    public final void f(k_2 billingResult, List list) {

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null sp_selected_category extra is shown as the all-categories label, and any other
        // value is formatted. The local variable shadows the field, so the field keeps its
        // onCreate value.
        if (requestCode == 825 && resultCode == RESULT_OK) {
            String selectedCategoryName = data.getStringExtra("sp_selected_category");
            if (selectedCategoryName == null) {
                selectedCategoryText.setText(labels.get("lblNotificationButtonAll"));
            } else {
                selectedCategoryText.setText(AppUtils.formatName(selectedCategoryName));
            }

        }
        // The time label is rebuilt from prefs rather than from the result intent, with an empty
        // default for the time.
        if (requestCode == 801 && resultCode == RESULT_OK) {
            selectedTimeText.setText(prefs.getString(" default_wod_time", "") + " " + prefs.getString("wod_set_am_pm", labels.get("lblSettingAM")));
        }
    }

    // Refreshes the banner ads on the UI thread
    @Override
    public final void refreshBannerAds() {
        System.out.println("RefreshShowingOfBannerAds call refreshBannerAdsLoad from home");
        runOnUiThread(new BannerAdsRunnable(this, 1));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Both purchase flags are checked on every resume, so a purchase made on another screen
        // stops banner loading once the user comes back here.
        if (prefs.getBoolean("to_check_remove_ads_inapp", false) || prefs.getBoolean("subs_for_global_package", false)) {
            //when inapp purchased then banner ad will not load
            runOnUiThread(new BannerAdsRunnable(this, 0));
        } else {
            loadBannerAd();
        }

        // Re-read on every resume so a download finished elsewhere shows the icon on return.
        SharedPreferences prefsNew = this.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
        if (prefsNew.getBoolean("complete", false)) {
            downloadedImageIcon.setVisibility(View.VISIBLE);
        }
        // Runs only if the flag is still set when the activity resumes after the system prompt.
        // The granted path matches the launcher callback's granted path. The denied path stores
        // off and unchecks the switch but does not open the settings dialog.
        if (pendingPermissionRequest) {
            pendingPermissionRequest = false; // Reset the flag
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(ActionBarHomeActivity.instance, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                    prefsEditor.putBoolean("sp_show_wod_notification", true).apply();
                    prefsEditor.putBoolean("wod_call_for_first_time",true).apply();
                    categoryTimeLayout.setVisibility(View.VISIBLE);
                    notificationSwitch.setChecked(true);
                    SettingsDialog settingsDialog = new SettingsDialog(this);
                    settingsDialog.schedule();

                } else {

                    prefsEditor.putBoolean("sp_show_wod_notification", false).apply();
                    prefsEditor.putBoolean("wod_call_for_first_time",true).apply();
                    categoryTimeLayout.setVisibility(View.GONE);
                    notificationSwitch.setChecked(false);
                }
            }
        }
    }
    /**
     * Builds a dialog that cannot be dismissed by tapping outside, so the user has to pick one of
     * its buttons. Both buttons are handled by SettingsDialogListener, with 0 for the positive
     * button and 1 for the negative.
     */
    public final void showPermissionRequiredDialog() {
        String msg = labels.get("lblSettingNotificationMsg");
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        // A custom title view gives the centered white text on the title_bg color; the default
        // title cannot be styled this way.
        TextView title = new TextView(this);
        title.setText(labels.get("lblPermissionRequired"));
        title.setPadding(10, 10, 10, 10);
        title.setGravity(Gravity.CENTER);
        title.setBackgroundColor(getResources().getColor(R.color.title_bg));
        title.setTextColor(Color.WHITE);
        title.setTextSize(20);
        alert.setCancelable(false).setCustomTitle(title)
                .setMessage(msg)
                .setPositiveButton(labels.get("lblOpenSetting"), new SettingsDialogListener(this,0))
                .setNegativeButton(labels.get("lblCancelAlert"), new SettingsDialogListener(this,1));

        // The button and message views exist only after show() builds the dialog, so these lookups
        // must come after it. Setting the transformation method to null stops the buttons from
        // transforming their label text.
        Dialog dialog = alert.show();
        Button buttonBackground1 = dialog.findViewById(android.R.id.button1);
        buttonBackground1.setTransformationMethod(null);
        Button buttonBackground2 = dialog.findViewById(android.R.id.button2);
        buttonBackground2.setTransformationMethod(null);
        ((TextView) dialog.findViewById(android.R.id.message)).setGravity(Gravity.CENTER);
        dialog.show();
    }


    @Override
    public final void onStop() {

        super.onStop();

    }
}
