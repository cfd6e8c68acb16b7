// Stand-in for WorkManager Worker's non-public state as a library branch of d_2 reads it (doWork's result,
// e = its SettableFuture: h = set, i = setException) (members called only).
package internals;

import v2.m_2;

public abstract class WorkerState {
    public Future e;

    public abstract m_2 doWork();

    // Stand-in for WorkManager SettableFuture.
    public static class Future {
        public void h(m_2 result) {
        }

        public void i(Throwable throwable) {
        }
    }
}
