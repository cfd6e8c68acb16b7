// Stand-in for Google Play Billing: its table of BillingResult constants (obfuscated z_2). l = SERVICE_TIMEOUT.
package j3;

public final class z_2 {
    public static final k_2 l = new BillingResult(-3, "Timeout communicating with service.");
}
