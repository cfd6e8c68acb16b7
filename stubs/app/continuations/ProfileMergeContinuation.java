// Stand-in for FirebaseUI Auth: ProfileMerger's last step (whatever the profile update did, go on with the sign-in result).
package app.continuations;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ProfileMergeContinuation implements Continuation {
    public final Object result;
    public final int kind;

    public ProfileMergeContinuation(Object result, int kind) {
        this.result = result;
        this.kind = kind;
    }

    @Override
    public Object then(Task task) {
        return Tasks.forResult(result);
    }
}
