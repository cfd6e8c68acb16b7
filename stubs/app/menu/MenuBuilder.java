// Stand-in for appcompat MenuBuilder (library branch of WordQuizFragment) (members called only).
package app.menu;

import android.view.Menu;

public abstract class MenuBuilder implements Menu {
}
