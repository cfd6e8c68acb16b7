// Stand-in for Google Play Billing: BillingResult as named by PotpurriActivity (same role as j3.k_2).
package j3;

public class PurchaseQueryResult extends k_2 {
    public PurchaseQueryResult(int responseCode, String debugMessage) {
        super(responseCode, debugMessage);
    }
}
