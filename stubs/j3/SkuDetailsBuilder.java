// Stand-in for Google Play Billing: QueryProductDetailsParams.Product.Builder. a = product id, b = product type, a() = build.
package j3;

public final class SkuDetailsBuilder {
    public String a;
    public String b;

    public SkuDetailsBuilder(int unused) {
    }

    public final u_2 a() {
        return new u_2(this.a, this.b);
    }
}
