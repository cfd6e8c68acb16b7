// Stand-in for Google Play Billing: ProductDetailsResponseListener (obfuscated w_2). e = onProductDetailsResponse.
package j3;

import java.util.ArrayList;

public interface w_2 {
    void e(k_2 billingResult, ArrayList productDetailsList);
}
