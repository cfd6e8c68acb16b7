// Stand-in for Google Play Core internals: the AppUpdateManager implementation made by its component graph.
package app.update;

import android.content.Context;

public class AppUpdateCoordinator {
    public AppUpdateCoordinator(AssetPackManager assetPackManager, AppUpdateManager appUpdateManager, Context context) {
    }
}
