/*
 * Runs one step of a ContributeDialog submission held in a CallbackHub. Type 0 only prints a start
 * message, type 1 handles success and any other type handles failure. Success and failure both
 * show the thank-you message, clear permissionGranted and finish the dialog. They differ only in
 * contributeCounter, which is true after success and false after failure.
 */
package app.listeners;

import com.seltavik.ld.lang.activity.ContributeDialog;
import app.ui.callbacks.CallbackHub;

public final class SyncFavouriteTask implements Runnable {
    public final int type;
    public final CallbackHub callbacks;

    public SyncFavouriteTask(CallbackHub callbackHub, int type) {
        this.type = type;
        this.callbacks = callbackHub;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CallbackHub callbackHub = this.callbacks;
        switch (this.type) {
            case 0:
                System.out.println("Progress check : syncFavouriteCall clicked : Start : Visibility : visible");
                return;
            case 1:
                // For every type except 0, callbackHub.target must be a ContributeDialog, or the
                // cast throws ClassCastException.
                ContributeDialog contributeDialog = (ContributeDialog) callbackHub.target;
                contributeDialog.showThankYouMessage();
                ContributeDialog contributeDialog2 = (ContributeDialog) callbackHub.target;
                contributeDialog2.contributeCounter = true;
                contributeDialog2.permissionGranted = false;
                // finish() comes last, after both flags are set on the same instance.
                contributeDialog2.finish();
                System.out.println("Progress check : syncFavouriteCall clicked : Complete : Visibility : Gone");
                return;
            default:
                ContributeDialog contributeDialog3 = (ContributeDialog) callbackHub.target;
                contributeDialog3.showThankYouMessage();
                ContributeDialog contributeDialog4 = (ContributeDialog) callbackHub.target;
                contributeDialog4.contributeCounter = false;
                contributeDialog4.permissionGranted = false;
                contributeDialog4.finish();
                System.out.println("Progress check : syncFavouriteCall clicked : Failed : Visibility : Gone");
                return;
        }
    }
}
