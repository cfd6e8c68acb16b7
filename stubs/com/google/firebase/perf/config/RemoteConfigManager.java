// Stand-in for Firebase Performance: RemoteConfigManager, a plain recorder. a(manager, value) records the
// "is the remote config fetch done" answer handed back from a task.
package com.google.firebase.perf.config;

public class RemoteConfigManager {
    private Boolean fetched;

    public static void a(RemoteConfigManager manager, Boolean value) {
        manager.fetched = value;
    }
}
