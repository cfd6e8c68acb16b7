/*
 * Shows the login choice screen and sends an already logged-in user straight on to the home
 * screen. onCreate initialises AppUtils and restarts the app when its status is 0. Otherwise it
 * loads labels for the device language, fills the bound views, sets the background alpha for the
 * theme, and either calls navigateToHome or shows the branding. The four option rows share
 * LoginActionClickListener with codes 0 to 3. startLoginFlow runs either a dialog or a sign-in
 * plus timed steps, depending on the login type.
 */
package com.seltavik.ld.lang.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;

import androidx.activity.b_2;
import androidx.databinding.DataBindingUtil;

import com.seltavik.ld.lang.application.GlobalApplication;
import com.seltavik.ld.lang.french.R;

import app.bridge.ProgressHandle;

import billing.BillingResult;
import billing.ActivityCallbacks;

import java.util.HashMap;
import java.util.List;

import app.listeners.LoginActionClickListener;
import app.listeners.LoginProgressRunnable;

import bindings.ActivityLoginBinding;

import locale.LocaleCompat;

import app.util.DatabaseHelper;
import app.util.AppUtils;

public class HomeLoginActivity extends ActionBarWithNavigationActivity implements ActivityCallbacks {

    public static final int DEFAULT_MODE = 0;

    public boolean loginInProgress;
    public HashMap languageStrings;
    public Bundle extras;
    public ActivityLoginBinding binding;
    public boolean clickGuestOnResume = false;
    public boolean isLoadingDetails = false;
    public SharedPreferences prefs;
    public String deviceLanguageCode;


    /**
     * flag true swaps the login options for the skip area; INVISIBLE keeps the hidden views' space
     * in the layout. The divider is GONE when flag is set or loginType is 1; for example, flag
     * false with loginType 2 shows options and divider and hides the skip views.
     */
    public static void setLoginViewsVisibility(HomeLoginActivity activity, boolean flag, int loginType) {
        activity.binding.loginOptionsLayout.setVisibility(flag ? View.INVISIBLE : View.VISIBLE);
        activity.binding.skipLayout.setVisibility(flag ? View.VISIBLE : View.INVISIBLE);
        activity.binding.llSkip.setVisibility(flag ? View.VISIBLE : View.INVISIBLE);
        activity.binding.loginDivider.setVisibility(flag || loginType == 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List purchases) {

    }

    /**
     * A stored screenWidth of 600 or more picks SingleTabActivity, so 720 goes there and 411 goes
     * to HomePhoneActivity; a missing value reads 0. Launch extras are forwarded, or an empty
     * Bundle when there were none, and this screen finishes right after.
     */
    public final void navigateToHome() {
        Intent intent;
        if (prefs.getInt("screenWidth", 0) >= 600) {
            intent = new Intent(ActionBarHomeActivity.instance, SingleTabActivity.class);
        } else {
            intent = new Intent(ActionBarHomeActivity.instance, HomePhoneActivity.class);
        }
        if (extras == null) {
            extras = new Bundle();
        }
        intent.putExtras(extras);
        startActivityForResult(intent, 310);
        finish();
    }

    /**
     * Type 1 opens the login dialog and passes passwordIncorrect on. Every other type starts
     * sign-in and posts three steps on this thread's Handler. By delay they run in this order: the
     * b_2 runnable at 10 ms, step 0 at 30 ms, then step 1 at 50 ms, not in the order they were
     * posted.
     */
    public final void startLoginFlow(int loginType, boolean passwordIncorrect) {

        ProgressHandle progressToken = new ProgressHandle(this, loginType, 4);
        if (loginType == 1) {
            launchLoginDialog(true, true, true, passwordIncorrect, progressToken);
        } else {
            launchSignIn(null, false, progressToken);
            new Handler().postDelayed(new LoginProgressRunnable(progressToken, 0), 30);
            new Handler().postDelayed(new LoginProgressRunnable(progressToken, 1), 50);
            new Handler().postDelayed(new b_2(this, 8), 10);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature must come before any content is set, so it precedes setContentView below.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(null);
        AppUtils.initialize();
        // On status 0 the app is restarted and this screen finishes without loading prefs or
        // binding the layout.
        if (AppUtils.status == 0) {
            AppUtils.restartApp(HomeLoginActivity.this);
            finish();
        } else {
            prefs = getSharedPreferences("com.seltavik.ld.lang.german.myPref",
                    MODE_PRIVATE);
            prefs.edit();
            GlobalApplication.getInstance().currentActivity = null;

            // Uses the first locale of the system configuration, independent of any app-level
            // locale.
            deviceLanguageCode = LocaleCompat.getLocales(Resources.getSystem().getConfiguration()).get(0).getLanguage();
            System.out.println("device language code:- " + deviceLanguageCode);
            String deviceLanguageName = DatabaseHelper.getInstance(HomeLoginActivity.this).getLanguageName(deviceLanguageCode);
            System.out.println("device language name:- " + deviceLanguageName);
            languageStrings = new HashMap();
            String languageDatabaseName;
            // A code of "en", or no name in the database, selects the english labels. Any other
            // name has its spaces removed, so "Simplified Chinese" becomes "SimplifiedChinese".
            if (deviceLanguageName == null || deviceLanguageCode.equalsIgnoreCase("en")) {
                DatabaseHelper diLocalData = DatabaseHelper.getInstance(ActionBarHomeActivity.instance);
                languageDatabaseName = "english";
            } else {
                languageDatabaseName = deviceLanguageName.replace(" ", "");
                DatabaseHelper diLocalData = DatabaseHelper.getInstance(ActionBarHomeActivity.instance);
            }

            languageStrings = DatabaseHelper.loadStrings(languageDatabaseName);
            // The same map object becomes ActionBarHomeActivity.labels, so code reading that field
            // sees these labels.
            ActionBarHomeActivity.labels = languageStrings;

            binding = DataBindingUtil.setContentView(this, R.layout.activity_home_login);
            binding.tvAppMsg.setText((CharSequence) languageStrings.get("lblAppMsg"));

            binding.tvLoginNow.setText((CharSequence) languageStrings.get("lblLoginNow"));
            binding.tvCreateAccount.setText((CharSequence) languageStrings.get("lblCreateAnAccount"));
            binding.tvContinueAsGuest.setText((CharSequence) languageStrings.get("lblContinueAsGuest"));
            binding.tvOr.setText((CharSequence) languageStrings.get("lblOr"));
            binding.tvSkip.setText((CharSequence) languageStrings.get("lblGameSkip"));
            binding.tvQuickList.setText((CharSequence) languageStrings.get("lblQuickListIcon"));
            binding.tvFavourite.setText((CharSequence) languageStrings.get("lblFavouriteIcon"));

            offlineMode = false;


            // set background theme
            if (prefs.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("DARKMODE")) {
                System.out.println("Theme : dark theme");
                binding.ivBackground.setAlpha(0.3f);
            } else if (prefs.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("LIGHTMODE")) {
                System.out.println("Theme : light theme");
                binding.ivBackground.setAlpha(0.4f);
            } else {
                System.out.println("Theme : system default");
                // With the system default, the UI night bits choose 0.3 for dark and 0.4 for
                // light; an undefined night mode leaves the alpha unchanged.
                if ((getApplicationContext().getResources().getConfiguration().uiMode
                        & Configuration.UI_MODE_NIGHT_MASK)
                        == Configuration.UI_MODE_NIGHT_YES) {
                    // device is in dark mode
                    System.out.println("Theme : system default : dark theme");
                    binding.ivBackground.setAlpha(0.3f);
                } else if ((getApplicationContext().getResources().getConfiguration().uiMode
                        & Configuration.UI_MODE_NIGHT_MASK)
                        == Configuration.UI_MODE_NIGHT_NO) {
                    // device is in light mode
                    System.out.println("Theme : system default : light theme");
                    binding.ivBackground.setAlpha(0.4f);
                }
            }


            // Read before the login check so that navigateToHome can forward them.
            extras = getIntent().getExtras();
            if (isLoggedIn()) {
                navigateToHome();
            } else {
                Typeface tfBack = Typeface.createFromAsset(getAssets(), "fonts/" + getString(R.string.font_lingo_text));
                binding.tvLingoDiction.setTypeface(tfBack);
                binding.tvLingoDiction.setText((CharSequence) languageStrings.get("lblLingoDiction"));
                binding.tvAppName.setText(R.string.home_app_name);

                AppUtils.getInstance(this).trackScreen("home_login_page");
            }

            // Each row passes its own code, 0 to 3, to the one listener class; code 2 on the guest
            // row is also what onResume triggers through performClick.
            binding.llLoginNow.setOnClickListener(new LoginActionClickListener(this, 0));
            binding.llCreateAccount.setOnClickListener(new LoginActionClickListener(this, 1));
            binding.llContinueAsGuest.setOnClickListener(new LoginActionClickListener(this, 2));
            binding.llSkip.setOnClickListener(new LoginActionClickListener(this, 3));

        }
    }


    /**
     * When no user is logged in, the caller gets RESULT_OK with IS_TO_APP_EXIT set before the
     * activity closes; this also covers the restart path in onCreate.
     */
    @Override
    public final void finish() {
        if (!isLoggedIn()) {
            Intent data = new Intent();
            data.putExtra("IS_TO_APP_EXIT", true);
            setResult(RESULT_OK, data);
        }
        super.finish();
    }

    /**
     * Ignored with a message while details load. Otherwise the back key is logged as a skip. With
     * a network it becomes startLoginFlow(3, false), which takes the sign-in path because 3 is not
     * 1; offline, the default back handling runs.
     */
    @Override
    public final void onBackPressed() {
        if (!isLoadingDetails) {
            System.out.println("HomeLogin: onBackPressed- applying firebase login skip algo");
            AppUtils.getInstance(this).logEvent("login_behaviour", "login_page_skip", "back key");
            boolean networkConnected = AppUtils.checkInternet(this,true, getResources().getString(R.string.net_error_msg));
            if (networkConnected) {
                startLoginFlow(3, false);
            } else {
                super.onBackPressed();
            }

        } else {
            AppUtils.showMessage(HomeLoginActivity.this, "Getting details, Please wait!");
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // While the flag is set, each resume replays a tap on the guest row.
        if (clickGuestOnResume) {
            binding.llContinueAsGuest.performClick();
        }
    }

    /**
     * Every trim level is logged as a skip from the recent-apps key.
     */
    @Override
    public final void onTrimMemory(int level) {
        super.onTrimMemory(level);
        System.out.println("HomeLogin: onTrimMemory");
        AppUtils.getInstance(this).logEvent("login_behaviour", "login_page_skip", "recent key");
    }
}
