// Stand-in for Google Play Billing: PurchasesUpdatedListener as named by HomeLoginActivity.
package billing;

import java.util.List;

public interface ActivityCallbacks {
    void onPurchasesUpdated(BillingResult billingResult, List purchases);
}
