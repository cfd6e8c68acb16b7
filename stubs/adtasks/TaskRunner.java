// Stand-in for Google AdMob (Mobile Ads SDK) internals merged into app classes: SDK task runner (zzc records the running thread, zza runs the task).
package adtasks;

public class TaskRunner {
    private Thread thread;

    public static void zzc(TaskRunner runner, Thread thread) {
        runner.thread = thread;
    }

    public void zza() {
    }
}
