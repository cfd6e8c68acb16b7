package app.adapter;

import android.app.AlertDialog;
import android.view.View;

import app.listeners.CancelClickListener;

/**
 * A long press asks for confirmation before a word is removed from a quick list. The dialog cannot
 * be cancelled, so the user must choose Yes or No.
 */
public final class QuickListDeleteListener implements View.OnLongClickListener {
    public final int listId;
    public final int position;
    public final WordListAdapter host;

    public QuickListDeleteListener(WordListAdapter host, int listId, int position) {
        this.host = host;
        this.listId = listId;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        new AlertDialog.Builder(this.host.context).setMessage(this.host.messages.get("msgDeleteWordFromQuickList")).setPositiveButton(this.host.messages.get("lblYesAlert"), new DeleteWordConfirmListener(this, listId, position)).setNegativeButton(this.host.messages.get("lblNoAlert"), new CancelClickListener(14)).setCancelable(false).show();
        // Returning true consumes the long press, so the view's normal click does not also
        // run when the finger lifts.
        return true;
    }
}
