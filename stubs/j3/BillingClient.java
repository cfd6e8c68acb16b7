// Stand-in for Google Play Billing: BillingClient (BillingClientImpl). It answers "unpaid": the connection is set up,
// purchase queries return no purchases, product-details queries list the store's products (CATALOGUE, plain
// details and prices; other ids answer SERVICE_UNAVAILABLE, 2) and a purchase flow ends cancelled (USER_CANCELED, 1).
// Only a test's own call to addTestPurchase may add a purchase.
// c() = isReady, f = startConnection, b() = endConnection, l = queryPurchasesAsync (two listener kinds), e = queryProductDetailsAsync,
// a = acknowledgePurchase, d = launchBillingFlow. Fields a (state), g (service), f (logger) are the client's internals.
package j3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import billing.PurchaseListener;
import com.android.billingclient.api.Purchase;
import e3.l_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BillingClient {
    private static final HashMap<String, List<Purchase>> testPurchases = new HashMap<>();
    /** The products the store lists: id, type, formatted price. */
    private static final String[][] CATALOGUE = {
            {"com.seltavik.ld.lang.removeads", "inapp", "$2.99"},
            {"com.seltavik.ld.lang.ads", "inapp", "$1.99"},
            {"com.seltavik.ld.lang.subscription_onemonth", "subs", "$4.99"}};

    public int a;
    public Object g;
    public l_2 f = new l_2();

    private final ActivityCallbacks listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public BillingClient(Context context, ActivityCallbacks listener) {
        this.listener = listener;
    }

    /** Test hook: makes later purchase queries of productType ("inapp" or "subs") return this purchase. */
    public static synchronized void addTestPurchase(String productType, Purchase purchase) {
        List<Purchase> list = testPurchases.get(productType);
        if (list == null) {
            list = new ArrayList<>();
            testPurchases.put(productType, list);
        }
        list.add(purchase);
    }

    /** Test hook: removes every purchase added by addTestPurchase. */
    public static synchronized void clearTestPurchases() {
        testPurchases.clear();
    }

    private static synchronized List<Purchase> purchasesOf(String productType) {
        List<Purchase> list = testPurchases.get(productType);
        return list == null ? new ArrayList<Purchase>() : new ArrayList<>(list);
    }

    public final boolean c() {
        return this.a == 2;
    }

    public final void f(final ServiceStateListener stateListener) {
        this.a = 2;
        handler.post(new Runnable() {
            @Override
            public void run() {
                stateListener.d(new BillingResult(0, ""));
            }
        });
    }

    public final void b() {
        this.a = 3;
    }

    public final void l(final String productType, final PurchaseQueryListener queryListener) {
        final List<Purchase> purchases = purchasesOf(productType);
        handler.post(new Runnable() {
            @Override
            public void run() {
                queryListener.g(new BillingResult(0, ""), purchases);
            }
        });
    }

    public final void l(String productType, final billing.BillingCallback queryListener) {
        final List<Purchase> purchases = purchasesOf(productType);
        handler.post(new Runnable() {
            @Override
            public void run() {
                queryListener.onPurchasesResult(new billing.PurchaseQueryResult(0), purchases);
            }
        });
    }

    public final void e(SkuDetailsRequest request, final BillingCallback detailsListener) {
        final ArrayList details = new ArrayList();
        for (Object product : request.products) {
            for (String[] entry : CATALOGUE) {
                if (entry[0].equals(((u_2) product).a) && entry[1].equals(((u_2) product).b)) {
                    details.add(productDetails(entry[0], entry[1], entry[2]));
                }
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (details.isEmpty()) {
                    detailsListener.k(new BillingResult(2, "Billing service unavailable"), new ArrayList());
                } else {
                    detailsListener.k(new BillingResult(0, ""), details);
                }
            }
        });
    }

    /** Plain details of a listed product: a one-time offer, or one subscription offer with one pricing phase. */
    private static ProductDetails productDetails(String productId, String productType, String price) {
        ProductDetails details = new ProductDetails();
        details.c = productId;
        details.productId = productId;
        details.d = productType;
        if (productType.equals("inapp")) {
            details.oneTimeOffer = new p_2.OneTimePurchaseOfferDetails();
            details.oneTimeOffer.a = price;
            details.oneTimeOffer.offerToken = productId + ".offer";
        } else {
            PricingPhase phase = new PricingPhase();
            phase.a = price;
            phase.formattedPrice = price;
            SubscriptionOffer offer = new SubscriptionOffer();
            offer.offerToken = productId + ".offer";
            offer.b = new SubscriptionOffer.PricingPhases();
            offer.b.b = new ArrayList<>(java.util.Collections.singletonList(phase));
            offer.b.priceEntries = offer.b.b;
            offer.pricing = offer.b;
            details.h = new ArrayList<>(java.util.Collections.singletonList(offer));
            details.offers = details.h;
        }
        return details;
    }

    public final void a(PurchaseParams params, final PurchaseListener ackListener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ackListener.onPurchaseSuccess(new billing.BillingResult(0, ""));
            }
        });
    }

    public final BillingResult d(Activity activity, PurchaseUpdate params) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.f(new BillingResult(1, "User canceled"), null);
            }
        });
        return new BillingResult(0, "");
    }
}
