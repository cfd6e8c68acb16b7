// Stand-in for Google Play Billing: BillingResult as named in billing.* callers. responseCode = getResponseCode.
package billing;

public class PurchaseQueryResult {
    public final int responseCode;

    public PurchaseQueryResult(int responseCode) {
        this.responseCode = responseCode;
    }
}
