// Stand-in for Firebase Firestore: util.Executors (DIRECT = DIRECT_EXECUTOR, runs on the calling thread).
package executors;

import concurrent.TaskExecutor;

public final class Executors {
    public static final TaskExecutor DIRECT = new TaskExecutor() {
        @Override
        public void execute(Runnable command) {
            command.run();
        }
    };
}
