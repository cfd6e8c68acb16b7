// Stand-in for Firebase Firestore: the executor type of its listeners.
package concurrent;

import java.util.concurrent.Executor;

public interface TaskExecutor extends Executor {
}
