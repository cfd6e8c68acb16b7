// Stand-in for an androidx.core callback interface implemented by CallbackHub (members called only).
package s0;

public interface m_2 {
}
