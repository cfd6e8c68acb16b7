// Stand-in for Google Play Billing: ProductDetails.PricingPhase. a = formatted price.
package j3;

public class PricingPhase {
    public String a;
}
