// Stand-in for Firebase Crashlytics internals merged into app classes: receiver of Firebase Analytics events (register the controller; onAnalyticsEvent(params, name)).
package events;

import android.os.Bundle;

import crash.AnalyticsController;

public interface AnalyticsEventReceiver {
    void register(AnalyticsController controller);

    void onAnalyticsEvent(Bundle params, String name);
}
