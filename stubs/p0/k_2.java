// Shim: p0.k_2 = androidx.core.content.ContextCompat (checkSelfPermission, getColor).
package p0;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class k_2 {

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
