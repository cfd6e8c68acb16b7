// Stand-in for ActionBarDrawerToggle.Delegate, implemented by MultiTypeCallback (members called only).
package app.bridge;

import actionmode.ActionModeCallback;

import android.graphics.drawable.Drawable;

import android.content.Context;

/**
 * Every method here has a default body giving nothing, false or null, while the library delegate's
 * methods are abstract.
 */
public interface BridgeCallback {
    default void handleAction(ActionModeCallback drawable, int contentDescription) {
    }

    default boolean isBottomSheetHidden() {
        return false;
    }

    default Drawable getHomeAsUpIndicator() {
        return null;
    }

    default Context getContext() {
        return null;
    }
}
