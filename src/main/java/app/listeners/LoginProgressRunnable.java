package app.listeners;

import app.bridge.ProgressHandle;
import app.sync.ProgressController;

/**
 * Posts a status code with a delay of 100 to the supplied ProgressController.
 *   0              – posts code 102.
 *   any other mode – posts code 101.
 */
public final class LoginProgressRunnable implements Runnable {

    /**
     * Only the status code depends on mode; the delay is always 100.
     */
    public final int mode;
    public final ProgressController handle;

    public LoginProgressRunnable(ProgressHandle handle, int mode) {
        this.handle = handle;
        this.mode   = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            // Only mode 0 posts 102; every other value, not just 1, posts 101.
            case 0:
                handle.postStatus(102, 100);
                break;
            default:
                handle.postStatus(101, 100);
                break;
        }
    }
}
