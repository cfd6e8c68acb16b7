// Stand-in for Google Play Billing: ProductDetails.PricingPhase. a = formatted price (also billing.SignOutStepRunnable).
package j3;

public class PricingPhase extends billing.SignOutStepRunnable {
    public String a;
}
