// Stand-in for DrawerLayout.ViewDragCallback (library branch of d_2) (members called only).
package o1;

import internals.DrawerState;

public class f_2 {
    public i1.d_2 i;

    public int h;

    public DrawerState k;
}
