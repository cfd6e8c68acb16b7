// Stand-in for Google Play Billing: BillingResult as named in billing.* callers (same role as billing.PurchaseQueryResult).
package billing;

public class BillingResult extends PurchaseQueryResult {
    public BillingResult(int responseCode, String debugMessage) {
        super(responseCode);
    }
}
