// Shim: navigation.NavigationListener = material NavigationView.OnNavigationItemSelectedListener.
package navigation;

import com.google.android.material.navigation.NavigationView;

public interface NavigationListener extends NavigationView.OnNavigationItemSelectedListener {
}
