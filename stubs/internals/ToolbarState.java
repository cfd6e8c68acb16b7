// Stand-in for appcompat Toolbar's non-public state as library branches read it (a = its ActionMenuView,
// d0 = the MenuBuilder.Callback, S = its MenuHostHelper, U = the OnMenuItemClickListener) (members called only).
package internals;

import androidx.appcompat.widget.g4_2;

import k.m_2;

public class ToolbarState {
    public ActionMenuState a;

    public m_2 d0;

    public MenuHost S;

    public g4_2 U;

    // Stand-in for core MenuHostHelper (c = its menu providers).
    public static class MenuHost {
        public Object c;
    }
}
