// Stand-in for Room InvalidationTracker (library branch of d_2) (members called only).
package i2;

public class l_2 {
    public Object a;

    public boolean b() {
        return false;
    }

    public Object f;

    public Object j;

    public Object h;
}
