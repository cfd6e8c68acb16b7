// Stand-in for MenuBuilder.Callback (onMenuModeChange), implemented by MultiTypeCallback (members called only).
package menu;

public interface MenuModeCallback {
    default void onMenuModeChange(MenuBuilder p0) {
    }
}
