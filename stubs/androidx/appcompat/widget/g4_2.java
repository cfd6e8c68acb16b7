// Stand-in for Toolbar.OnMenuItemClickListener, implemented by MultiTypeCallback's library branch (members called only).
package androidx.appcompat.widget;

public interface g4_2 {
}
