// Stand-in for the GMS WakeLock as a library branch of MultiTaskRunnable uses it (members called only).
package wakelock;

public class WakeLockHolder {
    public Object lock;

    public boolean isHeld() {
        return false;
    }

    public Object tag;

    public void clearTimeouts() {
    }

    public Object refCount;

    public void release() {
    }
}
