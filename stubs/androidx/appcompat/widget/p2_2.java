// Stand-in for an appcompat callback interface implemented by WordQuizFragment (members called only).
package androidx.appcompat.widget;

public interface p2_2 {
}
