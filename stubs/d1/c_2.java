// Stand-in for FirebaseUI Auth: the last continuation of AuthUI.signOut (obfuscated d1.c_2): signs out of FirebaseAuth.
package d1;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import g4.e_2;

public final class c_2 implements Continuation {
    public final Object target;
    public final int kind;

    public c_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object then(Task task) {
        task.getResult();
        ((e_2) target).b.i();
        return null;
    }
}
