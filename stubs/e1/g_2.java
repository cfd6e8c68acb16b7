// Stand-in for androidx.core AutoScrollHelper (library branch of d_2) (members called only).
package e1;

import m2.a_2;

public class g_2 {
    public boolean A;

    public boolean y;

    public e1.a_2 a;

    public boolean f() {
        return false;
    }

    public boolean z;

    public android.view.View c;

    public Object C;
}
