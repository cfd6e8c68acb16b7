// Stand-in for Google Play Billing: PurchasesUpdatedListener as named by HomePhoneActivity.
package purchases;

import java.util.List;

public interface ActivityCallbacks {
    void onItemsLoaded(PurchaseResult result, List purchases);
}
