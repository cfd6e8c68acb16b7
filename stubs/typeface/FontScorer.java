// Stand-in for TypefaceCompatBaseImpl font matching (library branch of MultiTypeCallback) (members called only).
package typeface;

public interface FontScorer {
    default int getWeight(Object font) {
        return 0;
    }

    default boolean isItalic(Object font) {
        return false;
    }
}
