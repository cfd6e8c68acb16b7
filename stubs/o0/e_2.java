// Shim: o0.e_2 = androidx.core.app.ActivityCompat (a = requestPermissions).
package o0;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public final class e_2 {

    public static void a(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
