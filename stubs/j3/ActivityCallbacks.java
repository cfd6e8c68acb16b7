// Stand-in for Google Play Billing: PurchasesUpdatedListener. f = onPurchasesUpdated (the stand-in client calls it);
// PotpurriActivity implements the same role as onDataLoaded.
package j3;

import java.util.List;

public interface ActivityCallbacks {
    default void f(BillingResult billingResult, List purchases) {
    }

    default void onDataLoaded(PurchaseQueryResult queryResult, List purchaseList) {
    }
}
