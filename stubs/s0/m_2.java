// Stand-in for an androidx.core callback interface implemented by CallbackHub (members called only).
package s0;

public interface m_2 extends typeface.FontScorer {
    default int j(Object font) {
        return 0;
    }

    default boolean k(Object font) {
        return false;
    }
}
