// Stand-in for MenuBuilder.Callback (onMenuModeChange), implemented by MultiTypeCallback (members called only).
package menu;

import android.view.MenuItem;

public interface MenuModeCallback {
    default void onMenuModeChange(MenuBuilder p0) {
    }

    default boolean onMenuItemClick(MenuBuilder menu, MenuItem item) {
        return false;
    }
}
