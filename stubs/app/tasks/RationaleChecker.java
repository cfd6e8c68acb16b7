// Shim: app.tasks.RationaleChecker = androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale.
package app.tasks;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public final class RationaleChecker {

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
