// Stand-in for Google Play Billing: BillingResult (obfuscated k_2). a = response code, b = debug message.
package j3;

public class k_2 {
    public int a;
    public String b;

    public k_2(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.b = debugMessage;
    }
}
