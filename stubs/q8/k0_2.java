// Stand-in for Google Play Billing: its internal log-entry builder (obfuscated q8.k0_2). x(reason, operation, result).
package q8;

import j3.k_2;

public final class k0_2 {
    private final String text;

    private k0_2(String text) {
        this.text = text;
    }

    public static k0_2 x(int reason, int operation, k_2 result) {
        return new k0_2("reason=" + reason + " operation=" + operation + " code=" + result.a);
    }

    @Override
    public String toString() {
        return text;
    }
}
