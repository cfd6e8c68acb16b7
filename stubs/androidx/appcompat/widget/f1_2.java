// Stand-in for appcompat MenuItemHoverListener, implemented by WordQuizFragment (members called only).
package androidx.appcompat.widget;

import app.menu.MenuItemData;

import app.menu.MenuBuilder;

import android.view.MenuItem;

public interface f1_2 {
    default void d(MenuBuilder menu, MenuItem item) {
    }

    default void b(MenuBuilder menu, MenuItemData item) {
    }
}
