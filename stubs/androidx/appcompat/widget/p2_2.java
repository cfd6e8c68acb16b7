// Stand-in for an appcompat callback interface implemented by WordQuizFragment (members called only).
package androidx.appcompat.widget;

public interface p2_2 {
    default void e(int position) {
    }

    default void j(int first, int second) {
    }

    default void k(int position) {
    }

    default void o() {
    }

    default void p() {
    }

    default void start() {
    }
}
