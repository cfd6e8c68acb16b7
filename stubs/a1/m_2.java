// Stand-in for an androidx.core callback interface implemented by CallbackHub (members called only).
package a1;

public interface m_2 {
    default void n(int code, Object data) {
    }
}
