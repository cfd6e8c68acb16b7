// Stand-in for JobIntentService.GenericWorkItem (BackgroundTask id 0) (members called only).
package app.tasks;

public class WorkItem {
    public boolean getIntent() {
        return false;
    }

    public void complete() {
    }
}
