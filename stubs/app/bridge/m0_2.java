// Stand-in for AppCompatDelegateImpl (DrawerToggleHelper) (members called only).
package app.bridge;

public class m0_2 {
}
