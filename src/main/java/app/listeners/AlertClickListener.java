package app.listeners;

import android.content.DialogInterface;

import com.seltavik.ld.lang.activity.NewUpgradeSwitchLingoActivity;

/**
 * Reduced-price alert of the locked-language page: 0 OK goes on to the purchase (Be Pro), 1 closes
 * the alert.
 */
public final class AlertClickListener implements DialogInterface.OnClickListener {
    public final NewUpgradeSwitchLingoActivity activity;
    public final int button;

    public AlertClickListener(NewUpgradeSwitchLingoActivity activity, int button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        if (button == 0) {
            activity.btnBePro.performClick();
        }
    }
}
