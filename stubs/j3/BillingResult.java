// Stand-in for Google Play Billing: BillingResult (readable name of j3.k_2). a = response code, b = debug message.
package j3;

public class BillingResult extends k_2 {
    public BillingResult(int responseCode, String debugMessage) {
        super(responseCode, debugMessage);
    }
}
