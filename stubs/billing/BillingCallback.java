// Stand-in for Google Play Billing: PurchasesResponseListener as named by PurchaseCallback.
package billing;

import java.util.List;

public interface BillingCallback {
    void onPurchasesResult(PurchaseQueryResult result, List purchases);
}
