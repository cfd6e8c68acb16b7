// Stand-in for Google AdMob (Mobile Ads SDK) internals merged into app classes: its service registry (instance.intentLauncher.launch(context, intent) starts the activity).
package q5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class ServiceRegistry {
    public static final ServiceRegistry instance = new ServiceRegistry();

    public final IntentLauncher intentLauncher = new IntentLauncher();

    // Starts activities for the SDK.
    public static class IntentLauncher {
        public void launch(Context context, Intent intent) {
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
