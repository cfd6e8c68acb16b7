package app.subscription;

import android.app.Dialog;
import android.content.DialogInterface;

/**
 * The restore / Be Pro dialog closed: a product may be asked for again (go_for_purchase).
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final SubscriptionViewModel model;
    public final Dialog dialog;

    public DialogDismissListener(SubscriptionViewModel model, Dialog dialog) {
        this.model = model;
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        model.prefsEditor.putBoolean("go_for_purchase", true).apply();
    }
}
