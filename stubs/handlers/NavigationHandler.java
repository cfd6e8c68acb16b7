// Stand-in for the R8 lambda that NavigationView's listener is (target = the drawer activity), as MultiRoleAdapter reads it.
package handlers;

import android.view.MenuItem;

import navigation.NavigationListener;

public class NavigationHandler implements NavigationListener {
    public Object target;

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }
}
