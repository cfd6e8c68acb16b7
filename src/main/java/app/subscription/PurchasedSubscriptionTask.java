/*
 * Refreshes the subscription screen of a NewSubscriptionsActivity for a user who holds a purchase,
 * as a Runnable. It builds the package list from packagesData when that holds a value, and from
 * buildProductList otherwise. It pushes that list into the activity's PackageListAdapter and
 * PackageRecyclerAdapter while the loading state is on. It then takes a cutoff time from either
 * the purchase or the stored SubscriptionDetail and compares the clock against it. It shows either
 * the expired card with price and buy button or the active card, and finally shows or hides the
 * remove-ads view from a FirebaseAuth check.
 */
package app.subscription;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.z_2;

import com.android.billingclient.api.Purchase;
import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.subscription.ui.NewSubscriptionsActivity;
import com.google.firebase.auth.FirebaseAuth;

import billing.ImageDialogFragment;
import billing.SignOutStepRunnable;
import j3.p_2;

import java.util.ArrayList;
import java.util.List;

import model.SubscriptionDetail;
import app.util.AppUtils;

/**
 * All five fields are final and set once by the constructor, so one instance renders one fixed
 * snapshot of the data.
 */
public final class PurchasedSubscriptionTask implements Runnable {
    public final NewSubscriptionsActivity activity;
    /**
     * Text shown in messageText; in the expired case it is replaced by the lblSubsSingleMsg label
     * only once the stored expiry itself has passed.
     */
    public final String message;
    public final z_2 packagesData;
    public final Purchase purchase;
    /**
     * Source of the displayed price; when it holds no value the fixed text "$9" is shown instead.
     */
    public final z_2 detailsData;

    public PurchasedSubscriptionTask(NewSubscriptionsActivity activity,
                                     String message,
                                     z_2 mPurchaseData,
                                     Purchase purchase,
                                     z_2 mPurchaseDetails) {
        this.activity = activity;
        this.message = message;
        this.packagesData = mPurchaseData;
        this.purchase = purchase;
        this.detailsData = mPurchaseDetails;
    }

    @Override
    public final void run() {
        int i = NewSubscriptionsActivity.DEFAULT_FLAG;
        NewSubscriptionsActivity this_ = activity;
        // Loading is switched on before the list work and switched off again once the adapter
        // holds the new items.
        this_.setLoadingState(true);

        ArrayList inApppackageArrayList;
        if (packagesData.d() != null) {
            inApppackageArrayList = this_.mapPurchasesToItems((List) packagesData.d());
        } else {
            inApppackageArrayList = this_.buildProductList();
        }

        Log.d("NewSubscriptions", "setAdapterDetailPurchased inApppackageArrayList size :- " + inApppackageArrayList.size());
        PackageListAdapter adapter = this_.async;
        // The outer adapter and its recycler adapter receive the same list instance, so a later
        // change to that list is seen through both.
        adapter.items = inApppackageArrayList;
        PackageRecyclerAdapter recyclerAdapter = adapter.recyclerAdapter;
        // The old list is read before it is overwritten, because whether it was null decides how
        // the change is announced below.
        ArrayList previousItems = recyclerAdapter.items;
        recyclerAdapter.items = inApppackageArrayList;
        // the first list is announced as inserted, later ones refresh the whole view
        if (previousItems == null) {
            recyclerAdapter.a.c(inApppackageArrayList.size());
        } else {
            recyclerAdapter.d();
        }
        recyclerAdapter.activity = this_;
        this_.setLoadingState(false);
        this_.binding.packagesRecycler.setAdapter(recyclerAdapter);

        long j;
        SubscriptionDetail subscriptionDetail;

        AppUtils.getInstance(ActionBarHomeActivity.instance).getClass();
        // The cutoff j decides the card: at or after j the expired card is shown, before j the
        // active one.
        boolean isEmpty = AppUtils.isSubscriptionTableEmpty();

        // With no stored subscription the cutoff is counted from the purchase, so a purchase made
        // at time P shows as active until P + 172800000 ms.
        if (isEmpty) {
            // two days after the purchase time
            j = purchase.c() + 172800000L;
            Log.i("NewSubscriptions", "setCardDetails :- subscription is empty");
            subscriptionDetail = null;
        } else {
            AppUtils.getInstance(this_).getClass();
            subscriptionDetail = AppUtils.getSubscriptionDetail();
            // Example: a stored expiry E gives cutoff E - 86400000, so 12 hours before E the
            // expired card is already shown, while messageText keeps the given message until E.
            if (subscriptionDetail != null) {
                Log.i("NewSubscriptions", "subscription detail get from db is not null");
                // one day before the stored expiry time
                j = subscriptionDetail.expiryTime - 86400000L;
            } else {
                Log.i("NewSubscriptions", "subscription detail get from db is null");
                // A cutoff of 0 is never in the future, so a missing stored detail always leads to
                // the expired card.
                j = 0L;
            }
            Log.i("NewSubscriptions", new StringBuilder("setCardDetails :- subscription is not empty.")
                    .append(System.currentTimeMillis() >= j).toString());
        }

        String str1 = message;
        if (System.currentTimeMillis() >= j) {
            // case: subscription is expired
            if (subscriptionDetail != null) {
                // An expiryTime of 0 is skipped, so the label replaces the message only for a set
                // expiry that has passed.
                if (subscriptionDetail.expiryTime != 0L &&
                        System.currentTimeMillis() >= subscriptionDetail.expiryTime) {
                    str1 = (String) ActionBarHomeActivity.labels.get("lblSubsSingleMsg");
                }
            } else {
                Log.i("NewSubscriptions", "subscription detail get from db is null");
            }
            this_.binding.messageText.setText(str1);
            String str3;
            // The price is read from the first offer's first price entry of the first element, so
            // each of these lists is expected to be non-empty.
            if (detailsData.d() != null) {
                str3 = ((SignOutStepRunnable) ((List) ((ImageDialogFragment)
                        ((p_2) ((ArrayList) detailsData.d()).get(0)).offers.get(0))
                        .pricing.priceEntries).get(0)).formattedPrice;
            } else {
                str3 = "$9";
            }
            this_.binding.priceText.setText(str3);
            // 8 is View.GONE and 0 is View.VISIBLE, so the active layout is hidden and the renewal
            // controls are shown and made clickable.
            this_.binding.activeLayout.setVisibility(8);
            this_.binding.expiredButtons.setVisibility(0);
            this_.binding.expiredNote.setVisibility(0);
            this_.binding.buyButton.setClickable(true);
            Log.i("NewSubscriptions", "setCardDetails :- subscription is expired after 2 Mins,extend their subscription entitlement without interruption then go for purchase");
        } else {
            // This is the mirror of the expired branch: the active layout is shown, and the
            // renewal controls are hidden and made non-clickable.
            this_.binding.messageText.setText(str1);
            this_.binding.activeLayout.setVisibility(0);
            this_.binding.expiredButtons.setVisibility(8);
            this_.binding.expiredNote.setVisibility(8);
            this_.binding.buyButton.setClickable(false);
            Log.i("NewSubscriptions", "setCardDetails :- subscription msg = " + ((Object) str1));
        }

        boolean isAnonymous = FirebaseAuth.getInstance().f != null &&
                FirebaseAuth.getInstance().f.j();
        // The view is hidden only when FirebaseAuth has a non-null f whose j() check is true; with
        // a null f it stays visible.
        this_.binding.removeAdsView.setVisibility(isAnonymous ? View.GONE : View.VISIBLE);
    }
}
