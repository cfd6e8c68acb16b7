// Stand-in for Google Play Billing: QueryProductDetailsParams.Product (obfuscated u_2). a = product id, b = product type.
package j3;

public final class u_2 {
    public final String a;
    public final String b;

    public u_2(String productId, String productType) {
        this.a = productId;
        this.b = productType;
    }
}
