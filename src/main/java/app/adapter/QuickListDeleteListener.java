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

    public QuickListDeleteListener(WordListAdapter wordListAdapter, int i, int i2) {
        this.host = wordListAdapter;
        this.listId = i;
        this.position = i2;
    }

    @Override
    public final boolean onLongClick(View view) {
        WordListAdapter wordListAdapter = this.host;
        new AlertDialog.Builder(this.host.context).setMessage((CharSequence) wordListAdapter.messages.get("msgDeleteWordFromQuickList")).setPositiveButton((CharSequence) wordListAdapter.messages.get("lblYesAlert"), new DeleteWordConfirmListener(this, listId, position)).setNegativeButton((CharSequence) wordListAdapter.messages.get("lblNoAlert"), new CancelClickListener(14)).setCancelable(false).show();
        // Returning true consumes the long press, so the view's normal click does not also
        // run when the finger lifts.
        return true;
    }
}
