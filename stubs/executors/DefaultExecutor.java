// Shim: executors.DefaultExecutor.INSTANCE = com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD.
package executors;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

public final class DefaultExecutor {
    public static final Executor INSTANCE = TaskExecutors.MAIN_THREAD;
}
