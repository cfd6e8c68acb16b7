// Stand-in for Firebase Crashlytics internals merged into app classes: the crash session (startTime, breadcrumbLog).
package crash;

public class CrashSession {
    public final long startTime = System.currentTimeMillis();
    public final BreadcrumbLog breadcrumbLog = new BreadcrumbLog();
}
