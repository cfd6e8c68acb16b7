// Stand-in for CascadingMenuPopup's submenu runnable (library branch of WordQuizFragment) (members called only).
package app.menu;

public class MenuRunnable {
}
