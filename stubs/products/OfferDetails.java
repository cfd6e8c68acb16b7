// Stand-in for Google Play Billing: ProductDetails.SubscriptionOfferDetails as named by SubscriptionViewModel. offerToken = getOfferToken.
package products;

public class OfferDetails {
    public String offerToken;
}
