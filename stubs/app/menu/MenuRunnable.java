// Stand-in for CascadingMenuPopup's submenu runnable (library branch of WordQuizFragment) (members called only).
package app.menu;

import android.view.MenuItem;

public class MenuRunnable implements Runnable {
    public MenuRunnable(Object callback, MenuEntry entry, MenuItem item, MenuBuilder menu, int kind) {
    }

    public void run() {
    }
}
