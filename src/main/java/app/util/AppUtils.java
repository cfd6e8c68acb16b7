/*
 * The app's shared static helpers. getInstance(Context) sets appContext and database; prefs(),
 * labels and every table helper depend on those, so it has to run first. Category, favourite,
 * subscription and in-app rows live in the shared database, mostly scoped by the db_name
 * preference. Purchase changes write flags to the PREFS file and then call refreshBannerAds on
 * every live listener that addListener kept, held weakly. Cloud restore, migration and upload work
 * asynchronously and report back through the callbacks passed in.
 */
package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.android.billingclient.api.Purchase;
import com.seltavik.ld.lang.activity.SplashActivity;
import com.seltavik.ld.lang.activity.WordsActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import ads.BannerAdsCallbacks;
import app.model.WordEntry;
import app.update.SubscriptionChecker;
import model.SubscriptionDetail;

/**
 * The app's static hub: the start-state gate, the chosen languages, UI labels, user categories,
 * favourites, network checks, messages, analytics forwarding, purchases kept in the user tables,
 * and downloads. One instance serves every getInstance call.
 */
public class AppUtils {
    /**
     * The same file name is used directly by the quiz and subscription classes, so they all share
     * one set of preferences.
     */
    public static final String PREFS = "com.seltavik.ld.lang.german.myPref";

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static AppUtils instance;
    /**
     * Set by getInstance(Context). prefs(), logEvent and restoreStaticState all depend on it.
     */
    public static Context appContext;
    /** The open database that holds the content and the user tables (opened by DatabaseHelper). */
    public static SQLiteDatabase database;

    /** 1 once the start has opened the content and loaded the chosen languages, else 0. */
    public static int status;

    public static String baseLanguage;
    public static String targetLanguage;
    public static int baseLanguageId;
    public static int targetLanguageId;
    public static boolean isCustomFont;
    public static int selectedFontId;
    public static boolean audioPlaybackDisabled;
    public static String audioMissingMessage;
    public static Dialog purchaseDialog;
    /** The asset-pack load listener slot: the app needs no result from the pack load. */
    public static final Object SHARED = new Object();

    private static final ArrayList<WeakReference<BannerAdsCallbacks>> adListeners = new ArrayList<>();

    /**
     * Creates the instance only; the static state is filled by the Context overload.
     */
    public static AppUtils getInstance() {
        if (instance == null) {
            instance = new AppUtils();
        }
        return instance;
    }

    /** The singleton; also opens the database and loads the chosen languages. */
    public static AppUtils getInstance(Context context) {
        // A null context skips all setup and only returns the singleton. The application context
        // is kept in preference to the one passed in, when it exists.
        if (context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            DatabaseHelper.getInstance(appContext);
            database = DatabaseHelper.database;
            // The languages are loaded only when one of them is missing, so later calls do not
            // reload them.
            if (baseLanguage == null || targetLanguage == null) {
                DatabaseHelper.updateLanguageData(appContext, "");
            }
        }
        return getInstance();
    }

    /**
     * Needs appContext, so getInstance(Context) must have run first; while appContext is null this
     * call throws NullPointerException.
     */
    private static SharedPreferences prefs() {
        return appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    // ---- start-state gate ----

    /**
     * Sets status from what the start left behind in this process: the content unpacked and
     * open (DatabaseHelper.createDatabase) and both languages loaded.
     */
    public static void initialize() {
        // All five conditions must hold; for example, an open database with targetLanguage still
        // null gives status 0.
        boolean started = DatabaseHelper.prepared && database != null && database.isOpen()
                && baseLanguage != null && targetLanguage != null;
        status = started ? 1 : 0;
    }

    /** Starts the app again at the splash screen, which prepares the content and languages. */
    public static void restartApp(Activity activity) {
        Intent intent = new Intent(activity, SplashActivity.class);
        // Starting from a new, cleared task leaves the splash screen as the only activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /** Reloads the language statics from the stored choice. */
    public static void restoreStaticState() {
        // Does nothing before getInstance(Context) has set appContext.
        if (appContext != null) {
            DatabaseHelper.updateLanguageData(appContext, "");
        }
    }

    /** Shows the screens' resources in the language of the code ("es-ES"). */
    public static void applyLanguage(Context context, String languageCode) {
        // A null context or code leaves the configuration unchanged.
        if (context == null || languageCode == null) {
            return;
        }
        // Works on a copy of the current configuration and writes it back to the same resources.
        android.content.res.Configuration config = new android.content.res.Configuration(context.getResources().getConfiguration());
        config.setLocale(Locale.forLanguageTag(languageCode));
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
    }

    // ---- analytics ----

    public static void logEvent(String event) {
        logEvent(event, null, null);
    }

    /** Forwards the event to the analytics stand-in. */
    public static void logEvent(String category, String action, String label) {
        // Events logged before appContext is set are dropped. A null action or label is left out
        // of the bundle.
        if (appContext != null) {
            android.os.Bundle bundle = new android.os.Bundle();
            if (action != null) {
                bundle.putString("action", action);
            }
            if (label != null) {
                bundle.putString("label", label);
            }
            com.google.firebase.analytics.FirebaseAnalytics.getInstance(appContext).logEvent(category, bundle);
        }
    }

    public static void trackScreen(String screenName) {
        logEvent("screen_view", screenName, null);
    }

    public static void updateUserData(Map data) {
        // The whole map is sent as its toString text in the action field.
        logEvent("user_data", data == null ? null : data.toString(), null);
    }

    // ---- network ----

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service or no active network counts as offline.
        if (cm == null || cm.getActiveNetworkInfo() == null) {
            return false;
        }
        return cm.getActiveNetworkInfo().isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        return hasTransport(context, NetworkCapabilities.TRANSPORT_WIFI);
    }

    public static boolean isMobileConnected(Context context) {
        return hasTransport(context, NetworkCapabilities.TRANSPORT_CELLULAR);
    }

    private static boolean hasTransport(Context context, int transport) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        // Checks the capabilities of the active network only; no network, or no capabilities,
        // gives false.
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        return caps != null && caps.hasTransport(transport);
    }

    /** True when online; when offline and showAlert is true, shows message. */
    public static boolean checkInternet(Context context, Boolean showAlert, String message) {
        boolean online = isNetworkAvailable(context);
        // A null showAlert counts as false; the online result is returned either way.
        if (!online && showAlert != null && showAlert) {
            showAlert(context, message);
        }
        return online;
    }

    // ---- messages ----

    public static void showMessage(Context context, String message) {
        // A call from another thread posts itself to the main looper, so the toast is always
        // created on the main thread.
        if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> showMessage(context, message));
            return;
        }
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /** An OK dialog on an activity; a toast on any other context. */
    public static void showAlert(Context context, String message) {
        // A context that is not an activity, or one that is finishing, gets a toast instead of a
        // dialog.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            showMessage(context, message);
            return;
        }
        HashMap<String, String> labels = loadLabels(null);
        // Uses the plain text "OK" when the label is missing.
        String ok = labels.get("lblOkAlert");
        new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton(ok != null ? ok : "OK", null).show();
    }

    /** Tells that the voice clips of the language are missing and offers to download them. */
    public static void showAudioMissingDialog(Context context, String languageName) {
        HashMap<String, String> labels = loadLabels(null);
        // A message set in audioMissingMessage takes the place of the label.
        String message = audioMissingMessage != null ? audioMissingMessage : labels.get("msgAudioNotFound");
        if (!(context instanceof Activity) || ((Activity) context).isFinishing() || languageName == null) {
            showMessage(context, message);
            return;
        }
        // The language name is appended in display form; for example, "FRENCH" becomes "(French)".
        new AlertDialog.Builder(context).setMessage(message + " (" + formatName(languageName) + ")")
                .setPositiveButton(labels.get("lblUpdate"), (d, w) -> {
                    // Without a connection this shows the internet alert and starts nothing.
                    // Otherwise the download service gets the language name in lower case, for
                    // example "french".
                    if (checkInternet(context, Boolean.TRUE, labels.get("msgInternetErrorAlert"))) {
                        Intent intent = new Intent(context, com.seltavik.ld.lang.activity.DownloadPackageService.class);
                        intent.putExtra("productId", languageName.toLowerCase(Locale.ENGLISH));
                        intent.putExtra("isImage", false);
                        intent.putExtra("isUpdateOrOriginal", false);
                        context.startService(intent);
                    }
                })
                .setNegativeButton(labels.get("lblLater"), null).show();
    }

    // ---- views ----

    public static void disableViews(View view) {
        setEnabled(view, false);
    }

    public static void enableViews(View view) {
        setEnabled(view, true);
    }

    /**
     * Walks the whole view tree recursively, setting each view and then its children; a null view
     * stops the walk.
     */
    private static void setEnabled(View view, boolean enabled) {
        if (view == null) {
            return;
        }
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setEnabled(group.getChildAt(i), enabled);
            }
        }
    }

    /** Game clocks stopped between two questions (or by pause): their next tick is held back. */
    private static final Set<Object> stoppedTimers = Collections.synchronizedSet(new HashSet<>());

    public static void stopTimer(Object timer) {
        if (timer != null) {
            stoppedTimers.add(timer);
        }
    }

    public static void startTimer(Object timer) {
        // Removes any pending mark, so the next timerRuns call returns true.
        stoppedTimers.remove(timer);
    }

    /** For a clock's tick: false once after stopTimer, so the clock stands still until the next question. */
    public static boolean timerRuns(Object timer) {
        // remove returns true only when a mark was present, so each stopTimer holds back exactly
        // one tick. For example, stopTimer(t) then two ticks give false, then true.
        return !stoppedTimers.remove(timer);
    }

    public static void showWordComplete(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            // Fades to full opacity over 300 ms from whatever alpha the view has.
            view.animate().alpha(1f).setDuration(300).start();
        }
    }

    public static void showWrongFeedback(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            // Starts fully opaque and fades to invisible over 600 ms, but the view stays VISIBLE.
            view.setAlpha(1f);
            view.animate().alpha(0f).setDuration(600).start();
        }
    }

    public static void resetOptions(TextView[] options) {
        // A null array does nothing, and null entries are skipped.
        if (options == null) {
            return;
        }
        for (TextView option : options) {
            if (option != null) {
                option.setEnabled(true);
                option.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Turbo-play controls for a start or stop: they stay shown (they hold the play / stop toggle),
     * and the toggle keeps the state its tap gave it (stopPlayback unchecks it itself).
     */
    public static void updateControls(LinearLayout controls, ToggleButton toggle) {
        if (controls != null) {
            controls.setVisibility(View.VISIBLE);
        }
    }

    // ---- text ----

    /** "FRENCH" or "french" gives "French". */
    public static String formatName(String text) {
        // Null and empty text come back unchanged; "mIXed" gives "Mixed".
        if (text == null || text.isEmpty()) {
            return text;
        }
        String lower = text.toLowerCase(Locale.ENGLISH);
        return lower.substring(0, 1).toUpperCase(Locale.ENGLISH) + lower.substring(1);
    }

    public static CharSequence formatHtml(String html) {
        // Null input becomes an empty string before parsing.
        return Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
    }

    public static boolean isNullOrEmpty(String text) {
        // Blank text and the literal text "null" in any case also count as empty.
        return text == null || text.trim().isEmpty() || text.equalsIgnoreCase("null");
    }

    // ---- device ----

    public static boolean isDeviceRooted(Context context) {
        String[] paths = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk"};
        // Returns true as soon as one of the listed paths exists; otherwise checks the build tags.
        for (String path : paths) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return Build.TAGS != null && Build.TAGS.contains("test-keys");
    }

    public static boolean isEmulator(Context context) {
        // Any one of the build fields matching is enough to return true.
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("robolectric")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || Build.PRODUCT.contains("sdk") || "robolectric".equals(Build.HARDWARE);
    }

    public static boolean isWordsActivity(Context context) {
        return context instanceof WordsActivity;
    }

    // ---- rater and dates ----

    /** Today's day number since the epoch in local time. */
    public static Long getCurrentDay() {
        Calendar calendar = Calendar.getInstance();
        // Adding the zone offset makes the day change at local midnight. For example, with a +2
        // hour offset at 23:00 UTC, the extra 7,200,000 ms already gives the next day's number
        // (86,400,000 ms per day).
        long offset = calendar.getTimeZone().getOffset(calendar.getTimeInMillis());
        return (calendar.getTimeInMillis() + offset) / 86400000L;
    }

    /** Asks for a rating once per "show_appriater" turn; "Later" asks again next time. */
    public static void showAppRater(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // Nothing is shown when this turn is used up, the user declined for good, or the activity
        // is closing.
        if (!prefs.getBoolean("show_appriater", true) || prefs.getBoolean("dontShowAgain", false) || activity.isFinishing()) {
            return;
        }
        // The turn is used up before the dialog appears; registerPurchase turns it on again after
        // each purchase.
        prefs.edit().putBoolean("show_appriater", false).apply();
        new AlertDialog.Builder(activity)
                .setMessage(loadLabels(null).get("lblRateAppMsg"))
                .setPositiveButton(loadLabels(null).get("lblOkAlert"), (d, w) -> {
                    // Accepting stops all later prompts. If no app can open the store page, the
                    // exception is only printed.
                    prefs.edit().putBoolean("dontShowAgain", true).apply();
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                android.net.Uri.parse("market://details?id=" + activity.getPackageName())));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                })
                .setNegativeButton(loadLabels(null).get("lblLater"), null).show();
    }

    // ---- ads and purchases ----

    /** Registers a screen whose banner is refreshed when the purchase state changes. */
    public void addListener(BannerAdsCallbacks listener) {
        // Drops listeners that have been garbage collected and returns early on an equal listener,
        // so each screen is kept only once.
        Iterator<WeakReference<BannerAdsCallbacks>> it = adListeners.iterator();
        while (it.hasNext()) {
            BannerAdsCallbacks known = it.next().get();
            if (known == null) {
                it.remove();
            } else if (Objects.equals(known, listener)) {
                return;
            }
        }
        adListeners.add(new WeakReference<>(listener));
    }

    private static void notifyAdListeners() {
        // Loops over a copy because dead or destroyed entries are removed from adListeners inside
        // the loop.
        for (WeakReference<BannerAdsCallbacks> ref : new ArrayList<>(adListeners)) {
            BannerAdsCallbacks listener = ref.get();
            if (listener == null || (listener instanceof Activity && ((Activity) listener).isDestroyed())) {
                adListeners.remove(ref);
                continue;
            }
            listener.refreshBannerAds();
        }
    }

    public void refreshPurchaseState(Activity activity) {
        // Only refreshes the registered banners; the activity argument is not read.
        notifyAdListeners();
    }

    /** Applies the stored subscription row: expiry locks the benefits and asks to renew. */
    public static void checkSubIsExpireOrNot(Activity activity) {
        // Makes sure the database is set; with no subscription row nothing more happens.
        getInstance(activity);
        if (!isSubscriptionTableEmpty()) {
            new SubscriptionChecker(activity).onSaveSuccess();
        }
    }

    public static boolean isSubscriptionTableEmpty() {
        return count("select count(*) from subscription_detail", null) == 0;
    }

    public static boolean isFirstPurchase() {
        return isSubscriptionTableEmpty();
    }

    public static SubscriptionDetail getSubscriptionDetail() {
        SubscriptionDetail detail = null;
        // Takes the row with the latest expiry. Only product, expiry and plan are read, and the
        // result is null when the table is empty.
        Cursor cursor = database.rawQuery("select product_id, purchase_token, order_id, purchase_time, expire_time, plan_name"
                + " from subscription_detail order by expire_time desc limit 1", null);
        if (cursor.moveToFirst()) {
            detail = new SubscriptionDetail();
            detail.productId = cursor.getString(0);
            detail.expiryTime = cursor.getLong(4);
            detail.planName = cursor.getString(5);
        }
        cursor.close();
        return detail;
    }

    public static void insertSubscriptionDetail(Purchase purchase, long expireTime) {
        ContentValues values = new ContentValues();
        values.put("order_id", purchase.a());
        values.put("purchase_token", purchase.d());
        // The first product of the purchase is stored as both product_id and plan_name.
        values.put("product_id", (String) purchase.e().get(0));
        values.put("purchase_time", purchase.c());
        values.put("expire_time", expireTime);
        // The autoRenewing flag from the purchase data is stored as 1 or 0.
        values.put("is_auto_renewing", purchase.c.optBoolean("autoRenewing") ? 1 : 0);
        values.put("plan_name", (String) purchase.e().get(0));
        database.insert("subscription_detail", null, values);
    }

    public static void saveSubscriptionDetail(SubscriptionDetail detail) {
        ContentValues values = new ContentValues();
        values.put("expire_time", detail.expiryTime);
        // Changes only expire_time, on every row with this product id.
        database.update("subscription_detail", values, "product_id = ?", new String[]{detail.productId});
    }

    public static void deleteSubscription(String productId) {
        database.delete("subscription_detail", "product_id = ?", new String[]{productId});
    }

    /** A subscription row still running unlocks every language; an expired one locks them. */
    public static void applySubscription(Activity activity, SubscriptionDetail detail) {
        // The comparison is strict, so an expiry equal to the current time locks the benefits.
        if (detail.expiryTime > System.currentTimeMillis()) {
            setGlobalPackageSubs(activity);
        } else {
            lockAllSubBenefit(activity);
        }
    }

    public static void setGlobalPackageSubs(Context context) {
        getInstance(context);
        // Sets both flags together, then refreshes the banners.
        prefs().edit().putBoolean("subs_for_global_package", true).putBoolean("isPremium", true).apply();
        notifyAdListeners();
    }

    public static void lockAllSubBenefit(Context context) {
        getInstance(context);
        // Also resets the count of target-language subscriptions to 0.
        prefs().edit().putBoolean("subs_for_global_package", false).putBoolean("isPremium", false)
                .putInt("subs_for_target_lang_purchased_count", 0).apply();
        notifyAdListeners();
    }

    public static void unlockAllBenefitsAfterGlobalPurchase(Context context) {
        getInstance(context);
        prefs().edit().putBoolean("to_check_inapp_for_global_package", true).putBoolean("isPremium", true).apply();
        notifyAdListeners();
    }

    /** Keeps a bought in-app product in inapp_detail and marks what it unlocks. */
    public static void registerPurchase(Purchase purchase, String productId, Context context) {
        getInstance(context);
        ContentValues values = new ContentValues();
        values.put("order_id", purchase.a());
        values.put("purchase_token", purchase.d());
        values.put("product_id", productId);
        values.put("purchase_time", purchase.c());
        // Deleting first keeps one row per product id; registering the same product again replaces
        // its row.
        database.delete("inapp_detail", "product_id = ?", new String[]{productId});
        database.insert("inapp_detail", null, values);
        // The product's suffix decides what it unlocks: "global_premium" unlocks everything,
        // "removeads" or ".ads" removes ads, and any other product sets the general in-app flag.
        if (productId.endsWith("global_premium")) {
            unlockAllBenefitsAfterGlobalPurchase(context);
        } else if (productId.endsWith("removeads") || productId.endsWith(".ads")) {
            prefs().edit().putBoolean("to_check_remove_ads_inapp", true).apply();
            notifyAdListeners();
        } else {
            prefs().edit().putBoolean("inapp_purchase", true).apply();
        }
        // Allows the rating prompt one more time after every purchase.
        prefs().edit().putBoolean("show_appriater", true).apply();
    }

    public static ArrayList getStoredInAppSkus() {
        ArrayList<String> skus = new ArrayList<>();
        // All stored in-app product ids, in table order.
        Cursor cursor = database.rawQuery("select product_id from inapp_detail", null);
        while (cursor.moveToNext()) {
            skus.add(cursor.getString(0));
        }
        cursor.close();
        return skus;
    }

    /**
     * Shows the renew dialog for a subscription that ends (or ended) soon. Its callers always pass
     * true; the flag marked is the one SubscriptionChecker reads for the subscription's state: its
     * last day, or its end.
     */
    public static void showSubPurchaseDialog(boolean expired, Context context, SubscriptionDetail detail) {
        // Without a live activity, no flag is set and no dialog is shown.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        HashMap<String, String> labels = loadLabels(null);
        // For example, an expiry later than now marks the first-time flag, and an expiry already
        // past marks the expire flag.
        boolean ended = System.currentTimeMillis() >= detail.expiryTime;
        prefs().edit().putBoolean(ended ? "show_sub_purchase_dialog_expire" : "show_sub_purchase_dialog_first_time", true).apply();
        // The dialog is kept in the static purchaseDialog field.
        purchaseDialog = new AlertDialog.Builder(context).setTitle(labels.get("lblSubscriptionTitle"))
                .setMessage(labels.get("lblSubsExpireMsg"))
                .setPositiveButton(labels.get("lblOkAlert"), null).create();
        purchaseDialog.show();
    }

    /** An ended subscription: its row goes and the benefits lock. */
    public static void handleExpiredSubscription(String productId) {
        // A null product id deletes no rows but still locks the benefits once appContext is set.
        if (productId != null) {
            deleteSubscription(productId);
        }
        if (appContext != null) {
            lockAllSubBenefit(appContext);
        }
    }

    // ---- labels ----

    /** Labels for the keys (all labels when keys is null) in the base language. */
    public static HashMap<String, String> loadLabels(ArrayList keys) {
        // Uses the base language when it is set, otherwise "english". Keys with no label map to
        // null.
        HashMap<String, String> all = DatabaseHelper.loadStrings(baseLanguage != null ? baseLanguage : "english");
        if (keys == null) {
            return all;
        }
        HashMap<String, String> labels = new HashMap<>();
        for (Object key : keys) {
            labels.put((String) key, all.get(key));
        }
        return labels;
    }

    // ---- user categories (user_cat and key_tag) ----

    private static String dbName() {
        // Every category and favourite query below is limited to this database name.
        return prefs().getString("dbName", DatabaseHelper.DB_NAME);
    }

    private static int count(String sql, String[] args) {
        Cursor cursor = database.rawQuery(sql, args);
        // Returns 0 when the query gives no row.
        int n = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        cursor.close();
        return n;
    }

    public static int getCategoryId(String name) {
        Cursor cursor = database.rawQuery("select user_cat_id from user_cat where name = ? and db_name = ?",
                new String[]{name, dbName()});
        // 0 means no category of that name; saveCategory and deleteCategoryByName rely on this.
        int id = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        cursor.close();
        return id;
    }

    /** A user category counts when it has at least one word. */
    public static boolean categoryExists(String name) {
        // The join needs at least one key_tag row, so an empty category counts as absent.
        return count("select count(*) from key_tag k, user_cat u where k.user_cat_id = u.user_cat_id"
                + " and u.name = ? and u.db_name = ?", new String[]{name, dbName()}) > 0;
    }

    public static void saveCategory(String name) {
        // Inserts only when the name is new for this db_name, so category names are not repeated.
        if (getCategoryId(name) == 0) {
            ContentValues values = new ContentValues();
            values.put("name", name);
            values.put("is_sync", 0);
            values.put("db_name", dbName());
            database.insert("user_cat", null, values);
        }
    }

    public static ArrayList<Integer> getCategoryWordIds(String name) {
        ArrayList<Integer> ids = new ArrayList<>();
        // Ordered by key_tag_id, so words come back in the order they were added.
        Cursor cursor = database.rawQuery("select set_id from key_tag where user_cat_id = ? and db_name = ? order by key_tag_id",
                new String[]{String.valueOf(getCategoryId(name)), dbName()});
        while (cursor.moveToNext()) {
            ids.add(cursor.getInt(0));
        }
        cursor.close();
        return ids;
    }

    /** User categories, newest first, as the quick-list rows (app.model.CategoryItem) show them. */
    public static ArrayList getSavedItems() {
        ArrayList<app.model.CategoryItem> items = new ArrayList<>();
        for (model.CategoryItem2 list : DatabaseHelper.getQuickList()) {
            items.add(new app.model.CategoryItem(list.id, list.name, null));
        }
        return items;
    }

    public static void addWordToCategory(int wordId, String name) {
        // Creating the category first guarantees that getCategoryId returns its real id for the
        // new row.
        saveCategory(name);
        ContentValues values = new ContentValues();
        values.put("user_cat_id", getCategoryId(name));
        values.put("set_id", wordId);
        values.put("db_name", dbName());
        database.insert("key_tag", null, values);
    }

    /**
     * An offline contribution waits in firebase_contribution (its details as JSON, the recording's
     * local path); home uploads it with the recording once online.
     */
    public static void savePendingContribution(app.model.ContributionData data) {
        ContentValues values = new ContentValues();
        values.put("entity_id", data.wordSetId);
        values.put("category", data.category);
        // The contribution's document map is stored as one JSON text.
        values.put("post_details", new org.json.JSONObject(data.toDocument()).toString());
        values.put("timestamp", data.dateTime);
        values.put("table_name", data.tableName);
        values.put("audioPath", data.audioPath);
        database.insert("firebase_contribution", null, values);
    }

    public static void removeWordFromCategory(int wordId, String name) {
        database.delete("key_tag", "user_cat_id = ? and set_id = ? and db_name = ?",
                new String[]{String.valueOf(getCategoryId(name)), String.valueOf(wordId), dbName()});
    }

    public static void deleteCategoryWords(String name) {
        database.delete("key_tag", "user_cat_id = ? and db_name = ?", new String[]{String.valueOf(getCategoryId(name)), dbName()});
    }

    public static void deleteCategoryById(int categoryId) {
        // Removes the word links first, then the category, for every db_name.
        database.delete("key_tag", "user_cat_id = ?", new String[]{String.valueOf(categoryId)});
        database.delete("user_cat", "user_cat_id = ?", new String[]{String.valueOf(categoryId)});
    }

    public static void deleteCategoryByName(String name) {
        // An unknown name deletes nothing.
        int id = getCategoryId(name);
        if (id != 0) {
            deleteCategoryById(id);
        }
    }

    /** True when every super category is active. */
    public static boolean isAllCategorySelected(Context context) {
        getInstance(context);
        return DatabaseHelper.areAllCategoriesSelected();
    }

    // ---- favourites (edubank) and word-of-the-day history ----

    public static boolean isFavourite(int wordId) {
        return count("select count(*) from edubank where set_id = ? and db_name = ?",
                new String[]{String.valueOf(wordId), dbName()}) > 0;
    }

    /** add 1 stores the word as a favourite, 0 removes it. */
    public static void updateEdubankWord(int categoryId, int wordId, String dbName, int add) {
        // The delete always runs, so add 1 replaces an existing favourite and any other value only
        // removes it.
        database.delete("edubank", "set_id = ? and db_name = ?", new String[]{String.valueOf(wordId), dbName});
        if (add == 1) {
            ContentValues values = new ContentValues();
            values.put("cat_id", categoryId);
            values.put("set_id", wordId);
            values.put("db_name", dbName);
            values.put("timestamp", System.currentTimeMillis());
            database.insert("edubank", null, values);
        }
    }

    public static ArrayList<WordEntry> loadFavouriteEntries() {
        ArrayList<WordEntry> entries = new ArrayList<>();
        // Oldest favourites come first; only set_id becomes an entry.
        Cursor cursor = database.rawQuery("select set_id, cat_id from edubank where db_name = ? order by timestamp",
                new String[]{dbName()});
        while (cursor.moveToNext()) {
            entries.add(new WordEntry(cursor.getInt(0)));
        }
        cursor.close();
        return entries;
    }

    public static ArrayList<WordEntry> getHistoryEntries() {
        ArrayList<WordEntry> entries = new ArrayList<>();
        // Entries carry the history row id, the same id removeEntry deletes by.
        Cursor cursor = database.rawQuery("select id, set_id from wod_history order by id", null);
        while (cursor.moveToNext()) {
            entries.add(new WordEntry(cursor.getInt(0)));
        }
        cursor.close();
        return entries;
    }

    public static void removeEntry(int id) {
        database.delete("wod_history", "id = ?", new String[]{String.valueOf(id)});
    }

    // ---- language packages ----

    /** Marks a chosen language whose voice package is still to be installed. */
    public void saveLanguage(String languageName) {
        // Names are compared and stored in lower case, so marking the same language twice adds one
        // row.
        if (count("select count(*) from installed_audio_package where lower(name) = ?",
                new String[]{languageName.toLowerCase(Locale.ENGLISH)}) == 0) {
            ContentValues values = new ContentValues();
            values.put("name", languageName.toLowerCase(Locale.ENGLISH));
            values.put("installed", 0);
            database.insert("installed_audio_package", null, values);
        }
    }

    /** The first chosen language whose voice package is not installed, or "". */
    public String getUninstalledAudioLanguage() {
        // The earliest marked language comes first; an empty table gives "".
        Cursor cursor = database.rawQuery("select name from installed_audio_package where installed = 0 order by id", null);
        String name = cursor.moveToFirst() ? cursor.getString(0) : "";
        cursor.close();
        return name;
    }

    /** When the rewarded video that unlocked the target language was watched (millis, as text). */
    public String getDateLastLaunch(String languageKey) {
        // The argument is not read; a value never stored gives "0".
        return String.valueOf(prefs().getLong("last_date_vedio_watch_target_language_id", 0L));
    }

    public static boolean isDownloadRunning(Context context) {
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager == null) {
            return false;
        }
        // A download that is running, pending or paused all count; a null cursor counts as none.
        Cursor cursor = manager.query(new DownloadManager.Query()
                .setFilterByStatus(DownloadManager.STATUS_RUNNING | DownloadManager.STATUS_PENDING | DownloadManager.STATUS_PAUSED));
        boolean running = cursor != null && cursor.getCount() > 0;
        if (cursor != null) {
            cursor.close();
        }
        return running;
    }

    /** Downloads the zip at url, unpacks it into extractionPath/folder and marks the download complete. */
    public static boolean downloadAndExtract(Context context, String url, String folder) {
        getInstance(context);
        // Unpacks into the folder under extractionPath, or under the app's files directory when no
        // path is stored.
        File target = new File(prefs().getString("extractionPath", context.getFilesDir() + "/"), folder);
        try (InputStream in = new URL(fileserver.RemoteFiles.url(url)).openStream()) {
            unzip(in, target);
            // "complete" is set only after the whole archive has been unpacked. Any exception
            // returns false and leaves the flag unchanged.
            prefs().edit().putBoolean("complete", true).apply();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Entries that would land outside the target folder are skipped. */
    public static void unzip(InputStream in, File target) throws java.io.IOException {
        ZipInputStream zip = new ZipInputStream(in);
        ZipEntry entry;
        byte[] buffer = new byte[8192];
        while ((entry = zip.getNextEntry()) != null) {
            File out = new File(target, entry.getName());
            // Compares canonical paths; for example, an entry "../x" resolves outside the target
            // folder and is skipped.
            if (!out.getCanonicalPath().startsWith(target.getCanonicalPath())) {
                continue;
            }
            if (entry.isDirectory()) {
                out.mkdirs();
                continue;
            }
            // Creates parent folders for files whose directory entries are missing or come later
            // in the archive.
            out.getParentFile().mkdirs();
            try (FileOutputStream os = new FileOutputStream(out)) {
                int n;
                // Reads the current entry until its end, 8 KB at a time.
                while ((n = zip.read(buffer)) > 0) {
                    os.write(buffer, 0, n);
                }
            }
        }
    }

    // ---- the signed-in user (Firebase Auth stand-in) ----

    private static auth.FirebaseUserImpl currentUser() {
        return (auth.FirebaseUserImpl) com.google.firebase.auth.FirebaseAuth.getInstance().f;
    }

    public static String getUserId() {
        auth.FirebaseUserImpl user = currentUser();
        // null when no user is signed in.
        return user == null ? null : user.info.uid;
    }

    public static String getUserEmail() {
        auth.FirebaseUserImpl user = currentUser();
        return user == null ? null : user.info.email;
    }

    /** The id of the current user while still a guest (anonymous), else the one kept from then. */
    public static String getAnonymousUserId() {
        auth.FirebaseUserImpl user = currentUser();
        // When user.j() holds, its uid is also saved, so getAnonymousUserId still returns that id
        // after the user changes.
        if (user != null && user.j()) {
            prefs().edit().putString("anonymous_user_id", user.info.uid).apply();
            return user.info.uid;
        }
        return prefs().getString("anonymous_user_id", null);
    }

    public static void openLogin(Context context) {
        Intent intent = new Intent(context, com.seltavik.ld.lang.activity.HomeLoginActivity.class);
        // A context that is not an activity needs a new task to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Signs out and opens the login landing page. */
    public static void logout(Activity activity) {
        com.google.firebase.auth.FirebaseAuth.getInstance().i();
        Intent intent = new Intent(activity, com.seltavik.ld.lang.activity.HomeLoginActivity.class);
        // The login page opens in a new, cleared task, so no earlier screen stays behind it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /** Copies the guest's quick lists, favourites and language pair to the signed-in account. */
    public static void migrateOtherData(Context context, Object listener) {
        String from = prefs().getString("anonymous_user_id", null);
        String to = getUserId();
        callbacks.MigrationCallback done = (callbacks.MigrationCallback) listener;
        // With no guest id, no signed-in user, or the same id for both, there is nothing to copy,
        // and the callback completes at once.
        if (from == null || to == null || from.equals(to)) {
            done.onComplete();
            return;
        }
        com.google.firebase.firestore.FirebaseFirestore db = com.google.firebase.firestore.FirebaseFirestore.d();
        ArrayList<com.google.android.gms.tasks.Task<?>> reads = new ArrayList<>();
        // Each collection of the guest is read, and every document is written under the same id
        // for the signed-in user.
        for (String collection : new String[]{"language_pair", "edubank", "quick_list"}) {
            reads.add(db.b("user_detail").d(from).a(collection).a().addOnSuccessListener(result -> {
                for (snapshot.QueryDocumentEntry doc : result) {
                    db.b("user_detail").d(to).a(collection).d(doc.getId()).d(doc.getData());
                }
            }));
        }
        // Reports once all three reads have finished; any failed read gives onFailure.
        com.google.android.gms.tasks.Tasks.whenAll(reads).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                done.onComplete();
            } else {
                done.onFailure(task.getException());
            }
        });
    }

    /** Uploads a recording to the storage stand-in; the callback hears success or failure. */
    public static void uploadFile(com.google.firebase.storage.b_2 storage, String path, File file, app.listeners.PurchaseCallback callback) {
        // The callback hears success or the error of this one upload.
        storage.getReference().child(path).putFile(android.net.Uri.fromFile(file))
                .addOnSuccessListener(result -> callback.onSuccess())
                .addOnFailureListener(callback::onError);
    }

    /** Restores a bought in-app product from the user's cloud record into inapp_detail. */
    public static void getInAppDetailAndStoreInDb(Context context, String sku, android.content.DialogInterface.OnCancelListener listener) {
        String uid = getUserId();
        // Without a signed-in user, nothing is read and the listener is not called.
        if (uid == null) {
            return;
        }
        com.google.firebase.firestore.FirebaseFirestore.d().b("user_detail").d(uid).a("inapp_details").a()
                .addOnSuccessListener(result -> {
                    for (snapshot.QueryDocumentEntry doc : result) {
                        // A document matches by its id or its product_id field, ignoring case. The
                        // stored product id drops the "lang_French_" prefix, and the listener is
                        // called once for each match.
                        if (sku.equalsIgnoreCase(doc.getId()) || sku.equalsIgnoreCase(String.valueOf(doc.get("product_id")))) {
                            ContentValues values = new ContentValues();
                            values.put("order_id", String.valueOf(doc.get("order_id")));
                            values.put("purchase_token", String.valueOf(doc.get("purchase_token")));
                            values.put("product_id", sku.replaceAll("lang_French_", ""));
                            values.put("purchase_time", String.valueOf(doc.get("purchase_time")));
                            database.insert("inapp_detail", null, values);
                            listener.onCancel(null);
                        }
                    }
                });
    }

    /** Restores the subscription row from the user's cloud record, then applies it. */
    public static void getSubscriptionDetailsFromFirebase(Context context, app.callbacks.DataSaveListener callback) {
        String uid = getUserId();
        // Without a signed-in user, the failure is reported at once.
        if (uid == null) {
            callback.onSaveFailure(new IllegalStateException("no signed-in user"));
            return;
        }
        com.google.firebase.firestore.FirebaseFirestore.d().b("user_detail").d(uid).a("subscription_details").a()
                .addOnSuccessListener(result -> {
                    // The local rows are replaced by the cloud ones. An empty result leaves the
                    // table empty and reports a failure.
                    database.delete("subscription_detail", null, null);
                    for (snapshot.QueryDocumentEntry doc : result) {
                        ContentValues values = new ContentValues();
                        values.put("order_id", String.valueOf(doc.get("order_id")));
                        values.put("purchase_token", String.valueOf(doc.get("purchase_token")));
                        values.put("product_id", String.valueOf(doc.get("product_id")));
                        values.put("purchase_time", String.valueOf(doc.get("purchase_time")));
                        values.put("expire_time", String.valueOf(doc.get("expire_time")));
                        values.put("plan_name", String.valueOf(doc.get("product_id")));
                        database.insert("subscription_detail", null, values);
                    }
                    if (result.size() > 0) {
                        callback.onSaveSuccess();
                    } else {
                        callback.onSaveFailure(new IllegalStateException("no subscription record"));
                    }
                })
                .addOnFailureListener(callback::onSaveFailure);
    }

    /** Asks again whether ads may be personalised (EEA users) and keeps the answer. */
    public void showConsentForm(Context context, Activity activity) {
        // Nothing is shown while the activity is closing.
        if (activity.isFinishing()) {
            return;
        }
        HashMap<String, String> labels = loadLabels(null);
        // Yes stores personalised ads, No stores non-personalised ads, and both mark the consent
        // as asked.
        new AlertDialog.Builder(activity).setMessage(activity.getString(com.seltavik.ld.lang.french.R.string.consent_goto_setting_text))
                .setPositiveButton(labels.get("lblYesAlert"), (d, w) -> prefs().edit().putBoolean("is_ad_non_personalized", false)
                        .putBoolean("IS_CONSENT_ASKED", true).apply())
                .setNegativeButton(labels.get("lblNoAlert"), (d, w) -> prefs().edit().putBoolean("is_ad_non_personalized", true)
                        .putBoolean("IS_CONSENT_ASKED", true).apply())
                .show();
    }
}
