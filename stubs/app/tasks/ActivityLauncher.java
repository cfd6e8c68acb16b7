// Shim: app.tasks.ActivityLauncher = androidx.core.app.JobIntentService (enqueue / enqueueWork = enqueueWork), and the
// JobIntentService members the CommandProcessor branch of BackgroundTask (id 0) reads.
package app.tasks;

import java.util.ArrayList;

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

    public WorkQueue queue;

    public ArrayList pendingWork;

    public void processorFinished() {
    }

    public void handleWork(Intent intent) {
    }

    public static class WorkQueue {
        /**
         * Always null here, an empty queue; JobIntentService returns the next pending work item.
         */
        public WorkItem dequeue() {
            return null;
        }
    }
}
