// Shim: app.tasks.ActivityLauncher = androidx.core.app.JobIntentService (enqueue / enqueueWork = enqueueWork), and the
// JobIntentService members the CommandProcessor branch of BackgroundTask (id 0) reads.
package app.tasks;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

public class ActivityLauncher {

    public static void enqueue(Context context, Class cls, int jobId, Intent work) {
        JobIntentService.enqueueWork(context, cls, jobId, work);
    }

    public static void enqueueWork(Context context, Class cls, int jobId, Intent work) {
        JobIntentService.enqueueWork(context, cls, jobId, work);
    }

    public Object queue;

    public Object pendingWork;

    public Object processorFinished() {
        return null;
    }

    public Object handleWork(boolean p0) {
        return null;
    }
}
