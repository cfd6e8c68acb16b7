// Stand-in for DrawerLayout.LayoutParams (library branch of d_2) (members called only).
package o1;

public class d_2 extends android.view.ViewGroup.LayoutParams {
    public Object c;

    public d_2() {
        super(0, 0);
    }
}
