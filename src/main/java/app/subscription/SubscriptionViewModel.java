/*
 * Backs the subscription and in-app purchase screen. It reads the purchase and product lists
 * exposed by the application's billing lifecycle and decides what the subscription card says. It
 * also offers to restore owned in-app items, and it builds purchase-flow parameters that it hands
 * to SingleLiveEvent launchers for the screen to act on. Card text comes from the labels map and
 * reaches the screen through setCardDetails, which posts a task on the NewSubscriptionsActivity UI
 * thread. SharedPreferences flags (go_for_purchase and the *_purchased flags) control what restore
 * offers and whether a purchase flow starts. The public context, labels, activity, prefs and
 * prefsEditor fields are read without null checks, so they must be set before the other methods
 * run.
 */
package app.subscription;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.z_2;

import com.android.billingclient.api.Purchase;
import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.application.GlobalApplication;
import com.seltavik.ld.lang.french.R;
import com.seltavik.ld.lang.subscription.ui.NewSubscriptionsActivity;
import com.google.android.gms.internal.play_billing.zzm;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import app.billing.MultiTaskCompleteListener;
import app.listeners.DialogClickListener2;

import auth.FirebaseUserImpl;

import billingutil.BillingConstants;
import billingutil.ProductParamsList;

import app.dialogs.LingoDialogHolder;

import app.graphics.DrawableUtils;

import java.util.Objects;

import helpers.ConsoleLog;

import model.SubscriptionDetail;

import products.OfferDetails;
import products.ProductDetails;
import products.ProductDetailsParams;
import products.PurchaseFlowBuilder;
import products.PurchaseUpdate;

import app.common.ArrayStore;
import app.image.ObserverWrapper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import app.util.AppUtils;
import app.util.DatabaseHelper;

/**
 * Keeps its state in public fields. Most of them (context, labels, activity, prefs, prefsEditor,
 * targetLanguage, selectedProduct) are set from outside, not in the constructor.
 */
public final class SubscriptionViewModel extends AndroidViewModel {

    public Context context;
    /**
     * Maps label keys such as lblSubsSingleMsg to display text, and every message shown here is
     * looked up in it. A missing key gives null text, or an exception where the code calls
     * requireNonNull, replace or replaceAll on the result.
     */
    public HashMap labels;
    /**
     * Cast to NewSubscriptionsActivity in showRestoreDialog and setCardDetails, so it must be that
     * activity or those casts throw.
     */
    public SubscriptionCallbacks activity;
    public final ArrayList subscriptionTypes;
    /**
     * Holds the local unlock flags (full_package_purchased, ads_free_purchased,
     * target_full_purchased and others) and go_for_purchase. Writes go through prefsEditor with
     * apply, which saves asynchronously.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public String targetLanguage, fromPage;
    /**
     * Each launcher receives one built request. singleProductLauncher gets it from
     * launchPurchaseFlow, subscriptionLauncher from purchaseSubscription, and restoreLauncher gets
     * the whole subscription list from checkCurrentSubscriptionStatus.
     */
    public final SingleLiveEvent singleProductLauncher = new SingleLiveEvent();
    public final SingleLiveEvent subscriptionLauncher = new SingleLiveEvent();
    public final SingleLiveEvent restoreLauncher = new SingleLiveEvent();
    /**
     * Product bought by launchPurchaseFlow. It must be set before that method runs, and before
     * showRestoreDialog is called with a product id, because that call can also reach
     * launchPurchaseFlow.
     */
    public ProductDetails selectedProduct;
    /**
     * checkCurrentSubscriptionStatus sets this to the last entry of a non-empty subscription list.
     * An empty or null list leaves the previous value in place, and setCardDetails passes the
     * value to the purchased-card task.
     */
    public Purchase currentPurchase = null;
    public String pendingSku = null;
    public final long thirtyDayMillis = 30L * 24 * 60 * 60 * 1000; // 30 days in milliseconds
    /**
     * These four values are taken from the application's billing lifecycle, not created here.
     * Methods read them through d() and cast the result to List or ArrayList.
     */
    public final z_2 subscriptionsLiveData;
    public final z_2 purchasedInAppsLiveData;
    public final z_2 productDetailsLiveData;
    public final z_2 cardStatusLiveData;
    public PackageListAdapter activeSubscription;
    /**
     * inAppTitles and inAppProductIds are parallel lists rebuilt on each showRestoreDialog call.
     * Every branch that adds an id also adds one title, so entry n of one belongs to entry n of
     * the other.
     */
    public ArrayList inAppTitles, inAppProductIds, pendingPurchases = null;
    public Boolean targetLanguageSelected = false, removeAdsSelected = false, globalPremiumSelected = false, adsSelected = false, fromSubExpireDialog = false;
    /**
     * purchaseSubscription sets isBillingInProgress and never clears it. Later calls to that
     * method do nothing unless other code resets the public field.
     */
    public boolean isBillingInProgress = false, isLoadingPurchases = false;

    /**
     * The Application passed in must be a GlobalApplication, because the four purchase and product
     * lists are read from its billing lifecycle. The language names are loaded into
     * subscriptionTypes.
     */
    public SubscriptionViewModel(Application application) {
        super(application);
        GlobalApplication globalApplication = (GlobalApplication) application;
        this.subscriptionsLiveData = globalApplication.getBillingLifecycle().subsPurchases;
        this.purchasedInAppsLiveData = globalApplication.getBillingLifecycle().inappPurchases;
        this.productDetailsLiveData = globalApplication.getBillingLifecycle().subsSkuDetails;
        this.cardStatusLiveData = globalApplication.getBillingLifecycle().inappSkuDetails;
        z_2 purchaseStatusLiveData = globalApplication.getBillingLifecycle().testSkuDetails;
        DatabaseHelper.getInstance(this.context).getClass();
        this.subscriptionTypes = DatabaseHelper.getLanguageNames();
    }


    /**
     * Non-cancelable alert shown when a purchase or subscription is attempted without a network.
     * Its OK button uses DialogClickListener2 with this view model and code 8.
     */
    public final void showInternetErrorDialog() {
        new AlertDialog.Builder(this.context).setMessage((CharSequence) this.labels.get("msgInternetErrorAlert")).setPositiveButton((CharSequence) this.labels.get("lblOkAlert"), new DialogClickListener2(this, 8)).setCancelable(false).show();
    }


    /**
     * Works out which owned in-app items are not yet unlocked locally, then shows the restore
     * dialog, starts a purchase, or warns that nothing was purchased. A null productId means a
     * plain restore request. A non-null one means the user tapped that product, so when nothing
     * can be restored the flow for selectedProduct starts instead. The dialog and the purchase
     * flow each run only while go_for_purchase is true (default true), and each sets it false
     * afterwards, so repeat calls do nothing until the flag is set true again.
     */
    public final void showRestoreDialog(String productId) {
        TextView restoreBody;
        TextView beProText;
        RelativeLayout beProButton, restoreButton;
        TextView[] packageViews = new TextView[7];
        LinearLayout[] packageLayouts = new LinearLayout[7];

        // Reset on every call so entries from an earlier call are not shown again.
        inAppTitles = new ArrayList<>();
        inAppProductIds = new ArrayList<>();

        System.out.println("purchasedInApps is size :- " + (purchasedInAppsLiveData
                .d() == null ? 0 : ((List) purchasedInAppsLiveData.d()).size()));
        if (purchasedInAppsLiveData
                .d() != null && ((List) purchasedInAppsLiveData
                .d()).size() > 0) {
            // Every product id of every purchase is checked against the known ids. An id is
            // offered only when its preference flag shows it is not unlocked yet. For example, an
            // owned removeads purchase with ads_words_free_purchased false adds one id and one
            // title.
            for (Purchase purchase : (List<Purchase>) purchasedInAppsLiveData
                    .d()) {
                ArrayList idLIst = purchase.e();
                if (idLIst.size() > 0) {
                    for (int i = 0; i < idLIst.size(); i++) {
                        // upgrade_premium and global_premium both test full_package_purchased and
                        // add the same title text, so owning both adds two rows with that title.
                        if (((String) idLIst.get(i)).equals("com.seltavik.ld.lang.upgrade_premium") && !this.prefs.getBoolean("full_package_purchased", false)) {
                            inAppProductIds.add("com.seltavik.ld.lang.upgrade_premium");
                            inAppTitles.add((String) this.labels.get("lblFullPackageForSingleTitle"));
                        }
                        if (((String) idLIst.get(i)).equals("com.seltavik.ld.lang.convert_base_language") && !this.prefs.getBoolean("base_convertion_purchased", false)) {
                            inAppProductIds.add("com.seltavik.ld.lang.convert_base_language");
                            inAppTitles.add((String) this.labels.get("lblbaseLanguagesPackageTitle"));
                        }

                        if (((String) idLIst.get(i)).equals("com.seltavik.ld.lang.removeads") && !this.prefs.getBoolean("ads_words_free_purchased", false)) {
                            inAppProductIds.add("com.seltavik.ld.lang.removeads");
                            inAppTitles.add((String) this.labels.get("lblWordsInappMsg"));
                        }
                        if (((String) idLIst.get(i)).equals("com.seltavik.ld.lang.ads") && !this.prefs.getBoolean("ads_free_purchased", false)) {
                            inAppProductIds.add("com.seltavik.ld.lang.ads");
                            inAppTitles.add((String) this.labels.get("lblAdsFreePackageTitle"));
                        }
                        if (((String) idLIst.get(i)).equals("com.seltavik.ld.lang.convert_target_full") && !this.prefs.getBoolean("target_full_purchased", false)) {
                            inAppProductIds.add("com.seltavik.ld.lang.convert_target_full");
                            inAppTitles.add((String) this.labels.get("lblAccessAllTargetLanguages"));
                        }
                        if (((String) idLIst.get(i)).equals("com.seltavik.ld.lang.global_premium") && !this.prefs.getBoolean("full_package_purchased", false)) {
                            inAppProductIds.add("com.seltavik.ld.lang.global_premium");
                            inAppTitles.add((String) this.labels.get("lblFullPackageForSingleTitle"));
                        }
                        // Matches only the single-target id built from the current targetLanguage,
                        // and is skipped while ActionBarHomeActivity.hideSingleTargetRestore is
                        // true. The title replaces @ in lblAccessparticularLanguage with the
                        // language name looked up from the stored target_language_id and
                        // base_language_name.
                        if (!ActionBarHomeActivity.hideSingleTargetRestore && ((String) idLIst.get(i)).equals("com.seltavik.ld.lang.convert_target_language_" + this.targetLanguage) && !this.prefs.getBoolean("target_full_purchased", false)) {
                            inAppProductIds.add("com.seltavik.ld.lang.convert_target_language_" + this.targetLanguage);
                            DatabaseHelper dbHelper = DatabaseHelper.getInstance(this.context);
                            String baseLangCode = this.prefs.getString("base_language_name", "");
                            int tarLangId = this.prefs.getInt("target_language_id", 0);
                            dbHelper.getClass();
                            String tarLangNam = DatabaseHelper.getLanguageName(tarLangId, baseLangCode);
                            ArrayList arrayList = this.inAppTitles;
                            String str = (String) this.labels.get("lblAccessparticularLanguage");
                            Objects.requireNonNull(str);
                            arrayList.add(str.replace("@", tarLangNam));
                        }
                    }
                }
            }

            // Nothing can be restored. With a productId the purchase flow runs once, gated by
            // go_for_purchase. Without one the user is told nothing was purchased, and that alert
            // ignores the flag.
            if (this.inAppProductIds.size() <= 0) {
                if (productId != null) {
                    if (!this.prefs.getBoolean("go_for_purchase", true)) {
                        return;
                    }
                    launchPurchaseFlow();
                    this.prefsEditor.putBoolean("go_for_purchase", false).apply();
                    return;
                }
                AppUtils.showAlert(this.context, (String) this.labels.get("lblAlertRestoreUnpurchased"));
            } else {
                if (!this.prefs.getBoolean("go_for_purchase", true)) {
                    return;
                }
                // The restore layout has seven package rows. All are hidden first, and then one
                // row per title is made visible in list order.
                Dialog dialog = new Dialog(this.context);
                dialog.setContentView(R.layout.restore_bepro_layout);
                TextView restoreTitle = (TextView) dialog.findViewById(R.id.custom_tv_restore);
                restoreTitle.setMovementMethod(new ScrollingMovementMethod());
                TextView purchaseMessage2 = (TextView) dialog.findViewById(R.id.tv_purchase);
                purchaseMessage2.setMovementMethod(new ScrollingMovementMethod());
                LinearLayout beProLayout2 = (LinearLayout) dialog.findViewById(R.id.custom_ll_bepro);
                restoreBody = (TextView) dialog.findViewById(R.id.tv_restore_msg);
                restoreBody.setMovementMethod(new ScrollingMovementMethod());
                restoreButton = (RelativeLayout) dialog.findViewById(R.id.restore_btn);
                beProButton = (RelativeLayout) dialog.findViewById(R.id.purchase_btn);
                packageViews[0] = (TextView) dialog.findViewById(R.id.tv_firstPackage);
                packageViews[0].setMovementMethod(new ScrollingMovementMethod());
                packageViews[1] = (TextView) dialog.findViewById(R.id.tv_secondPackage);
                packageViews[1].setMovementMethod(new ScrollingMovementMethod());
                packageViews[2] = (TextView) dialog.findViewById(R.id.tv_thirdPackage);
                packageViews[2].setMovementMethod(new ScrollingMovementMethod());
                packageViews[3] = (TextView) dialog.findViewById(R.id.tv_fourthPackage);
                packageViews[3].setMovementMethod(new ScrollingMovementMethod());
                packageViews[4] = (TextView) dialog.findViewById(R.id.tv_fivethPackage);
                packageViews[4].setMovementMethod(new ScrollingMovementMethod());
                packageViews[5] = (TextView) dialog.findViewById(R.id.tv_sixthPackage);
                packageViews[5].setMovementMethod(new ScrollingMovementMethod());
                packageViews[6] = (TextView) dialog.findViewById(R.id.tv_seventhPackage);
                packageViews[6].setMovementMethod(new ScrollingMovementMethod());
                beProText = (TextView) dialog.findViewById(R.id.tv_bepro);
                beProText.setMovementMethod(new ScrollingMovementMethod());

                packageLayouts[0] = (LinearLayout) dialog.findViewById(R.id.ll_firstPackage);
                packageLayouts[1] = (LinearLayout) dialog.findViewById(R.id.ll_secondPackage);
                packageLayouts[2] = (LinearLayout) dialog.findViewById(R.id.ll_thirdPackage);
                packageLayouts[3] = (LinearLayout) dialog.findViewById(R.id.ll_fourthPackage);
                packageLayouts[4] = (LinearLayout) dialog.findViewById(R.id.ll_fivethPackage);
                packageLayouts[5] = (LinearLayout) dialog.findViewById(R.id.ll_sixthPackage);
                packageLayouts[6] = (LinearLayout) dialog.findViewById(R.id.ll_seventhPackage);
                for (int i = 0; i < 7; i++) {
                    packageLayouts[i].setVisibility(View.GONE);
                }
                dialog.setCancelable(true);
                restoreButton.setBackground(DrawableUtils.getDrawable(this.context, R.drawable.restore_button));
                beProButton.setBackground(DrawableUtils.getDrawable(this.context, R.drawable.bepro_button));
                restoreBody.setText((CharSequence) this.labels.get("msgInAppRestoreAlert"));
                restoreTitle.setText((CharSequence) this.labels.get("lblRestoreInApp"));

                // Example: two restorable items fill and show rows one and two, and rows three to
                // seven stay hidden.
                for (int a = 0; a < this.inAppTitles.size(); a++) {
                    packageLayouts[a].setVisibility(View.VISIBLE);
                    packageViews[a].setText((CharSequence) this.inAppTitles.get(a));
                    System.out.println("print msg :- " + ((String) this.inAppTitles.get(a)));
                }
                // If the tapped product is itself restorable (matched ignoring case), the buy
                // section is hidden so the dialog only offers restore. Otherwise the buy section
                // shows a message picked by product id. Ids other than the four checked below keep
                // the message text the layout already has.
                if (productId != null) {
                    boolean isPurchase = false;
                    int i2 = 0;
                    while (i2 < this.inAppProductIds.size()) {
                        if (((String) this.inAppProductIds.get(i2)).equalsIgnoreCase(productId)) {
                            isPurchase = true;
                        }
                        i2++;
                    }
                    if (isPurchase) {
                        beProLayout2.setVisibility(View.GONE);
                    } else {
                        if (productId.equalsIgnoreCase("com.seltavik.ld.lang.removeads")) {
                            purchaseMessage2.setText((CharSequence) this.labels.get("lblWordsInappMsg"));
                        } else if (productId.equalsIgnoreCase("com.seltavik.ld.lang.ads")) {
                            purchaseMessage2.setText((CharSequence) this.labels.get("lblMsgADsFreePurhase"));
                        } else if (productId.equalsIgnoreCase("com.seltavik.ld.lang.global_premium")) {
                            purchaseMessage2.setText((CharSequence) this.labels.get("lblFullAppInappTitle"));
                        } else if (productId.equalsIgnoreCase("com.seltavik.ld.lang.convert_target_language_" + this.targetLanguage)) {
                            purchaseMessage2.setText((CharSequence) this.labels.get("lblSingleTargetInappTitle"));
                        }
                        beProText.setText((CharSequence) this.labels.get("lblBePro"));
                        beProLayout2.setVisibility(View.VISIBLE);
                    }
                } else {
                    beProLayout2.setVisibility(View.GONE);
                }
                // SubscriptionClickListener gets code 0 for the restore button and code 1 for the
                // buy button. The title and the be-pro text get ViewClickListener instances built
                // with the matching button.
                restoreButton.setOnClickListener(new SubscriptionClickListener(this, dialog, 0));
                restoreTitle.setOnClickListener(new ViewClickListener(restoreButton, 0));
                beProButton.setOnClickListener(new SubscriptionClickListener(this, dialog, 1));
                beProText.setOnClickListener(new ViewClickListener(beProButton, 1));
                dialog.setOnDismissListener(new DialogDismissListener(this, dialog));
                // The dialog is not shown on a finishing activity, but go_for_purchase is still
                // cleared below even in that case.
                if (!((NewSubscriptionsActivity) this.activity).isFinishing()) {
                    dialog.show();
                }
                this.prefsEditor.putBoolean("go_for_purchase", false).apply();
                return;
            }
        } else if (productId != null) {
            if (!this.prefs.getBoolean("go_for_purchase", true)) {
                return;
            }
            System.out.println("purchasedInApps call for purchase");
            launchPurchaseFlow();
            this.prefsEditor.putBoolean("go_for_purchase", false).apply();
            return;
        } else {
            AppUtils.showAlert(this.context, (String) this.labels.get("lblAlertRestoreUnpurchased"));
        }
    }

    /**
     * Logs the restore click. Only when FirebaseAuth's f is non-null does it run a Firestore read.
     * The results go into inAppDetails through MultiTaskCompleteListener in mode 0, which also
     * gets the context and a LingoDialogHolder built with this view model and code 22. When f is
     * null nothing is queried and that callback is never reached.
     */
    public final void fetchInAppDetailsFromFirebase() {
        AppUtils.getInstance(this.context).getClass();
        AppUtils.logEvent("premium_restore_clicked");
        Context context = this.context;
        LingoDialogHolder callback = new LingoDialogHolder(this, 22);
        Log.d("NewSubscriptions", "call to method getInAppAndSubDetailsFromFirebase.");
        ArrayList inAppDetails = new ArrayList<>();
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        if (FirebaseAuth.getInstance().f != null) {
            // Query the signed-in user's in-app purchase records for this app
            firestore.b("user_detail").d(((FirebaseUserImpl) FirebaseAuth.getInstance().f).userInfo.uid).a("inapp_details")
                    .c("French", "app_name").a().addOnCompleteListener(new MultiTaskCompleteListener(inAppDetails, context, callback, 0));
        }
    }

    /**
     * Starts the subscription purchase for the first product in productDetailsLiveData. If
     * FirebaseAuth's f is null or j() returns true, it stores login_from_subscription_page as true
     * and opens login instead. Without a network it shows the internet alert. While
     * isBillingInProgress is true the call does nothing.
     */
    public final void purchaseSubscription() {
        if (FirebaseAuth.getInstance().f != null && !FirebaseAuth.getInstance().f.j()) {
            if (AppUtils.isNetworkAvailable(this.context)) {
                if (!this.isBillingInProgress) {
                    isBillingInProgress = true;
                    // ArrayStore serves here only as the holder of the product and offer token
                    // that ProductDetailsParams is built from.
                    ArrayStore arrayStore = new ArrayStore((ConsoleLog) null);
                    ArrayList subsDetailsList = (ArrayList) productDetailsLiveData
                            .d();
                    // The product list must be non-null and non-empty: requireNonNull throws on
                    // null, and get(0) throws on an empty list.
                    Objects.requireNonNull(subsDetailsList);
                    ProductDetails selectedProduct = (ProductDetails) subsDetailsList.get(0);
                    arrayStore.productDetails = selectedProduct;

                    // Any one-time offer token is taken first.
                    if (selectedProduct.getOneTimeOffer() != null) {
                        selectedProduct.getOneTimeOffer().getClass();
                        arrayStore.offerToken = selectedProduct.getOneTimeOffer().offerToken;
                    }

                    // The token is then replaced by the first entry of offers, so the first
                    // offer's token is the one used. offers must be non-null and non-empty.
                    List list = ((ProductDetails) ((ArrayList) productDetailsLiveData
                            .d()).get(0)).offers;
                    Objects.requireNonNull(list);
                    arrayStore.offerToken = (((OfferDetails) list.get(0)).offerToken);
                    // Both holder values are checked, with the messages shown, before
                    // ProductDetailsParams is built.
                    zzm.zzc((ProductDetails) arrayStore.productDetails, "ProductDetails is required for constructing ProductDetailsParams.");
                    zzm.zzc((String) arrayStore.offerToken, "offerToken is required for constructing ProductDetailsParams.");
                    ProductDetailsParams productDetailsParams = new ProductDetailsParams(arrayStore);
                    int responseCode = BillingConstants.responseCode;
                    // The params go into a one-product list on a PurchaseFlowBuilder. The
                    // resulting PurchaseUpdate is passed to subscriptionLauncher once the click is
                    // logged.
                    ProductParamsList productParams = new ProductParamsList(productDetailsParams);
                    PurchaseFlowBuilder builder = new PurchaseFlowBuilder(0);
                    builder.productParams = (new ArrayList<>(productParams));
                    PurchaseUpdate params = builder.build();

                    AppUtils.getInstance(this.context).getClass();
                    AppUtils.logEvent("user_action", "premium_item_clicked", "premium_hsubs_one_month_purchase_called");

                    this.subscriptionLauncher.k(params);
                }
            } else {
                showInternetErrorDialog();
            }
        } else {
            this.prefsEditor.putBoolean("login_from_subscription_page", true).apply();
            AppUtils.openLogin(this.context);
        }
    }

    /**
     * Stores single-target-language purchases from the given list into the ArrayStore made with
     * code 8. Only the first id of each purchase is checked. One whose first id contains the
     * convert_target_language_ prefix adds the rest of that id. Example: suffix
     * brazilian_portuguese is stored as BRAZILIAN PORTUGUESE, with underscores turned into spaces
     * and the text upper-cased in the English locale. A null value from d() does nothing. An empty
     * list still loads and saves the store.
     */
    public final void savePurchasedSingleLanguages(z_2 analyticsStub) {
        if (analyticsStub.d() != null) {
            List list = (List) analyticsStub.d();
            ArrayList purchasedLang = new ArrayList<>();
            Iterator iterator = list.iterator();
            while (true) {
                Purchase lang;
                // The inner do-while skips purchases until one matches. When the iterator runs
                // out, it saves the store and returns, which is the only way out of the outer
                // loop.
                do {
                    if (!iterator.hasNext()) {
                        ArrayStore arrayStore = new ArrayStore(this.context, 8);
                        // The store is loaded before any name is added and saved once after all of
                        // them.
                        arrayStore.load(this.context);

                        for (int i = 0; i < purchasedLang.size(); i++) {
                            System.out.println("ArrayStore call to add getPurchasedSingleLang.");
                            arrayStore.add(((String) purchasedLang.get(i)).replaceAll("_", " ").toUpperCase(Locale.ENGLISH));
                            System.out.println("Target Language name :- " + ((String) purchasedLang.get(i)).replaceAll("_", " "));
                        }
                        arrayStore.save(this.context);
                        return;
                    }

                    Object obj = iterator.next();
                    lang = (Purchase) obj;
                } while (!((String) lang.e().get(0)).contains("com.seltavik.ld.lang.convert_target_language_"));

                purchasedLang.add(((String) lang.e().get(0)).replaceAll("com.seltavik.ld.lang.convert_target_language_", ""));
            }
        }
    }

    /**
     * Formats expiryTime, in epoch milliseconds, as day/month/year in the default time zone. Both
     * branches use the same pattern, so the 24-hour setting does not change this result.
     */
    public final String formatExpiryDate(SubscriptionDetail subscriptionDetail) {
        SimpleDateFormat simpleDateFormat;
        if (android.text.format.DateFormat.is24HourFormat(this.context)) {
            simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        } else {
            simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(subscriptionDetail.expiryTime);
        return (simpleDateFormat.format(calendar.getTime()));
    }

    /**
     * Follows the device's 24-hour setting. Example: 14:05 gives 14:05 with HH:mm, or 02:05 plus
     * the locale's afternoon marker with hh:mm a.
     */
    public final String formatExpiryTime(SubscriptionDetail subscriptionDetail) {
        SimpleDateFormat simpleDateFormat;
        if (android.text.format.DateFormat.is24HourFormat(this.context)) {
            simpleDateFormat = new SimpleDateFormat("HH:mm");
        } else {
            simpleDateFormat = new SimpleDateFormat("hh:mm a");
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(subscriptionDetail.expiryTime);
        return (simpleDateFormat.format(calendar.getTime()));
    }


    /**
     * Posts the card update through runOnUiThread on the activity, so callers need not be on the
     * UI thread. Mode 0 shows the not-subscribed card via SubscriptionUpdateTask. Any other value
     * shows the purchased card via PurchasedSubscriptionTask, which also gets currentPurchase as
     * it is at the moment of the call.
     */
    public final void setCardDetails(final int i, final String subsTextWithExpiration) {
        Log.i("NewSubscriptions", "call method is setCardDetails ");
        z_2 cardStatus = this.cardStatusLiveData;
        z_2 productDetails = this.productDetailsLiveData;
        if (i == 0) {
            NewSubscriptionsActivity subscriptionsActivity = (NewSubscriptionsActivity) this.activity;
            subscriptionsActivity.runOnUiThread(new SubscriptionUpdateTask(subscriptionsActivity, cardStatus, subsTextWithExpiration, productDetails));
        } else {
            Purchase purchase = this.currentPurchase;
            NewSubscriptionsActivity subscriptionsActivity = (NewSubscriptionsActivity) this.activity;
            subscriptionsActivity.runOnUiThread(new PurchasedSubscriptionTask(subscriptionsActivity, subsTextWithExpiration, cardStatus, purchase, productDetails));
        }
    }

    /**
     * Decides the subscription card from the billing subscription list and the locally stored
     * subscription record. If the list is empty, or its last purchase is unacknowledged, the local
     * record decides. A future expiry shows the expiry message; otherwise the record goes to
     * handleExpiredSubscription and the buy message is shown. An acknowledged purchase with an
     * empty local table goes to restoreLauncher. With a local record, the expiry message is shown
     * in the mode given by b().
     */
    public final void checkCurrentSubscriptionStatus() {
        String str2;
        // Single-language purchases are saved only when FirebaseAuth's f is non-null and j()
        // returns false.
        if (FirebaseAuth.getInstance().f != null && !FirebaseAuth.getInstance().f.j()) {
            savePurchasedSingleLanguages(this.purchasedInAppsLiveData);
        }


        Log.i("NewSubscriptions", "call method is currentStatusOfSubs ");
        List subList = (List) this.subscriptionsLiveData.d();

        if (subList != null && subList.size() > 0) {

            Log.i("NewSubscriptions", " currentStatusOfSubs purchased subs list is not null");

            StringBuilder orderLine;
            JSONObject obfuscatedObj;
            // Reset before the loop. Afterwards currentPurchase is the last list entry, and only
            // that entry decides the branch below.
            currentPurchase = null;
            Iterator iterator = subList.iterator();

            while (true) {
                // This loop only builds log lines; apart from currentPurchase it changes nothing.
                while (iterator.hasNext()) {
                    Object obj = iterator.next();
                    currentPurchase = (Purchase) obj;
                    orderLine = (new StringBuilder("purchased sub detail get from billing library:- ")).append(currentPurchase.a).append(" -- ").append(currentPurchase.b()).append(" -- ");
                    obfuscatedObj = currentPurchase.c;
                    String obfuscatedAccount = obfuscatedObj.optString("obfuscatedAccountId");
                    String obfuscatedUserID = obfuscatedObj.optString("obfuscatedProfileId");
                    Object accountIdentifiers = obfuscatedAccount == null && obfuscatedUserID == null ? null : new ObserverWrapper(6, obfuscatedAccount, obfuscatedUserID);
                    Log.i("NewSubscriptions", orderLine.append(accountIdentifiers).append(" -- ").append(currentPurchase.c()).append(" -- ").append((String) currentPurchase.e().get(0)).append(" -- ").append(currentPurchase.c.optBoolean("autoRenewing")).append(" -- ").append(currentPurchase.c.optBoolean("acknowledged", true)).toString());
                }

                boolean currentTime;
                // c is read as JSON, and a purchase without an acknowledged key counts as
                // acknowledged because optBoolean defaults to true here.
                if (currentPurchase == null || !currentPurchase.c.optBoolean("acknowledged", true)) {
                    Log.i("NewSubscriptions", " currentStatusOfSubs : PurchasedSubs  list get from billing library have isAcknowledged false.");
                    AppUtils.getInstance(this.context).getClass();
                    SubscriptionDetail subscriptionDetail;
                    if (AppUtils.isSubscriptionTableEmpty()) {
                        Log.i("NewSubscriptions", " currentStatusOfSubs : Subs table in UserDb is empty. Set card with buy msg.");
                        this.setCardDetails(0, (String) this.labels.get("lblSubsSingleMsg"));
                    } else {
                        Log.i("NewSubscriptions", " currentStatusOfSubs : Subs table in UserDb is not empty.");
                        AppUtils.getInstance(this.context).getClass();
                        subscriptionDetail = AppUtils.getSubscriptionDetail();
                        if (subscriptionDetail != null) {
                            str2 = this.formatExpiryDate(subscriptionDetail);
                            String timeText = this.formatExpiryTime(subscriptionDetail);
                            long t = System.currentTimeMillis();
                            // The record is active only while now is strictly before expiryTime.
                            // With expiryTime 1000 and now 1000 it counts as expired.
                            if (str2 != null && t < subscriptionDetail.expiryTime) {
                                currentTime = true;
                            } else {
                                currentTime = false;
                            }

                            boolean isExpired = currentTime == false;

                            if (isExpired) {
                                AppUtils.getInstance(this.context).getClass();
                                // An expired local record is deleted and its benefits locked before
                                // the buy card is shown, so the next check sees an empty table.
                                AppUtils.handleExpiredSubscription(subscriptionDetail.productId);
                                this.setCardDetails(0, (String) this.labels.get("lblSubsSingleMsg"));
                                Log.i("NewSubscriptions", " currentStatusOfSubs : Subs table in UserDb is not empty.Current time greater than expire time and Set card with buy msg.");
                            } else {
                                // In lblSubsExpireMsg, # becomes the date text and @ the time
                                // text. For example, "until # at @" with date D and time T becomes
                                // "until D at T".
                                this.setCardDetails(1, ((String) this.labels.get("lblSubsExpireMsg")).replaceAll("#", str2).replaceAll("@", timeText));
                                Log.i("NewSubscriptions", " currentStatusOfSubs : Subs table in UserDb is not empty.Current time less than expire time and Set card with expire time msg.");
                            }
                        } else {
                            this.setCardDetails(0, (String) this.labels.get("lblSubsSingleMsg"));
                            Log.i("NewSubscriptions", " currentStatusOfSubs : Subs table in UserDb is not empty.subscription detail is empty get from userDB and Set card with buy msg.");
                        }
                    }
                } else {
                    Log.i("NewSubscriptions", " currentStatusOfSubs : PurchasedSubs  list get from billing library have isAcknowledged true.");
                    // The value from b() becomes the card mode below: 0 gives the not-subscribed
                    // card and any other value the purchased card. Expiry is not compared in this
                    // branch.
                    int purchaseState = currentPurchase.b();
                    AppUtils.getInstance(this.context).getClass();
                    if (AppUtils.isSubscriptionTableEmpty()) {
                        // A subscription Play reports that is not stored yet goes to the purchase
                        // handler (BillingEventObserver), which stores it and gives its benefits.
                        str2 = " currentStatusOfSubs : currently subscription table is empty.Store the reported subscription.";
                        Log.i("NewSubscriptions", str2);
                        // The whole subscription list is handed over, not only currentPurchase.
                        this.restoreLauncher.k(subList);
                    } else {
                        Log.i("NewSubscriptions", " currentStatusOfSubs : currently subscription table is not empty");
                        AppUtils.getInstance(this.context).getClass();
                        SubscriptionDetail subscriptionDetail = AppUtils.getSubscriptionDetail();
                        if (subscriptionDetail != null) {
                            Log.i("NewSubscriptions", " currentStatusOfSubs : currently subscription detail from db is not empty.show subs msg with expire time.");
                            String expireDate = this.formatExpiryDate(subscriptionDetail);
                            String expireTime = this.formatExpiryTime(subscriptionDetail);
                            orderLine = new StringBuilder(expireTime);
                            str2 = (String) this.labels.get("lblSubsExpireMsg");
                            Objects.requireNonNull(str2);
                            this.setCardDetails(purchaseState, str2.replaceAll("#", expireDate).replaceAll("@", orderLine.toString()));
                        } else {
                            str2 = " currentStatusOfSubs : currently subscription detail from db is empty.show buy msg.";
                            Log.i("NewSubscriptions", str2);
                            this.setCardDetails(0, (String) this.labels.get("lblSubsSingleMsg"));
                        }
                    }
                }
                return;
            }
        } else {
            // Billing reported no subscription, because the list is null or empty, so only the
            // local record decides. The same strict expiry rule as the unacknowledged case
            // applies.
            str2 = " currentStatusOfSubs : PurchasedSubs list get from billing library is empty.";
            Log.i("NewSubscriptions", str2);
            AppUtils.getInstance(this.context).getClass();
            if (AppUtils.isSubscriptionTableEmpty()) {
                str2 = " currentStatusOfSubs : Subs table in UserDb is empty. Set card with buy msg.";
                Log.i("NewSubscriptions", str2);
                this.setCardDetails(0, (String) this.labels.get("lblSubsSingleMsg"));
            } else {
                str2 = " currentStatusOfSubs : Subs table in UserDb is not empty.";
                Log.i("NewSubscriptions", str2);
                AppUtils.getInstance(this.context).getClass();
                SubscriptionDetail subscriptionDetail = AppUtils.getSubscriptionDetail();
                if (subscriptionDetail != null) {

                    String expireDate = this.formatExpiryDate(subscriptionDetail);
                    String expireTime = this.formatExpiryTime(subscriptionDetail);
                    long t = System.currentTimeMillis();
                    boolean currentTime;
                    if (expireDate != null && t < subscriptionDetail.expiryTime) {
                        currentTime = true;
                    } else {
                        currentTime = false;
                    }
                    boolean isExpired = currentTime == false;

                    // An expired record is cleared by its product id before the buy message is
                    // shown, the same as in the unacknowledged branch.
                    if (isExpired) {
                        AppUtils.getInstance(this.context).getClass();
                        AppUtils.handleExpiredSubscription(subscriptionDetail.productId);
                        this.setCardDetails(0, (String) this.labels.get("lblSubsSingleMsg"));
                        str2 = " currentStatusOfSubs : Subs table in UserDb is not empty.Current time greater than expire time and Set card with buy msg.";
                    } else {
                        this.setCardDetails(1, ((String) this.labels.get("lblSubsExpireMsg")).replaceAll("#", expireDate).replaceAll("@", expireTime));
                        str2 = " currentStatusOfSubs : Subs table in UserDb is not empty.Current time less than expire time and Set card with expire time msg.";

                    }

                } else {
                    this.setCardDetails(0, (String) this.labels.get("lblSubsSingleMsg"));
                    str2 = " currentStatusOfSubs : Subs table in UserDb is not empty.subscription detail is empty get from userDB and Set card with buy msg.";
                }

                Log.i("NewSubscriptions", str2);
            }
        }
    }

    /**
     * Builds purchase-flow parameters for selectedProduct and passes them to
     * singleProductLauncher, or shows the internet alert when offline. selectedProduct must be
     * non-null. The offer token comes only from its one-time offer, so for a product without one
     * the token is still null when checked.
     */
    public final void launchPurchaseFlow() {
        if (AppUtils.isNetworkAvailable(this.context)) {
            ArrayStore arrayStore = new ArrayStore((ConsoleLog) null);
            ProductDetails Product = selectedProduct;
            arrayStore.productDetails = Product;

            if (Product.getOneTimeOffer() != null) {
                Product.getOneTimeOffer().getClass();
                arrayStore.offerToken = Product.getOneTimeOffer().offerToken;
            }

            zzm.zzc((ProductDetails) arrayStore.productDetails, "ProductDetails is required for constructing ProductDetailsParams.");
            zzm.zzc((String) arrayStore.offerToken, "offerToken is required for constructing ProductDetailsParams.");
            ProductDetailsParams productDetailsParams = new ProductDetailsParams(arrayStore);
            int responseCode = BillingConstants.responseCode;
            ProductParamsList productParams = new ProductParamsList(productDetailsParams);
            PurchaseFlowBuilder builder = new PurchaseFlowBuilder(0);
            builder.productParams = (new ArrayList<>(productParams));
            PurchaseUpdate flowParams = builder.build();

            // Four product ids get their own analytics event, matched ignoring case. Any other id,
            // such as upgrade_premium or convert_target_full, logs nothing before the launch.
            if (selectedProduct.productId.equalsIgnoreCase("com.seltavik.ld.lang.global_premium")) {
                AppUtils.getInstance(this.context).getClass();
                AppUtils.logEvent("user_action", "premium_item_clicked", "premium_global_purchase_called");
            } else if (selectedProduct.productId.equalsIgnoreCase("com.seltavik.ld.lang.removeads")) {
                AppUtils.getInstance(this.context).getClass();
                AppUtils.logEvent("user_action", "premium_item_clicked", "premium_unlock_words_and_ads_free_purchase_called");
            } else if (selectedProduct.productId.equalsIgnoreCase("com.seltavik.ld.lang.ads")) {
                AppUtils.getInstance(this.context).getClass();
                AppUtils.logEvent("user_action", "premium_item_clicked", "premium_ads_free_purchase_called");
            } else if (selectedProduct.productId.equalsIgnoreCase("com.seltavik.ld.lang.convert_target_language_" + this.targetLanguage)) {
                AppUtils.getInstance(this.context).getClass();
                AppUtils.logEvent("user_action", "premium_item_clicked", "premium_single_target_purchase_called_" + this.targetLanguage);
            }

            this.singleProductLauncher.k(flowParams);
        } else {
            showInternetErrorDialog();
        }

    }

}
