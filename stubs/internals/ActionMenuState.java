// Stand-in for appcompat ActionMenuView's non-public state as library branches read it (F = its ActionMenuPresenter,
// M = the OnMenuItemClickListener, H = the MenuBuilder.Callback) (members called only).
package internals;

import androidx.appcompat.widget.n_2;
import androidx.appcompat.widget.q_2;

import menu.MenuModeCallback;

public class ActionMenuState {
    public n_2 F;

    public q_2 M;

    public MenuModeCallback H;
}
