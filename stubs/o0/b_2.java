// Shim: o0.b_2 = androidx.core.app.ActivityCompat (c = shouldShowRequestPermissionRationale).
package o0;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public final class b_2 {

    public static boolean c(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
