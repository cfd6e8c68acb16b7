// Stand-in for Google Play Billing internals: zzm.zzc = checkNotNull(object, message).
package com.google.android.gms.internal.play_billing;

public final class zzm {
    public static Object zzc(Object object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }
}
