/*
 * Reads the target language id from preferences, derives a name and an in-app product id from it,
 * builds a code-made column of a title, a price line and four buttons, and starts the billing
 * connection. Billing answers arrive through d, which on success posts a price request, and
 * queryInventory passes product details to its CallbackHub. A rewarded video comes back through
 * onRewardedVideoResult, which records the unlock, schedules a job and restarts from the splash
 * screen.
 */
package com.seltavik.ld.lang.activity;

import android.app.AlertDialog;
import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltavik.ld.lang.subscription.ui.NewSubscriptionsActivity;
import com.seltavik.ld.lang.utils.WatchVideoRewardJobService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import app.listeners.SingleLanguageClickListener;
import app.ui.callbacks.CallbackHub;
import app.util.AppUtils;
import app.util.DatabaseHelper;
import j3.ActivityCallbacks;
import j3.BillingClient;
import j3.BillingResult;
import j3.ServiceStateListener;
import j3.SkuDetailsBuilder;
import j3.SkuDetailsRequest;
import lists.SingleItemList;
import u3.RewardVideoCallback;

/**
 * The current target language is locked: unlock it for two days with a rewarded video, buy it
 * (the purchase page, upgradeCallFor 2), or restore an earlier purchase (SingleLanguageClickListener
 * 0 back, 1 video, 2 restore, 3/4 forward to the buttons). The price comes from the billing client
 * (queryInventory). Extras in: upgradeCallFor, fromPage.
 */
public class SingleLanguageBePro extends ActionBarHomeActivity implements RewardVideoCallback, ActivityCallbacks, ServiceStateListener {
    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor editor;
    public HashMap<String, String> labels;
    /** The same map as labels. */
    public HashMap<String, String> messages;
    public String targetLanguageName;
    public String productId;
    /** The same id as productId. */
    public String packageId;
    public boolean isIdPurchased = false;
    public BillingClient billingClient;
    /** The screen itself in its role as the common action-bar screen (messages go through it). */
    public final ActionBarHomeActivity homeActivity = this;
    public CallbackHub inventoryCallback;
    public TextView priceText;
    public Button unlockButton, buyButton, restoreButton, closeButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.initialize();
        // Status 0 triggers a restart and an early return, so the billing client is never created
        // in that case.
        if (AppUtils.status == 0) {
            AppUtils.restartApp(this);
            finish();
            return;
        }
        sharedPreferences = getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        labels = getLabels();
        messages = labels;
        targetLanguageName = DatabaseHelper.getLanguageName(sharedPreferences.getInt("target_language_id", 0));
        // Example: a target language named "Brazilian Portuguese" gives the suffix
        // brazilian_portuguese. Locale.ENGLISH keeps the lowercasing independent of the device
        // locale, and String.valueOf turns a null name into "null" rather than throwing.
        productId = "com.seltavik.ld.lang.convert_target_language_"
                + String.valueOf(targetLanguageName).toLowerCase(Locale.ENGLISH).replace(" ", "_");
        packageId = productId;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(32, 32, 32, 32);
        TextView title = new TextView(this);
        title.setTextSize(22);
        title.setGravity(Gravity.CENTER);
        title.setText(AppUtils.formatName(targetLanguageName));
        root.addView(title);
        priceText = new TextView(this);
        priceText.setGravity(Gravity.CENTER);
        root.addView(priceText);
        unlockButton = addButton(root, labels.get("lblWatchVideo"));
        buyButton = addButton(root, labels.get("lblProceedToPurchase"));
        restoreButton = addButton(root, labels.get("lblRestoreInApp"));
        closeButton = addButton(root, labels.get("lblCancelAlert"));
        setContentView(root);

        closeButton.setOnClickListener(new SingleLanguageClickListener(this, 0));
        unlockButton.setOnClickListener(new SingleLanguageClickListener(this, 1));
        restoreButton.setOnClickListener(new SingleLanguageClickListener(this, 2));
        priceText.setOnClickListener(new SingleLanguageClickListener(this, 4));
        // Buying goes through the shared purchase page with upgradeCallFor 2 and the incoming
        // fromPage; unlike the restart path, this screen stays open underneath.
        buyButton.setOnClickListener(view -> {
            Intent intent = new Intent(this, NewSubscriptionsActivity.class);
            intent.putExtra("upgradeCallFor", 2);
            intent.putExtra("fromPage", getIntent().getStringExtra("fromPage"));
            startActivity(intent);
        });

        billingClient = new BillingClient(this, this);
        billingClient.f(this);
    }

    /**
     * Buttons are appended in call order, so the column reads unlock, buy, restore, close.
     */
    public final Button addButton(LinearLayout parent, String text) {
        Button button = new Button(this);
        button.setText(text);
        parent.addView(button);
        return button;
    }

    /** Billing is connected: the price is asked for (androidx.activity.d_2, default kind). */
    @Override
    public void d(BillingResult billingResult) {
        // Only a result whose a field is 0 posts the follow-up; any other value leaves priceText
        // as it was.
        if (billingResult.a == 0) {
            new Handler().post(new androidx.activity.d_2(this, 29));
        }
    }

    @Override
    public void h() {
    }

    /** Asks the billing client for the in-app products; the answer goes to callback.e. */
    public void queryInventory(ArrayList skus, CallbackHub callback) {
        // One request is sent for each SKU, each wrapped as a single-item product list of type
        // inapp, so callback.e runs once for each answer that arrives. An empty list sends
        // nothing.
        for (Object sku : skus) {
            CallbackHub productList = new CallbackHub(0);
            SkuDetailsBuilder skuBuilder = new SkuDetailsBuilder(0);
            skuBuilder.a = (String) sku;
            skuBuilder.b = "inapp";
            productList.setProductList(new SingleItemList(skuBuilder.a()));
            billingClient.e(new SkuDetailsRequest(productList), (result, details) -> callback.e(result, details));
        }
    }

    public static void showNoInternetAlert(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(ActionBarHomeActivity.getLabels().get("msgInternetErrorAlert"))
                .setPositiveButton(ActionBarHomeActivity.getLabels().get("lblOkAlert"), null)
                .show();
    }

    /**
     * A watched video unlocks the target language for two days: it is recorded, job 1005 is set to
     * end the unlock, and the app starts again with the language.
     */
    @Override
    public void onRewardedVideoResult(boolean watched) {
        // An unwatched video changes nothing.
        if (!watched) {
            return;
        }
        int targetId = sharedPreferences.getInt("target_language_id", 0);
        // Records which language was unlocked and when, in milliseconds since the epoch; commit
        // writes everything synchronously before the restart below.
        editor.putInt("vedio_watch_target_language_id", targetId);
        editor.putLong("last_date_vedio_watch_target_language_id", System.currentTimeMillis());
        editor.putBoolean("to_check_language_unlock_from_ad", true);
        editor.putBoolean("job_schedule_change_target_lang", true);
        editor.putBoolean("VEDIO_WATCH_TRIAL_OVER_CHECKED_SPLASH", false);
        editor.putBoolean("calling_for_target_language", true);
        editor.commit();
        // The language is switched in the database after the preferences are written and before
        // the app restarts.
        DatabaseHelper.setTargetLanguage(this, targetId);
        // 2 × 24 × 60 × 60 × 1000 = 172,800,000 ms; the job may not run earlier than that and must
        // run within a further 120,000 ms.
        long twoDays = 2L * 24 * 60 * 60 * 1000;
        // Reusing job id 1005 replaces any pending job with that id, so watching again restarts
        // the two-day count.
        JobInfo.Builder builder = new JobInfo.Builder(1005, new ComponentName(this, WatchVideoRewardJobService.class));
        builder.setMinimumLatency(twoDays);
        builder.setOverrideDeadline(twoDays + 2 * 60000);
        ((JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE)).schedule(builder.build());
        Intent intent = new Intent(this, SplashActivity.class);
        // CLEAR_TOP with NEW_TASK brings SplashActivity up with the activities above it cleared,
        // so the app starts again with the new language.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /** The rewarded video's controller (ActionBarHomeActivity.adController) is made on first use. */
    public void initAdController() {
        setUpWatchVideo();
    }
}
