// Shim: permissions.PermissionChecker = androidx.core.content.ContextCompat.checkSelfPermission.
package permissions;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class PermissionChecker {

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
