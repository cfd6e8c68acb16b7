// Stand-in for ActionBarDrawerToggle.Delegate (DrawerToggleHelper) (members called only).
package app.bridge;

import android.graphics.drawable.Drawable;

import android.content.Context;

public interface c_2 {
    default Context p() {
        return null;
    }

    default Drawable k() {
        return null;
    }
}
