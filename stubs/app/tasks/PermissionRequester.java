// Shim: app.tasks.PermissionRequester = androidx.core.app.ActivityCompat.requestPermissions.
package app.tasks;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public final class PermissionRequester {

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
