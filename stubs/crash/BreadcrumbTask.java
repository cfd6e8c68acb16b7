// Stand-in for Firebase Crashlytics internals merged into app classes: writes one breadcrumb (time relative to the session start, message) into a BreadcrumbLog.
package crash;

public class BreadcrumbTask implements Runnable {
    private final BreadcrumbLog log;
    private final long time;
    private final String message;

    public BreadcrumbTask(BreadcrumbLog log, long time, String message) {
        this.log = log;
        this.time = time;
        this.message = message;
    }

    @Override
    public void run() {
        synchronized (log.entries) {
            log.entries.add(time + " " + message);
        }
    }
}
