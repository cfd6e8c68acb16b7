// Stand-in for ActionMenuView.OnMenuItemClickListener internals used by a library branch of MultiTypeCallback (members called only).
package androidx.appcompat.widget;

public interface q_2 {
}
