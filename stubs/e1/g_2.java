// Stand-in for androidx.core AutoScrollHelper (library branch of d_2) (members called only).
package e1;

import m2.a_2;

public class g_2 {
    public Object A;

    public Object y;

    public e1.a_2 a;

    public boolean f() {
        return false;
    }

    public Object z;

    public Object c;

    public Object C;
}
