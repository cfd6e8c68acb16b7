package app.adapter;

import android.content.DialogInterface;

/**
 * Yes in the "remove this word from the quick list" dialog: the row goes from the list and the
 * screen removes the word from the list's store (WordsActivity.deleteWord, which also drops the
 * list when it was the last word).
 */
public final class DeleteWordConfirmListener implements DialogInterface.OnClickListener {
    public final QuickListDeleteListener owner;
    public final int wordId;
    public final int position;

    public DeleteWordConfirmListener(QuickListDeleteListener owner, int wordId, int position) {
        this.owner = owner;
        this.wordId = wordId;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        WordListAdapter adapter = owner.host;
        if (position < adapter.words.size()) {
            adapter.words.remove(position);
            adapter.d();
        }
        adapter.speechCallbacks.deleteWord(wordId);
    }
}
