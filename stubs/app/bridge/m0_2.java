// Stand-in for AppCompatDelegateImpl (DrawerToggleHelper) (members called only).
package app.bridge;

public interface m0_2 {
}
