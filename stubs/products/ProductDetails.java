// Stand-in for Google Play Billing: ProductDetails as named by SubscriptionViewModel. productId, offers =
// getSubscriptionOfferDetails, getOneTimeOffer() = getOneTimePurchaseOfferDetails (its offerToken).
package products;

import java.util.List;

public class ProductDetails {
    public String productId;
    public List offers;

    public OneTimeOffer getOneTimeOffer() {
        return null;
    }

    // Stand-in for ProductDetails.OneTimePurchaseOfferDetails: offerToken = its offer id token.
    public static class OneTimeOffer {
        public String offerToken;
    }
}
