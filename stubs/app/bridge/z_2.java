// Stand-in for AppCompatDelegateImpl.ActionBarDrawableToggleImpl (DrawerToggleHelper) (members called only).
package app.bridge;

public class z_2 {
}
