// Stand-in for ViewCompat.getFitsSystemWindows (library branch of MultiRoleAdapter) (members called only).
package insets;

import com.google.android.material.appbar.AppBarLayout;

public class ViewInsetsHelper {
    public static boolean fitsSystemWindows(AppBarLayout p0) {
        return false;
    }
}
