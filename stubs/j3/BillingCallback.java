// Stand-in for Google Play Billing: ProductDetailsResponseListener. k = onProductDetailsResponse.
package j3;

import java.util.ArrayList;

public interface BillingCallback {
    void k(BillingResult billingResult, ArrayList productDetailsList);
}
