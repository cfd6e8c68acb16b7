// Stand-in for AppCompatDelegateImpl.ActionBarDrawableToggleImpl (DrawerToggleHelper) (members called only).
package app.bridge;

public class z_2 implements c_2 {
    public z_2(m0_2 delegate, int kind) {
    }
}
