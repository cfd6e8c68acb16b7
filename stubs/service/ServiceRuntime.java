// Stand-in for Firebase Analytics (measurement) internals merged into app classes: the measurement service runtime singleton (getInstance(context, params, time).logger).
package service;

import android.content.Context;

public class ServiceRuntime {
    private static ServiceRuntime instance;

    public final ServiceLogger logger = new ServiceLogger();

    public static synchronized ServiceRuntime getInstance(Context context, Object params, Long time) {
        if (instance == null) {
            instance = new ServiceRuntime();
        }
        return instance;
    }

    public static void checkInitialized(ServiceLogger part) {
        if (part == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
