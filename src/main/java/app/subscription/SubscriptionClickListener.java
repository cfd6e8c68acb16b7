package app.subscription;

import android.app.Dialog;
import android.view.View;

/**
 * Buttons of the restore / Be Pro dialog: 0 restore the products bought on Play (they go to
 * restoreLauncher, handled by BillingEventObserver kind 2), 1 buy the requested product.
 */
public final class SubscriptionClickListener implements View.OnClickListener {
    public final SubscriptionViewModel model;
    public final Dialog dialog;
    public final int button;

    public SubscriptionClickListener(SubscriptionViewModel model, Dialog dialog, int button) {
        this.model = model;
        this.dialog = dialog;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        if (button == 0) {
            model.restoreLauncher.k(model.purchasedInAppsLiveData.d());
        } else {
            model.launchPurchaseFlow();
        }
    }
}
