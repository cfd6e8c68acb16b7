// Stand-in for an appcompat callback interface implemented by CallbackHub (members called only).
package androidx.appcompat.widget;

public interface q1_2 {
    default void l() {
    }
}
