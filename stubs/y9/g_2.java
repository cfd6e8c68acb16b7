// Stand-in for Google AdMob (Mobile Ads SDK) internals merged into app classes: connectivity-change receiver hook (obfuscated y9.g_2; X(context) does nothing without ads).
package y9;

import android.content.Context;

public final class g_2 {
    public static void X(Context context) {
    }
}
