// Shim: app.content.PermissionHelper = androidx.core.content.ContextCompat.checkSelfPermission.
package app.content;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class PermissionHelper {

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
