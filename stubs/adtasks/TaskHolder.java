// Stand-in for Google AdMob (Mobile Ads SDK) internals merged into app classes: queued SDK task (execute; nothing queued without ads).
package adtasks;

public class TaskHolder {
    public void execute() {
    }
}
