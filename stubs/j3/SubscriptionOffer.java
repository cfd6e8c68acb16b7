// Stand-in for Google Play Billing: ProductDetails.SubscriptionOfferDetails. b = pricing phases (its b = list of PricingPhase).
package j3;

import java.util.List;

public class SubscriptionOffer {
    public PricingPhases b;

    // Stand-in for ProductDetails.PricingPhases: b = pricing phase list.
    public static class PricingPhases {
        public List b;
    }
}
