// Stand-in for FirebaseUI Auth: the continuation of AuthUI.signOut after disabling Smart Lock auto sign-in
// (obfuscated e3.p_2): a failure is logged and does not stop the sign-out.
package e3;

import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class p_2 implements Continuation {
    public final int kind;

    public p_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object then(Task task) {
        if (!task.isSuccessful()) {
            Log.w("AuthUI", "Could not disable auto-sign in, maybe there are no SmartLock accounts available?", task.getException());
            return null;
        }
        return task.getResult();
    }
}
