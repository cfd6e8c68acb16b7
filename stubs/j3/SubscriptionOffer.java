// Stand-in for Google Play Billing: ProductDetails.SubscriptionOfferDetails. b = pricing phases (its b = list of PricingPhase).
// One library class under three names: also billing.ImageDialogFragment and products.OfferDetails.
package j3;

import java.util.List;

public class SubscriptionOffer extends billing.ImageDialogFragment {
    public PricingPhases b;

    // Stand-in for ProductDetails.PricingPhases: b = pricing phase list.
    public static class PricingPhases extends billing.ImageDialogFragment.PricingPhases {
        public List b;
    }
}
