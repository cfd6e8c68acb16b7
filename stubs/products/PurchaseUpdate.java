// Stand-in for Google Play Billing: BillingFlowParams as named by SubscriptionViewModel (also an app.billing.PurchaseUpdate
// and a j3.PurchaseUpdate, the names its later readers use).
package products;

public class PurchaseUpdate extends app.billing.PurchaseUpdate {
}
