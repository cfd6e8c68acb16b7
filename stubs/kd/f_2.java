// Stand-in for Google Play services helpers (obfuscated kd.f_2): j = Preconditions.checkNotEmpty, n0 = is Google Play
// services available (never here: there is no Play services), h0 = the Smart Lock credentials client.
package kd;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.common.api.l_2;

public final class f_2 {
    public static String j(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    public static boolean n0(Context context) {
        return false;
    }

    public static l_2 h0(Context context) {
        return new l_2();
    }
}
