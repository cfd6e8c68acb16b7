// Stand-in for AutoScrollHelper.ClampedScroller (library branch of d_2) (members called only).
package e1;

public class a_2 {
    public long e;

    public long g;

    public long f;

    public float h;

    public int i;

    public float a(long p0) {
        return 0;
    }

    public float d;
}
