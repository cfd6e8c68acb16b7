// Stand-in for Google Play Billing: BillingClientStateListener. d = onBillingSetupFinished, h = onBillingServiceDisconnected.
package j3;

public interface ServiceStateListener {
    void d(BillingResult billingResult);

    void h();
}
