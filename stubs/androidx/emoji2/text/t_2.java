// Stand-in for Google Play Core: its Task (obfuscated androidx.emoji2.text.t_2). f = addOnSuccessListener(executor, listener),
// c = the listener queue, r() = hand a finished result to the queued listeners. setResult finishes it.
// Also stand-in for FirebaseUI Auth: IdpResponse.Builder merged into the same class (t_2(user), a = isNewUser, g() = build).
package androidx.emoji2.text;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.Executor;

import async.ExecutorCallback;
import authdata.UserProfile;
import taskqueue.ListenerQueue;

public class t_2 {
    public Object c = new ListenerQueue();
    private boolean complete;
    private Object result;
    public UserProfile user;
    public boolean a;

    public t_2() {
    }

    public t_2(UserProfile user) {
        this.user = user;
    }

    // IdpResponse: here the builder itself, holding the user and isNewUser.
    public Object g() {
        return this;
    }

    public final t_2 f(Executor executor, OnSuccessListener listener) {
        ((ListenerQueue) c).add(new ExecutorCallback(executor, listener));
        r();
        return this;
    }

    public final synchronized void setResult(Object value) {
        result = value;
        complete = true;
        r();
    }

    public final void r() {
        Object value;
        synchronized (this) {
            if (!complete) {
                return;
            }
            value = result;
        }
        ((ListenerQueue) c).flush(value);
    }
}
