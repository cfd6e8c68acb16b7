// Stand-in for Google Play Billing: ProductDetails (obfuscated p_2). c = product id, d = product type,
// h / offers = subscription offer details, a() = one-time purchase offer details (its a = formatted price).
// It is the products.ProductDetails the view model holds (one library class under two names; offers is shared).
package j3;

import java.util.List;

public class p_2 extends products.ProductDetails {
    public String c;
    public String d;
    public List h;
    public OneTimePurchaseOfferDetails oneTimeOffer;

    public OneTimePurchaseOfferDetails a() {
        return oneTimeOffer;
    }

    @Override
    public OneTimeOffer getOneTimeOffer() {
        return oneTimeOffer;
    }

    // Stand-in for ProductDetails.OneTimePurchaseOfferDetails: a = formatted price (offerToken as named by the view model).
    public static class OneTimePurchaseOfferDetails extends OneTimeOffer {
        public String a;
    }
}
