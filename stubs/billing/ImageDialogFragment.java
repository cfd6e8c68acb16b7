// Stand-in for Google Play Billing: ProductDetails.SubscriptionOfferDetails (decompiled under a misleading name).
// pricing = getPricingPhases (its priceEntries = getPricingPhaseList); offerToken (products.OfferDetails) = getOfferToken.
package billing;

import java.util.List;

public class ImageDialogFragment extends products.OfferDetails {
    public PricingPhases pricing;

    // Stand-in for ProductDetails.PricingPhases: priceEntries = pricing phase list.
    public static class PricingPhases {
        public List priceEntries;
    }
}
