// Stand-in for Google Play Billing: ImmutableList.of(productDetailsParams).
package billingutil;

import java.util.ArrayList;

import products.ProductDetailsParams;

/**
 * Stays mutable, unlike ImmutableList.of.
 */
public final class ProductParamsList extends ArrayList<ProductDetailsParams> {
    public ProductParamsList(ProductDetailsParams params) {
        add(params);
    }
}
