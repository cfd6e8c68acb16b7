// Stand-in for Google Play Billing: BillingResult as named by HomePhoneActivity (no member is read).
package purchases;

public class PurchaseResult {
}
