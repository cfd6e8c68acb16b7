package billing;

/**
 * Told that a purchase went through.
 */
public interface PurchaseListener {

    void onPurchaseSuccess(BillingResult result);
}
