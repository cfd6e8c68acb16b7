// Shim: o0.w_2 = androidx.core.app.JobIntentService.enqueueWork.
package o0;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

public final class w_2 {

    public static void a(Context context, Class cls, int jobId, Intent work) {
        JobIntentService.enqueueWork(context, cls, jobId, work);
    }
}
