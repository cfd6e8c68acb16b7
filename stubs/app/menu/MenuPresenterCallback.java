// Stand-in for appcompat MenuPresenter.Callback, implemented by WordQuizFragment (members called only).
package app.menu;

import android.view.MenuItem;

public interface MenuPresenterCallback {
    default void onMenuModeChange(MenuBuilder menu) {
    }

    default boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return false;
    }
}
