// Stand-in for Google Play Billing: PurchasesResponseListener. g = onQueryPurchasesResponse.
package j3;

import java.util.List;

public interface PurchaseQueryListener {
    void g(BillingResult billingResult, List purchases);
}
