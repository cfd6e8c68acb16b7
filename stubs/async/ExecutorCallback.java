// Stand-in for Google Play Core internals: a success listener bound to an executor (listener is a gms OnSuccessListener; anything else is ignored).
package async;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.Executor;

public class ExecutorCallback {
    private final Executor executor;
    private final Object listener;

    public ExecutorCallback(Executor executor, Object listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public void onResult(final Object result) {
        if (!(listener instanceof OnSuccessListener)) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                ((OnSuccessListener) listener).onSuccess(result);
            }
        });
    }
}
