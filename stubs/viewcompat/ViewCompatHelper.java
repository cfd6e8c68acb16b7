// Stand-in for androidx.core ViewCompat internals (library branch of MultiTypeCallback) (members called only).
package viewcompat;

import android.view.View;

public class ViewCompatHelper {
    public static boolean isLaidOut(View p0) {
        return false;
    }
}
