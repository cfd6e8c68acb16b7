// Stand-in for AutoScrollHelper.ClampedScroller (library branch of d_2) (members called only).
package e1;

public class a_2 {
    public Object e;

    public Object g;

    public Object f;

    public Object h;

    public Object i;

    public float a(long p0) {
        return 0;
    }

    public Object d;
}
