// Stand-in for appcompat MenuPresenter.Callback, implemented by CallbackHub (members called only).
package k;

public interface b0_2 {
    default void b(o_2 menu, boolean allMenusAreClosing) {
    }

    default boolean p(o_2 subMenu) {
        return false;
    }
}
