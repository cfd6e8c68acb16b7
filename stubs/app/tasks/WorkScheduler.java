// Shim: app.tasks.WorkScheduler = androidx.core.app.JobIntentService.enqueueWork.
package app.tasks;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

public final class WorkScheduler {

    public static void enqueueWork(Context context, Class cls, int jobId, Intent work) {
        JobIntentService.enqueueWork(context, cls, jobId, work);
    }
}
