// Stand-in for Firebase Crashlytics internals merged into app classes: the analytics-to-breadcrumb controller (session).
package crash;

public class AnalyticsController {
    public final CrashSession session = new CrashSession();
}
