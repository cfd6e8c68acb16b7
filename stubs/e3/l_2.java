// Stand-in for Google Play Billing: its internal billing logger (obfuscated e3.l_2). F = log an entry.
package e3;

import android.util.Log;

import q8.k0_2;

public class l_2 {
    public void F(k0_2 entry) {
        Log.d("BillingLogger", String.valueOf(entry));
    }
}
