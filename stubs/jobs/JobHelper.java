// Shim: jobs.JobHelper = androidx.core.app.JobIntentService.enqueueWork.
package jobs;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

public final class JobHelper {

    public static void enqueueWork(Context context, Class cls, int jobId, Intent work) {
        JobIntentService.enqueueWork(context, cls, jobId, work);
    }
}
