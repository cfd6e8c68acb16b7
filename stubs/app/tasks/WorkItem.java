// Stand-in for JobIntentService.GenericWorkItem (BackgroundTask id 0) (members called only).
package app.tasks;

import android.content.Intent;

public class WorkItem {
    public Intent getIntent() {
        return null;
    }

    public void complete() {
    }
}
