/*
 * Dismisses a dialog when it is cancelled. Both type codes take the same action, so the type has
 * no effect on the result.
 */
package app.listeners;

import android.content.DialogInterface;

public final class DialogCancelListener2 implements DialogInterface.OnCancelListener {
    public final int type;

    public DialogCancelListener2(int type) {
        this.type = type;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        switch (this.type) {
            case 0:
                dialogInterface.dismiss();
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
