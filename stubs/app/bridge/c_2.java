// Stand-in for ActionBarDrawerToggle.Delegate (DrawerToggleHelper) (members called only).
package app.bridge;

public class c_2 {
    public boolean p() {
        return false;
    }

    public void k() {
    }
}
