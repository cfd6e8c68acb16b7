package androidx.appcompat.widget;

import android.os.Handler;

import app.quiz.MultiTaskRunnable;

/**
 * One Runnable class for several delayed or background steps; kind picks the step and what c and
 * d hold. Kind 23: the quick-list sync service's work (c = the service, d = a main-thread
 * Handler) is handed to the main thread, where MultiTaskRunnable 12 runs the sync.
 */
public final class j_2 implements Runnable {
    public final int kind;
    public final Object c;
    public final Object d;

    public j_2(int kind, Object c, Object d) {
        this.kind = kind;
        this.c = c;
        this.d = d;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 23:
                ((Handler) d).post(new MultiTaskRunnable(this, 12));
                return;
            default:
                return;
        }
    }
}
