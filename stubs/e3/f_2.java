// Stand-in for Google Play services: PendingResultUtil (obfuscated e3.f_2); q = toVoidTask (fails unless the status
// is a success).
package e3;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class f_2 {
    public static Task<Void> q(Status status) {
        if (status.isSuccess()) {
            return Tasks.forResult(null);
        }
        return Tasks.forException(new ApiException(status));
    }
}
