package app.listeners;

import com.seltavik.ld.lang.activity.SingleLanguageBePro;

import app.util.AppUtils;

/**
 * Restore on the single-language page found nothing, on its UI thread: 0 the language is not among
 * the purchases, 1 there are no purchases, 2 the purchase query failed.
 */
public final class RunnableTask implements Runnable {
    public final PurchaseCallback callback;
    public final int kind;

    public RunnableTask(PurchaseCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        SingleLanguageBePro activity = (SingleLanguageBePro) callback.client;
        if (kind == 2) {
            AppUtils.showAlert(activity, activity.labels.get("msgInAppProblem"));
        } else {
            AppUtils.showAlert(activity, activity.labels.get("lblAlertRestoreUnpurchased"));
        }
    }
}
