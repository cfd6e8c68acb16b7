// Stand-in for Google Play Billing: BillingFlowParams as named by BillingEventObserver (a j3.PurchaseUpdate).
package app.billing;

public class PurchaseUpdate extends j3.PurchaseUpdate {
}
