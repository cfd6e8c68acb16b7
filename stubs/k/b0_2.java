// Stand-in for appcompat MenuPresenter.Callback, implemented by CallbackHub (members called only).
package k;

public interface b0_2 {
    default void b(o_2 p0, boolean p1) {
    }

    default Object p(o_2 p0) {
        return null;
    }
}
