// Stand-in for Google Play Billing: PurchasesUpdatedListener (obfuscated s_2). f = onPurchasesUpdated.
package j3;

import java.util.List;

public interface s_2 {
    void f(k_2 billingResult, List purchases);
}
