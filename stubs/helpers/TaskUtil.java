// Stand-in for Google Play services: PendingResultUtil.toVoidTask as FirebaseUI calls it (toTask).
package helpers;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

public final class TaskUtil {
    public static Task<Void> toTask(Status status) {
        return e3.f_2.q(status);
    }
}
