// Stand-in for appcompat MenuItemImpl (library branch of WordQuizFragment) (members called only).
package app.menu;

import android.view.MenuItem;

public abstract class MenuItemData implements MenuItem {
}
