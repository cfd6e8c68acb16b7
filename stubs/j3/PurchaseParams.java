// Stand-in for Google Play Billing: QueryPurchasesParams (a = product type) and AcknowledgePurchaseParams
// (a = purchase token); one class in the obfuscated library.
package j3;

public final class PurchaseParams {
    public String a;

    public PurchaseParams(int unused) {
    }
}
