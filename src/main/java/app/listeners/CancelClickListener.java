package app.listeners;

import android.content.DialogInterface;

/**
 * "No"/"Cancel" button of the confirm dialogs: closes the dialog. The kind only tells which
 * screen made it (0, 1 ContributeDialog, 2 EditWordDialog, 3-5, 10-12 games, 6 potpurri,
 * 8, 9 settings, 13 word selection, 14 quick list); every kind just dismisses.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public CancelClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
