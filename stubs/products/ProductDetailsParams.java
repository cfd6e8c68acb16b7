// Stand-in for Google Play Billing: BillingFlowParams.ProductDetailsParams, built from its builder
// (the app's ArrayStore plays BillingFlowParams.ProductDetailsParams.Builder).
package products;

public final class ProductDetailsParams {
    public ProductDetailsParams(Object builder) {
    }
}
