// Stand-in for appcompat MenuItemHoverListener, implemented by WordQuizFragment (members called only).
package androidx.appcompat.widget;

public interface f1_2 {
}
