// Stand-in for CascadingMenuPopup.CascadingMenuInfo (library branch of WordQuizFragment) (members called only).
package app.menu;

public class MenuEntry {
    public Object menuRef;
}
