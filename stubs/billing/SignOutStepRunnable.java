// Stand-in for Google Play Billing: ProductDetails.PricingPhase (decompiled under a misleading name). formattedPrice = getFormattedPrice.
package billing;

public class SignOutStepRunnable {
    public String formattedPrice;
}
