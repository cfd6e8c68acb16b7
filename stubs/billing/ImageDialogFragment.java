// Stand-in for Google Play Billing: ProductDetails.SubscriptionOfferDetails (decompiled under a misleading name).
// pricing = getPricingPhases (its priceEntries = getPricingPhaseList).
package billing;

import java.util.List;

public class ImageDialogFragment {
    public PricingPhases pricing;

    // Stand-in for ProductDetails.PricingPhases: priceEntries = pricing phase list.
    public static class PricingPhases {
        public List priceEntries;
    }
}
