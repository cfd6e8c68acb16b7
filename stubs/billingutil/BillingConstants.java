// Stand-in for Google Play Billing: a static int read by its class initialisation (any constant).
package billingutil;

public final class BillingConstants {
    public static int responseCode = 0;
}
