/*
 * Handles the buttons of the dialog asking to remove a word from the quick list. Kind 0 only
 * cancels; any other kind removes the word from the store and from the adapter list, then
 * refreshes the screen.
 */
package app.adapter;

import android.content.Context;
import android.content.DialogInterface;

import com.seltavik.ld.lang.activity.FavouriteActivity;
import com.seltavik.ld.lang.french.R;

import app.callbacks.SpeechCallbacks;
import app.model.WordEntry;
import store.CategoryStore;
import app.graphics.DrawableUtils;
import app.util.AppUtils;

public final class QuickListRemoveDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final FavouriteClickListener holder;

    public QuickListRemoveDialogListener(FavouriteClickListener holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0:
                dialogInterface.cancel();
                return;
            default:
                dialogInterface.cancel();
                FavouriteClickListener holder = this.holder;
                // The store entry is removed first, keyed by the word id, before the in-memory
                // list changes.
                CategoryStore.removeFromEdubank(holder.adapter.context, holder.word.id);
                WordListAdapter wordListAdapter = holder.adapter;
                Context context = wordListAdapter.context;
                AppUtils.getInstance(context).getClass();
                int position = holder.position;
                WordEntry item = (WordEntry) wordListAdapter.words.get(position);
                // Clears the favourite flag and swaps the icon on the row's rating button to
                // favourite_off.
                if (item.favourite) {
                    item.favourite = Boolean.FALSE;
                    holder.holder.ratingButton.setImageDrawable(DrawableUtils.getDrawable(context, R.drawable.favourite_off));
                }
                // Removing by position shifts the later words down one index.
                wordListAdapter.words.remove(position);
                wordListAdapter.d();
                SpeechCallbacks speechCallbacks = wordListAdapter.speechCallbacks;
                speechCallbacks.refreshTurboPlayVisibility();
                speechCallbacks.showSnackbarMessage((String) wordListAdapter.messages.get("lblRemoveFromEdubank"), true);
                // When the last word is gone, the adapter's context is cast to FavouriteActivity
                // and finished, so this path requires that host.
                if (wordListAdapter.words.size() == 0) {
                    ((FavouriteActivity) context).finish();
                    return;
                }
                return;
        }
    }
}
