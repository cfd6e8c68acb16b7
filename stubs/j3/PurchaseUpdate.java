// Stand-in for Google Play Billing: BillingFlowParams (the stand-in billing client ignores its contents).
package j3;

public class PurchaseUpdate {
}
