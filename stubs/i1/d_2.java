// Stand-in for customview ViewDragHelper (library branch of d_2) (members called only).
package i1;

public class d_2 {
    public Object p(int p0) {
        return null;
    }

    public int o;

    public boolean s(android.view.View child, int left, int top) {
        return false;
    }
}
