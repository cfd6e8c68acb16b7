// Stand-in for TypefaceCompatBaseImpl font matching (library branch of MultiTypeCallback) (members called only).
package typeface;

public class FontScorer {
    public Object getWeight(Object p0) {
        return null;
    }

    public Object isItalic(Object p0) {
        return null;
    }
}
