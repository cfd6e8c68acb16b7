/*
 * Connects to the billing client when its lifecycle owner is created and turns the client's
 * callbacks into published data and view-model calls. After a successful setup, d sends an inapp
 * purchase query, then a subs purchase query, then product-detail requests. Subs purchases return
 * through g into subsPurchases. Detail responses return through k, which gathers them in
 * skuDetailsList and publishes the inapp set, then the subs set. Purchase updates arrive in f and
 * pass through processPurchases, which acknowledges unacknowledged ones before handing them to the
 * view model. subscriptionViewModel must be assigned before f or k runs, since paths in both
 * dereference it.
 */
package com.seltavik.ld.lang.subscription.billing;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.z_2;
import androidx.recyclerview.widget.e0_2;

import com.android.billingclient.api.Purchase;
import com.seltavik.ld.lang.subscription.ui.NewSubscriptionsActivity;

import app.subscription.SubscriptionViewModel;
import app.ui.callbacks.CallbackHub;

import app.util.AppUtils;

import j3.ActivityCallbacks;
import j3.BillingCallback;
import j3.BillingClient;
import j3.BillingResult;
import j3.PricingPhase;
import j3.ProductDetails;
import j3.PurchaseParams;
import j3.PurchaseQueryBuilder;
import j3.PurchaseQueryListener;
import j3.PurchaseUpdate;
import j3.ServiceStateListener;
import j3.SkuDetailsBuilder;
import j3.SkuDetailsRequest;
import j3.SubscriptionOffer;
import j3.u_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import listeners.TaskContinuation;

import lists.SingleItemList;

/**
 * Handles in-app billing events: querying product details, restoring and
 * acknowledging purchases, and launching the billing flow.
 */
public class NewBillingClientLifecycle implements LifecycleObserver, ActivityCallbacks, PurchaseQueryListener, ServiceStateListener, BillingCallback {
    /**
     * subsPurchases is assigned to a MutableLiveData variable in processPurchased, so these
     * holders are live data. The two purchase holders get postValue from processPurchased, and the
     * three detail holders are filled from k.
     */
    public final z_2 subsPurchases = new z_2();

    public final z_2 inappPurchases = new z_2();

    public final z_2 subsSkuDetails = new z_2();

    public final z_2 inappSkuDetails = new z_2();

    /**
     * Filled only when the last product of a detail response has the sku android.test.purchased.
     */
    public final z_2 testSkuDetails = new z_2();


    public static volatile NewBillingClientLifecycle instance;

    public BillingClient billingClient;

    public final Application application;

    /**
     * Number of inapp products asked for in the current round; k compares the gathered list size
     * with it to spot the last inapp response. For example, two skus make it 2, so publishing
     * waits for the second response.
     */
    public int skuCount = 0;
    /**
     * Any type other than inapp, including subs, gets the subscription list, and a null type
     * throws on equals; the lists are fixed-size views from Arrays.asList.
     */
    public static List getSkuList(String type) {
        String[] inappSkus = { "com.seltavik.ld.lang.removeads","com.seltavik.ld.lang.ads" };
        String[] subsSkus = { "com.seltavik.ld.lang.subscription_onemonth" };

        return  type.equals("inapp") ? Arrays.asList(inappSkus) : Arrays.asList(subsSkus);

    }

    public NewBillingClientLifecycle(Application application) {
        this.application = application;
    }
    public SubscriptionViewModel subscriptionViewModel;

    /**
     * Gathers ProductDetails across separate k callbacks; querySkuDetails and the inapp-complete
     * branch of k replace it with an empty list so the next group starts from zero.
     */
    public ArrayList skuDetailsList =null;
    /**
     * Creates the billing client and starts the connection if it is not ready yet.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void create() {

        Log.d("NewSubscriptions", "ON_CREATE");
        // Checked before the client is built, so a null application fails here instead of inside
        // the client.
        if (this.application == null){
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        // This object is passed to the client here and as the listener of later requests, so their
        // results come back to the overridden methods of this class.
        billingClient = new BillingClient(application, this);
        if (! billingClient.c()) {
            Log.d("NewSubscriptions", "BillingClient: Start connection...");
            billingClient.f(this);
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy(){
        Log.d("NewSubscriptions","ON_DESTROY");
        if (billingClient.c()){
            Log.d("NewSubscriptions", "BillingClient can only be used once -- closing connection");
            billingClient.b();
        }
    }


    /**
     * Called by BillingLibrary when the billing setup has finished.
     */
    @Override
    public final void d(BillingResult billingResult) {
        int responseCode = billingResult.a;
        String debugMessage = billingResult.b;
        Log.d("NewSubscriptions", "onBillingSetupFinished: " + responseCode + " " + debugMessage);
        // Only a 0 result moves on to the queries; any other setup result is just logged.
        if (responseCode == 0) {
            if (! billingClient.c()){
                Log.e("NewSubscriptions", "queryPurchases: BillingClient is not ready");
                billingClient.f(this);
            }

            PurchaseQueryBuilder queryBuilder = new PurchaseQueryBuilder(0);
            queryBuilder.a = "inapp";
            PurchaseParams params = queryBuilder.a();

            // The inapp result goes to an e0_2 wrapper around this object, while the subs query
            // below passes this directly and lands in g, which is why g treats its list as subs.
            e0_2 purchaseQueryListener = new e0_2(this);
            billingClient.l(params.a, purchaseQueryListener);


            if (! billingClient.c()){
                Log.e("NewSubscriptions", "queryPurchases: BillingClient is not ready");
                billingClient.f(this);
            }

            PurchaseQueryBuilder queryBuilderSubscription = new PurchaseQueryBuilder(0);
            queryBuilderSubscription.a = "subs";
            PurchaseParams params2 = queryBuilderSubscription.a();

            billingClient.l(params2.a,this);

            // Detail requests are sent right after the two purchase queries, without waiting for
            // their results.
            querySkuDetails();
        }

    }

    /**
     * Called by BillingLibrary to notify that there are updated purchases.
     */
    @Override
    public final void f(BillingResult billingResult, List purchases) {
        int responseCode = billingResult.a;
        String debugMessage = billingResult.b;
        Log.d("NewSubscriptions", "onPurchasesUpdated: $responseCode $debugMessage");
        // Codes 1, 5 and 7 end a purchase attempt and clear isBillingInProgress; any other
        // non-zero code leaves the flag as it was.
        switch (responseCode) {
            case 0:
                // A null list still goes to processPurchases, which clears isBillingInProgress on
                // that path.
                if (purchases == null) {
                    Log.d("NewSubscriptions", "onPurchasesUpdated: null purchase list");
                    processPurchases(null);
                } else {
                    processPurchases(purchases);
                }
                break;
            case 1:
                subscriptionViewModel.isBillingInProgress = false;
                Log.i("NewSubscriptions", "onPurchasesUpdated: User canceled the purchase" + debugMessage);
                break;
            case 5:
                subscriptionViewModel.isBillingInProgress = false;
                Log.e("NewSubscriptions", "onPurchasesUpdated: Developer error means that Google Play " +
                        "does not recognize the configuration. If you are just getting started, " +
                        "make sure you have configured the application correctly in the " +
                        "Google Play Console. The SKU product ID must match and the APK you " +
                        "are using must be signed with release keys.");
                break;
            case 7:
                subscriptionViewModel.isBillingInProgress = false;
                Log.i("NewSubscriptions", "onPurchasesUpdated: The user already owns this item");
                break;
            default:
                break;
        }
    }

    /**
     * Queries the details of every in-app product, one request per product.
     */
    public final void querySkuDetails() {
        List<String> skuList = new ArrayList<>();

        // Only inapp products are asked for here; the subs product is requested from k once every
        // inapp detail has arrived.
        List<String> skuListInApp = getSkuList("inapp");

        skuCount = skuListInApp.size();

        if(skuDetailsList!=null){
            skuDetailsList=null;
        }
        skuDetailsList = new ArrayList<>();
        // One request per sku, each with a one-item product list, so two inapp skus give two
        // separate k callbacks.
        for (String cSKU : skuListInApp) {
            CallbackHub productList = new CallbackHub(0);

            SkuDetailsBuilder skuBuilder = new SkuDetailsBuilder(0);
            skuBuilder.a = cSKU;
            skuBuilder.b = "inapp";
            u_2 product = skuBuilder.a();
            productList.setProductList(new SingleItemList(product));

            SkuDetailsRequest skuRequest = new SkuDetailsRequest(productList);

            Log.i("NewSubscriptions", "querySkuDetailsAsync");

            billingClient.e(skuRequest, this);
        }


    }

    /**
     * Receives the result of the subscription purchases query.
     */
    @Override
    public final void g(BillingResult billingResult, List purchasesList) {
        processPurchased("subs", purchasesList);
    }


    /**
     * Publishes the queried purchases of the given type.
     */
    public final void processPurchased(String purchaseType, List purchasesList) {
        // A null list is still posted, so observers see null rather than an empty list.
        if (purchasesList != null) {
            Log.d("NewSubscriptions", "processPurchased: " + purchasesList.size() + " purchase(s)");
        } else {
            Log.d("NewSubscriptions", "processPurchased: with no purchases");
        }
        MutableLiveData target;
        // Any type other than subs, compared without case, goes to inappPurchases; postValue may
        // be called off the main thread.
        if (purchaseType.equalsIgnoreCase("subs")) {
            target = subsPurchases;
        } else {
            target = inappPurchases;
        }

        target.postValue(purchasesList);
    }

    /**
     * Acknowledges new purchases and passes them on to the view model.
     */
    public final void processPurchases(List<Purchase> purchasesList) {
        if (purchasesList != null) {
            Log.d("NewSubscriptions", "processPurchases: " + purchasesList.size() + " purchase(s)");
            System.out.println("ArrayStore processPurchases method call from NewBillingClientLifecycle after any purchase.");

        } else {
            Log.d("NewSubscriptions", "processPurchases: with no purchases");
            subscriptionViewModel.isBillingInProgress = false;
        }

        // Acknowledging comes first, so the view model gets the list only after requests for the
        // unacknowledged purchases have been sent.
        if (purchasesList != null) {
            logAcknowledgementStatus(purchasesList);
            subscriptionViewModel.restoreLauncher.i(purchasesList);
        }
    }

    /**
     * Acknowledges every unacknowledged purchase and logs how many were already acknowledged.
     */
    private void logAcknowledgementStatus(List<Purchase> purchasesList) {
        int ack_yes = 0;
        int ack_no = 0;
        for (Purchase purchase : purchasesList) {
            // The default of true means a purchase without the acknowledged key counts as
            // acknowledged and gets no request. For example, three purchases with one
            // unacknowledged give ack_yes 2, ack_no 1 and one request.
            if (purchase.c.optBoolean("acknowledged", true)) {
                ack_yes++;
            } else {
                ack_no++;
                acknowledgePurchase(purchase.d());
            }
        }
        Log.d("NewSubscriptions", "logAcknowledgementStatus: acknowledged=" + ack_yes +
                " unacknowledged=" + ack_no);
    }

    /**
     * Acknowledge a purchase.
     */
    private void acknowledgePurchase(String purchaseToken) {
        Log.d("NewSubscriptions", "acknowledgePurchase");
        // A null token throws out of the loop in logAcknowledgementStatus, so later purchases are
        // not acknowledged and the list never reaches the view model.
        if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        PurchaseParams params = new PurchaseParams(0);
        params.a = purchaseToken;

        billingClient.a(params, new TaskContinuation(5));
    }

    /**
     * Launches the billing flow for the given purchase.
     */
    public final void launchPurchaseFlow(NewSubscriptionsActivity activity, PurchaseUpdate updateParams) {
        if (! billingClient.c()){
            Log.e("NewSubscriptions", "launchBillingFlow: BillingClient is not ready");
        }
         BillingResult billingResult = billingClient.d(activity, updateParams);
         int responseCode = billingResult.a;
         String debugMessage = billingResult.b;
        // The response code is only logged; nothing is returned to the activity.
        Log.d("NewSubscriptions", "launchBillingFlow: BillingResponse " + responseCode + " " + debugMessage);
    }

    @Override
    public final void h() {
        // Nothing reconnects from here; f(this) is only called again from create or after a
        // successful setup in d.
        Log.d("NewSubscriptions", "onBillingServiceDisconnected");
    }

    /**
     * Handles each detail response. The branch is picked from the sku and type of the last product
     * in the response, since sku and skuType keep the final loop values. Trace: with two inapp
     * skus, the first response leaves the list at 1 of 2 and publishes nothing. The second reaches
     * 2, publishes inappSkuDetails, empties the list and requests the subs sku. That response
     * publishes subsSkuDetails and asks the view model to check the current subscription.
     */
    public final void k(BillingResult billingResult, ArrayList skuDetailsList) {
        int responseCode = billingResult.a;
        String debugMessage = billingResult.b;
        switch (responseCode) {

            case 0:
                Log.i("NewSubscriptions", "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                {
                    String skuType = null;
                    String sku = null;
                    for (ProductDetails productDetails : (ArrayList<ProductDetails>) skuDetailsList) {

                        // For subs the logged price is the first pricing phase of the first offer;
                        // the price is only logged.
                        Log.i("NewSubscriptions", "onSkuDetailsResponse: skuType - " + productDetails.d + ", sku - " + productDetails.c + ", " +
                                "price :- "+ (productDetails.d.equalsIgnoreCase("subs") ?

                                ((PricingPhase) ((List) ((SubscriptionOffer) productDetails.h.get(0)).b.b).get(0)).a : productDetails.a().a));
                        sku = productDetails.c;
                        skuType = productDetails.d;
                        this.skuDetailsList.add(productDetails);
                    }
                    Log.i("NewSubscriptions", "onSkuDetailsResponse: count " + this.skuDetailsList.size() + " -- " + skuCount);

                    // The test sku publishes to testSkuDetails and starts a new round through
                    // querySkuDetails, which resets the list and skuCount.
                    if (sku.equals("android.test.purchased")) {
                        Log.d("NewSubscriptions", "onSkuDetailsResponse: skusWithSkuDetail got it for test package.");
                        testSkuDetails.i(this.skuDetailsList);
                        querySkuDetails();
                    } else if (skuType.equalsIgnoreCase("inapp") && skuCount == this.skuDetailsList.size()) {
                        inappSkuDetails.i(this.skuDetailsList);
                        List<String> skuListSub = getSkuList("subs");


                        if(this.skuDetailsList!=null){
                            this.skuDetailsList=null;
                        }
                        this.skuDetailsList = new ArrayList<>();

                        CallbackHub productList1 = new CallbackHub(0);
                        SkuDetailsBuilder skuBuilder = new SkuDetailsBuilder(0);
                        // Only the first subs sku is requested; the subs list holds one entry.
                        skuBuilder.a = skuListSub.get(0);
                        skuBuilder.b = "subs";
                        u_2 product = skuBuilder.a();
                        productList1.setProductList(new SingleItemList(product));

                        SkuDetailsRequest skuRequest = new SkuDetailsRequest(productList1);
                        Log.i("NewSubscriptions", "querySkuDetailsAsync");
                        billingClient.e(skuRequest, this);
                        Log.d("NewSubscriptions", "onSkuDetailsResponse: skusWithSkuDetail got it for InAPP and call getSubsDetails method.");
                    }
                    else if (skuType.equalsIgnoreCase("subs")){
                        Log.d("NewSubscriptions", "onSkuDetailsResponse: subsSkusWithSkuDetail got it for Sub and call subscriptionViewModel.setCardView method.");
                        subsSkuDetails.i(this.skuDetailsList);
                        subscriptionViewModel.checkCurrentSubscriptionStatus();
                    }
                }
                break;
            // Code 1 and the codes below all record a failure event; 2 also asks the view model to
            // re-check the subscription, and unlisted codes only reach Log.wtf.
            case 1:
                trackPurchaseFailure();
                Log.i("NewSubscriptions", "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                break;
            case 2:
                subscriptionViewModel.checkCurrentSubscriptionStatus();
                trackPurchaseFailure();
                Log.e("NewSubscriptions", "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                break;
            case 6:
                trackPurchaseFailure();
                Log.e("NewSubscriptions", "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                break;
            case -2:
            case -1:
            case 3:
            case 4:
            case 5:
            case 7:
            case 8:
                trackPurchaseFailure();
                break;
            default:
                Log.wtf("NewSubscriptions", "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
        }
    }

    /**
     * Every failing code records the same three event strings, so the response code itself is not
     * part of the event.
     */
    public final void trackPurchaseFailure(){
        AppUtils.getInstance(application.getApplicationContext());
        AppUtils.logEvent("user_action", "premium_item_clicked", "premium_purchase_fail");
    }

}
