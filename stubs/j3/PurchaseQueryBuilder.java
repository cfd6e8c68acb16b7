// Stand-in for Google Play Billing: QueryPurchasesParams.Builder. a = product type, a() = build.
package j3;

public final class PurchaseQueryBuilder {
    public String a;

    public PurchaseQueryBuilder(int unused) {
    }

    public final PurchaseParams a() {
        PurchaseParams params = new PurchaseParams(0);
        params.a = this.a;
        return params;
    }
}
