// Stand-in for AccessibilityViewCommand arguments (DrawerLayout branch of CallbackHub) (members called only).
package b1;

import android.view.View;

public interface w_2 {
    default boolean d(View view) {
        return false;
    }
}
