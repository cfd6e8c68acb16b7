// Stand-in for MenuBuilder.Callback of NavigationView's menu, implemented by MultiRoleAdapter (members called only).
package menu;

import android.view.MenuItem;

public interface MenuCallback {
    default boolean onNavigationItemSelected(MenuContainer menu, MenuItem item) {
        return false;
    }

    default void onNavigationItemReselected(MenuContainer menu) {
    }
}
