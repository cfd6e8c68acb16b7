// Stand-in for DrawerLayout.LayoutParams (library branch of d_2) (members called only).
package o1;

public class d_2 {
    public Object c;
}
