// Stand-in for DrawerLayout.DrawerListener as DrawerToggleHelper implements it (members called only).
package o1;

public interface c_2 {
}
