/*
 * Shows the purchase screen for two in-app products, with SKUs ending in removeads and ads, and
 * connects it to the billing lifecycle owned by the application. onCreate first checks global app
 * state, then resets some preference flags and sizes the product list from the screen size in dp.
 * It then sets the labels, builds the SubscriptionViewModel and hands it prefs, labels and this
 * activity, computes fallback prices and counts visits for interstitial ads. Last, it attaches the
 * three billing launchers to BillingEventObserver instances. mapPurchasesToItems builds
 * ProductItem rows from billing details, while buildProductList builds the same two rows from the
 * fallback prices. Back press and onDestroy both call restorePreviousLanguage, which writes saved
 * language choices back into the shared preference file.
 */
package com.seltavik.ld.lang.subscription.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.SplashActivity;
import com.seltavik.ld.lang.application.GlobalApplication;
import com.seltavik.ld.lang.french.R;
import com.seltavik.ld.lang.subscription.billing.NewBillingClientLifecycle;

import e3.v_2;

import j3.k_2;
import j3.p_2;
import j3.s_2;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.actions.PendingAction;

import ads.BannerAdsCallbacks;

import app.databinding.ActivityBinding;

import app.listeners.CustomTypefaceSpan;

import app.subscription.AdsRefreshCallback;
import app.subscription.BillingEventObserver;
import app.subscription.PackageListAdapter;
import app.subscription.SubscriptionCallbacks;
import app.subscription.SubscriptionViewModel;

import app.graphics.DrawableUtils;

import app.util.AppUtils;
import app.util.DatabaseHelper;
import app.utils.ProductItem;

public class NewSubscriptionsActivity extends ActionBarHomeActivity implements SubscriptionCallbacks, AdsRefreshCallback, BannerAdsCallbacks, s_2 {
    public static final int DEFAULT_FLAG = 0;
    public ActivityBinding binding;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Visit counter read from for_inapp_interstitial_counter after onCreate has incremented it;
     * onBackPressed compares it against 3.
     */
    public int interstitialCount;
    /**
     * Set in onCreate to fallback strings built from the stored currency price;
     * mapPurchasesToItems overwrites them with the price taken from billing details.
     */
    public String removeAdsPrice, adsFreePrice;
    /**
     * Value of the fromPage intent extra; restorePreviousLanguage compares it with the
     * dialog_sub_expire string to decide whether to relaunch SplashActivity.
     */
    public String fromPage;
    public NewBillingClientLifecycle billingLifecycle;
    public PackageListAdapter async;

    public SubscriptionViewModel viewModel;

    /**
     * Implements f from s_2 with an empty body, so the k_2 result and the list it receives are
     * ignored here.
     */
    @Override
    public final void f(k_2 billingResult, List list) {

    }

    /**
     * Purchase state is refreshed through AppUtils before the view model rechecks, so the check
     * sees the updated state.
     */
    @Override
    public final void reloadSubscriptions() {
        AppUtils.getInstance().refreshPurchaseState(this);
        viewModel.checkCurrentSubscriptionStatus();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When status is still 0 after restoring static state, the app is restarted and this
        // screen closes at once. The early return skips all setup, so binding and viewModel stay
        // null.
        AppUtils.restoreStaticState();
        if (AppUtils.status == 0) {
            AppUtils.restartApp(this);
            this.finish();
            return;
        } else {
            try {
                AppUtils.getInstance(this).trackScreen("premium_page");
            } catch (Exception e) {

                e.printStackTrace();
            }
            // Every preference read and write in this class uses this same named file, including
            // the previous-language values in restorePreviousLanguage.
            this.prefs = this.getApplicationContext().getSharedPreferences("com.seltavik.ld.lang.german.myPref", MODE_PRIVATE);
            this.prefsEditor = prefs.edit();
            // Each flag is written only if it differs from the wanted value: IS_CHANGE_TARGET_LANG
            // is cleared and go_for_purchase is set to true on entry.
            if (prefs.getBoolean("IS_CHANGE_TARGET_LANG", false)) {
                this.prefsEditor.putBoolean("IS_CHANGE_TARGET_LANG", false).apply();
            }
            if (!prefs.getBoolean("go_for_purchase", true)) {
                this.prefsEditor.putBoolean("go_for_purchase", true).apply();
            }
            labels = ActionBarHomeActivity.getLabels();

            this.fromPage = this.getIntent().getStringExtra("fromPage");
            System.out.println("check GET_PURCHASED_INAPP_BILLING_CLIENT NewSubscriptionsActivity :- "+prefs.getBoolean("get_purchased_inapp_billing_client", false));

        }

        binding = DataBindingUtil.setContentView(this, R.layout.temp_new_sub_activity_upgrade_language);

        // Both sizes are converted to dp so the buckets below do not depend on density. Example:
        // 1080x2200 px at density 2.75 gives about 392.7 dp wide and 800 dp high.
        DisplayMetrics displayMetrics = instance.getResources().getDisplayMetrics();
        float waitingDP = displayMetrics.heightPixels / displayMetrics.density;
        System.out.println("width of display :- "+ waitingDP);
        float deviceWidth = displayMetrics.widthPixels / displayMetrics.density;
        System.out.println("width of display :- "+ deviceWidth);

        // Screens narrower than 600 dp use the first table of list heights; wider screens use the
        // second, which is the same or smaller in each bucket. Each chosen dp height is turned
        // back into pixels with rounding. Example: 800 dp high at density 2.75 falls in the
        // 750–850 bucket, giving 400*2.75+0.5 = 1100.5, cast to 1100 px.
        if(deviceWidth<600){


            if(1050<waitingDP){
                binding.productListView.getLayoutParams().height = (int) (600 * displayMetrics.density + 0.5f);
            }
            else if(950<waitingDP && waitingDP<1050){
                binding.productListView.getLayoutParams().height = (int) (480 * displayMetrics.density + 0.5f);
            }else if(850<waitingDP && waitingDP<950){
                binding.productListView.getLayoutParams().height = (int) (450 * displayMetrics.density + 0.5f);
            }else if(750<waitingDP && waitingDP<850){
                binding.productListView.getLayoutParams().height = (int) (400 * displayMetrics.density + 0.5f);
            }else if(700<waitingDP && waitingDP<750){
            binding.productListView.getLayoutParams().height = (int) (350 * displayMetrics.density + 0.5f);
        }else if(650<waitingDP && waitingDP<700){
            binding.productListView.getLayoutParams().height = (int) (280 * displayMetrics.density + 0.5f);
        }else if(600<waitingDP && waitingDP<650){
            binding.productListView.getLayoutParams().height = (int) (230 * displayMetrics.density + 0.5f);
        }else if(500<waitingDP && waitingDP<600){
            binding.productListView.getLayoutParams().height = (int) (200 * displayMetrics.density + 0.5f);
        }
        else if(waitingDP<500){
            binding.productListView.getLayoutParams().height = (int) (150 * displayMetrics.density + 0.5f);
        }


        }else{

            if(1050<waitingDP){
                binding.productListView.getLayoutParams().height = (int) (550 * displayMetrics.density + 0.5f);
            }
            else if(950<waitingDP && waitingDP<1050){
                binding.productListView.getLayoutParams().height = (int) (450 * displayMetrics.density + 0.5f);
            }
            else if(850<waitingDP && waitingDP<950){
                binding.productListView.getLayoutParams().height = (int) (400 * displayMetrics.density + 0.5f);
            }else if(750<waitingDP && waitingDP<850){
                binding.productListView.getLayoutParams().height = (int) (350 * displayMetrics.density + 0.5f);
            }else if(700<waitingDP && waitingDP<750){
                binding.productListView.getLayoutParams().height = (int) (300 * displayMetrics.density + 0.5f);
            }else if(650<waitingDP && waitingDP<700){
                binding.productListView.getLayoutParams().height = (int) (280 * displayMetrics.density + 0.5f);
            }else if(600<waitingDP && waitingDP<650){
                binding.productListView.getLayoutParams().height = (int) (230 * displayMetrics.density + 0.5f);
            }else if(500<waitingDP && waitingDP<600){
                binding.productListView.getLayoutParams().height = (int) (200 * displayMetrics.density + 0.5f);
            }
            else if(waitingDP<500){
                binding.productListView.getLayoutParams().height = (int) (150 * displayMetrics.density + 0.5f);
            }
        }

        //handle loader and ui components
        setLoadingState(true);

        if(prefs.getInt("base_language_id", 0) == 54) {
            // getDimension already returns pixels, so the size is applied in COMPLEX_UNIT_PX to
            // avoid scaling it a second time.
            binding.restoreText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.txtsize5));
        }

        binding.restoreText.setText(labels.get("lblRestoreInApp"));
        binding.oneTimePurchaseTitle.setText(labels.get("lblOneTimePurchaseTitle"));
        binding.subscriptionTitle.setText(labels.get("lblSubscriptionTitle"));
        binding.monthText.setText(labels.get("lblMonth"));
        binding.beProButton.setText(labels.get("lblBePro"));
        binding.fullAppTitle.setText(labels.get("lblFullAppInappTitle"));
        binding.purchasedText.setText(labels.get("lblPurchased"));

        binding.monthlySubscriptionLayout.setBackground(DrawableUtils.getDrawable(this, R.drawable.monthly_subscription_bg));
        binding.beProButton.setBackground(DrawableUtils.getDrawable(this, R.drawable.bepro_button));
        binding.loaderLayout.setBackground(DrawableUtils.getDrawable(this, R.drawable.bg_transparent));

        // The button text set above is replaced by a span covering the whole label in the chosen
        // typeface. Note that this branch reads AppUtils.baseLanguageId, while the text-size check
        // above reads base_language_id from prefs.
        if (prefs.getBoolean("to_check_ttf_for_base",false)){
            Typeface tf = null;
            if (AppUtils.baseLanguageId == 45) {
                tf = Typeface.createFromAsset(getAssets(), getString(R.string.TTF_Punjabi));
            }else if (AppUtils.baseLanguageId == 37){
                tf = Typeface.createFromAsset(getAssets(), getString(R.string.TTF_Oriya));
            } else {
                tf = Typeface.DEFAULT;
            }
            SpannableStringBuilder SS = new SpannableStringBuilder(labels.get("lblBePro"));
            SS.setSpan (new CustomTypefaceSpan(tf), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            binding.beProButton.setText(SS);
        }
        setSupportActionBar(binding.toolbar);
        // requireNonNull makes a missing action bar fail right here rather than at a later call.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        binding.toolbarTitle.setText(AppUtils.formatHtml(labels.get("lblBePro")));
        binding.restoreText.setSelected(true);
        binding.hiddenLayout.setVisibility(View.GONE);

        // The instance returned by q is cast to SubscriptionViewModel and bound to the layout,
        // then given the prefs, a fresh editor, this activity, the labels and fromPage before the
        // adapter is built on it.
        viewModel = (SubscriptionViewModel) new v_2(this).q(SubscriptionViewModel.class);
        binding.setViewModel(viewModel);
        fromPage=this.getIntent().getStringExtra("fromPage");
        viewModel.prefs = prefs;
        viewModel.context = this;
        viewModel.prefsEditor = prefs.edit();
        viewModel.activity = this;
        viewModel.labels = labels;
        viewModel.fromPage = fromPage;
        async = new PackageListAdapter(viewModel, this);
        // The target language name is normalised for the view model, for example "Modern Greek"
        // becomes "modern_greek". When the database returns null, "urdu" is used instead.
        String languageName = DatabaseHelper.getInstance(this).getLanguageName(prefs.getInt("target_language_id", 0));
        viewModel.targetLanguage = languageName;
        if (languageName != null) {
            viewModel.targetLanguage = languageName.toLowerCase().trim();
            if (viewModel.targetLanguage.contains(" ")) {
                viewModel.targetLanguage = viewModel.targetLanguage.replaceAll(" ", "_");
            }
        } else {
            viewModel.targetLanguage = "urdu";
        }
        viewModel.prefsEditor.putInt("all_languages_count", viewModel.subscriptionTypes.size()).apply();
        float currencyPrice = prefs.getFloat("currencyPrice", 0.00F);
        String currencySymbol = prefs.getString("currencySymbol", "");
        // A stored price of zero or less, including the 0.00 default, falls back to 1.00 and "$".
        if (currencyPrice <= 0.0){
            currencyPrice = 1.00F;
            currencySymbol = "$";
        }
        // "###.##" keeps at most two decimals and drops trailing zeros. With the 1.00 fallback the
        // prices become "$2.49" and "$1.49"; with 2.00 they become 4.98 and 2.98.
        NumberFormat format = new DecimalFormat("###.##");
        removeAdsPrice = currencySymbol+""+format.format(currencyPrice * 2.49);
        adsFreePrice = currencySymbol+""+format.format(currencyPrice * 1.49);

        // The counter is incremented on each visit and then read back; apply() updates the
        // in-memory prefs immediately, so the re-read sees the new value. Example: stored 2
        // becomes 3, which reaches the threshold and loads an interstitial when the network is
        // available.
        interstitialCount = prefs.getInt("for_inapp_interstitial_counter", 0);
        prefsEditor.putInt("for_inapp_interstitial_counter", interstitialCount+1).apply();
        interstitialCount = prefs.getInt("for_inapp_interstitial_counter", 0);
        if(AppUtils.isNetworkAvailable(this)){
            if (interstitialCount>=3){
                loadInterstitialAd();
                System.out.println("Interstitial :call for load interstitial ads on null");
            }else {
                System.out.println("Interstitial : Interstitialcounter :- "+interstitialCount);
            }
        }

        // setup billing
        billingLifecycle = ((GlobalApplication) getApplication()).getBillingLifecycle();

        billingLifecycle.subscriptionViewModel = viewModel;

        getLifecycle().addObserver(billingLifecycle);

        // Each launcher gets its own BillingEventObserver, built with 0 for the single product, 1
        // for the subscription and 2 for restore.
        viewModel.singleProductLauncher.e(this, new BillingEventObserver(this,0));
        viewModel.subscriptionLauncher.e(this, new BillingEventObserver(this,1));
        viewModel.restoreLauncher.e(this, new BillingEventObserver(this,2));
    }

    /**
     * Only the two known SKUs produce rows; any other SKU is logged and skipped. Each row's price
     * comes from field a of i.a(), which is also stored in the matching price field, and
     * requireNonNull throws if i.a() returns null.
     */
    public final ArrayList<ProductItem> mapPurchasesToItems(List<p_2> inapp) {
        ArrayList<ProductItem> mv = new ArrayList<>();
        for (p_2 i: inapp) {
            Log.i("NewSubscriptions","Found sku: "+i);
            String sku = i.c;
            System.out.println("sku: " + sku);
            if ("com.seltavik.ld.lang.removeads".equals(sku)) {
                removeAdsPrice = Objects.requireNonNull(i.a()).a;
                mv.add(new ProductItem("com.seltavik.ld.lang.removeads", "com.seltavik.ld.lang.removeads",  labels.get("lblFullAppInappTitle"),
                        labels.get("lblWordsInappMsg"), removeAdsPrice,i));
            }
            else if ("com.seltavik.ld.lang.ads".equals(sku)) {
                adsFreePrice = Objects.requireNonNull(i.a()).a;
                mv.add(new ProductItem("com.seltavik.ld.lang.ads", "com.seltavik.ld.lang.ads",  labels.get("lblAdsFreeTitle"),
                        labels.get("lblAdsFreeMsg"), adsFreePrice,i));
            }
        }

        // Sort the list based on SKU orderIndex
        for (int o = 0; o < mv.size(); o++) {
            if ("com.seltavik.ld.lang.removeads".equals(mv.get(o).sku)) {
                if (o != 0) {
                    ProductItem temp = mv.get(o);
                    mv.set(o, mv.get(0));
                    mv.set(0, temp);
                }
            }else if ("com.seltavik.ld.lang.ads".equals(mv.get(o).sku)) {
                if (o != 1) {
                    ProductItem temp = mv.get(o);
                    mv.set(o, mv.get(1));
                    mv.set(1, temp);
                }
            }
        }

        return mv;
    }

    /**
     * Builds the same two rows as mapPurchasesToItems, but from the current price strings and with
     * null in place of billing details, so the list can be shown before billing data arrives.
     */
    public final ArrayList<ProductItem> buildProductList() {
        ArrayList<ProductItem> mv = new ArrayList<>();
        mv.add(new ProductItem("com.seltavik.ld.lang.removeads", "com.seltavik.ld.lang.removeads", labels.get("lblFullAppInappTitle"),
                labels.get("lblWordsInappMsg"), removeAdsPrice,null));
        mv.add(new ProductItem("com.seltavik.ld.lang.ads", "com.seltavik.ld.lang.ads",  labels.get("lblAdsFreeTitle"),
                labels.get("lblAdsFreeMsg"), adsFreePrice,null));
        return mv;
    }

    /**
     * Starts SplashActivity with NEW_TASK and SINGLE_TOP, then closes this screen.
     */
    public final void returnToSplash() {
        Intent Data = new Intent().setClass(NewSubscriptionsActivity.this, SplashActivity.class);
        Data.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(Data);
        finish();
    }

    /**
     * Writes go through the editor the caller passes in, while old values are read from the same
     * named preference file. callFromSetting is always cleared here.
     */
    public final void restorePreviousLanguage(SharedPreferences.Editor prefsEditor) {
        //for coming back to previous selected languages
        SharedPreferences previousLanguagesPref = this.getApplicationContext().getSharedPreferences("com.seltavik.ld.lang.german.myPref", MODE_PRIVATE);
        callFromSetting = false;
        // If the inherited targetLanguageSwitched flag is set, it is cleared and the saved target
        // name and id are restored, with calling_for_target_language set to true.
        if(targetLanguageSwitched) {
            targetLanguageSwitched = false;
            prefsEditor.putString("target_language_name", previousLanguagesPref.getString("previous_selected_target_language", ""));
            prefsEditor.putInt("target_language_id", previousLanguagesPref.getInt("previous_selected_target_language_id", 0));
            prefsEditor.putBoolean("calling_for_target_language", true);
            prefsEditor.apply();
        }

        // A pending base-language change is undone: the flag is cleared, the saved name, id and
        // translation name are restored, the event is logged, and the database base language is
        // reset and its language data updated.
        if(previousLanguagesPref.getBoolean("IS_CHANGE_BASE_LANG",false)) {
            prefsEditor.putBoolean("IS_CHANGE_BASE_LANG", false);
            prefsEditor.putString("base_language_name", previousLanguagesPref.getString("previous_selected_base_language", null));
            prefsEditor.putInt("base_language_id", previousLanguagesPref.getInt("previous_selected_base_language_id", 0));
            prefsEditor.putBoolean("calling for base language", true);
            prefsEditor.putString("base_language_translation_name", previousLanguagesPref.getString("previous_selected_base_language_name_translation", null));
            prefsEditor.apply();

            AppUtils.getInstance(instance).logEvent("language_selection", "Current_Base_Language", previousLanguagesPref.getString("previous_selected_base_language", null));

            DatabaseHelper.getInstance(instance).setBaseLanguage(instance, previousLanguagesPref.getInt("previous_selected_base_language_id", 0));
            DatabaseHelper.getInstance(instance).updateLanguageData(instance, "");
            Log.i("NewSubscriptions", "previous target : " + (previousLanguagesPref.getString("target_language_name", "")));
        }
        System.out.println("splash call from back method."+fromPage);
        // Arriving from the subscription-expired dialog sends the user back to SplashActivity,
        // with the same flags as returnToSplash but without finishing here.
        if (fromPage.equalsIgnoreCase(getString(R.string.dialog_sub_expire))) {
            System.out.println("splash call from back method.");
            Intent Data = new Intent().setClass(NewSubscriptionsActivity.this, SplashActivity.class);
            Data.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(Data);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The restore is skipped while viewModel.isLoadingPurchases is true, and also when
        // viewModel is null because onCreate returned early.
        SharedPreferences previousSharedPref = this.getApplicationContext().getSharedPreferences("com.seltavik.ld.lang.german.myPref", MODE_PRIVATE);
        SharedPreferences.Editor previousPrefsEditor = previousSharedPref.edit();
        System.out.println("splash call from onDestroy."+fromPage);
        if (viewModel != null && !viewModel.isLoadingPurchases) {
            restorePreviousLanguage(previousPrefsEditor);
        }
        Log.d("NewSubscriptions","call for purchase on destroy");
    }

    @Override
    public final void onStart() {
        // Registers this screen as the application's current activity before the superclass start
        // runs.
        GlobalApplication.getInstance().currentActivity = this;
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    /**
     * true shows the loader and progress bar and hides the list, content and footer; false does
     * the reverse.
     */
    public final void setLoadingState(boolean loading) {
        if (loading) {
            binding.loaderLayout.setVisibility(View.VISIBLE);
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.productListView.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.GONE);
            binding.footerLayout.setVisibility(View.GONE);
        } else {
            binding.loaderLayout.setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.GONE);
            binding.productListView.setVisibility(View.VISIBLE);
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.footerLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void refreshBannerAds() {
        System.out.println("RefreshShowingOfBannerAds call refreshBannerAdsLoad from NewSubscriptionsActivity");
        // UI work is posted to the main thread because this callback may be called from elsewhere;
        // the b_2 runnable is built with this activity and 11.
        runOnUiThread(new androidx.activity.b_2(this, 11));
    }

    @Override
    public final void onBackPressed() {
        SharedPreferences.Editor prefsEditor = prefs.edit();
        Log.d("NewSubscriptions", "call for purchase onBackPress");
            if (AppUtils.isNetworkAvailable(this)) {
                // An interstitial is shown only when the network is available, remove-ads is not
                // recorded as bought, the visit counter is at least 3 and subs_for_global_package
                // is false. In that branch this method neither restores the language nor finishes;
                // if showing throws, the error is printed and the screen stays open.
                if (!prefs.getBoolean("to_check_remove_ads_inapp", false) && interstitialCount >= 3 && !prefs.getBoolean("subs_for_global_package", false)) {
                    try {
                        showInterstitialAd(new PendingAction(2,this, prefsEditor));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Every other case restores the previous language before finishing, so the
                    // choice is not left half-changed.
                    restorePreviousLanguage(prefsEditor);
                    this.finish();
                }
            } else {
            restorePreviousLanguage(prefsEditor);
                this.finish();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // onPause and onResume only log callFromSetting, which restorePreviousLanguage resets to
        // false.
        System.out.println("value of = " + callFromSetting);
    }

    @Override
    public final void onResume() {
        Log.d("NewSubscriptions","call for purchase resume");
        super.onResume();
        Log.i("NewSubscriptions", "value of call from setting = " + callFromSetting);

    }
}
