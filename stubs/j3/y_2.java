// Stand-in for Google Play Billing: the billing service connection (obfuscated y_2). d = its client;
// a(result) hands a setup result on. The stand-in client never times out, so nothing calls it.
package j3;

public class y_2 {
    public BillingClient d;

    public void a(k_2 result) {
    }
}
