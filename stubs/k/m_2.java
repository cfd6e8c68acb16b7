// Stand-in for appcompat MenuBuilder.Callback, implemented by CallbackHub (members called only).
package k;

import android.view.MenuItem;

public interface m_2 {
    default boolean q(o_2 menu, MenuItem item) {
        return false;
    }

    default void v(o_2 menu) {
    }
}
