package app.listeners;

import com.seltavik.ld.lang.activity.EditWordDialog;

import app.bridge.MultiTypeCallback;

/**
 * Upload results of a word edit, on the EditWordDialog UI thread: 0 saved (thanks and close),
 * 1 shown (thanks), 2 the user may submit again.
 */
public final class UiRunnable implements Runnable {
    public final MultiTypeCallback callback;
    public final int kind;

    public UiRunnable(MultiTypeCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        EditWordDialog dialog = (EditWordDialog) callback.target;
        switch (kind) {
            case 0:
                // The contribution is stored: the screen that opened the form counts it.
                dialog.contributeCounter = true;
                dialog.showThankYouMessage();
                dialog.finish();
                return;
            case 1:
                dialog.showThankYouMessage();
                return;
            default:
                dialog.permissionAsked = false;
                return;
        }
    }
}
