package app.listeners;

import android.content.DialogInterface;

import com.seltavik.ld.lang.activity.ContributeDialog;
import com.seltavik.ld.lang.activity.EditWordDialog;

/**
 * Cancel handler for two dialogs. Both types only dismiss the dialog; the type changes nothing
 * else.
 */
public final class DialogCancelListener2 implements DialogInterface.OnCancelListener {
    public final int type;

    public DialogCancelListener2(int i) {
        this.type = i;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        switch (this.type) {
            case 0:
                // Type 0 is used with ContributeDialog, and every other type with EditWordDialog.
                int i = ContributeDialog.NO_FLAGS;
                dialogInterface.dismiss();
                return;
            default:
                int i2 = EditWordDialog.defaultFlag;
                dialogInterface.dismiss();
                return;
        }
    }
}
