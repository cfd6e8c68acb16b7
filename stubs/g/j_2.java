// Stand-in for appcompat DrawerArrowDrawable (members called only).
package g;

public class j_2 {
    public Object i;

    public void invalidateSelf() {
    }

    public Object j;
}
