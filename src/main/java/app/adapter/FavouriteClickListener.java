/*
 * Handles a click on a word row's favourite icon, built per row from the adapter, the word, its
 * list position and its view holder. In isTargetLangOnly mode it only opens a non-cancelable
 * confirmation dialog, whose buttons get a QuickListRemoveDialogListener with 1 for yes and 0 for
 * no. An unlocked word (unlocked == 1) has its edubank entry updated and its favourite state
 * toggled, and any other word goes to WordListAdapter.onLockedWordClicked. Every path ends with
 * adapter.d().
 */
package app.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.seltavik.ld.lang.french.R;
import com.google.firebase.auth.FirebaseAuth;

import app.graphics.DrawableUtils;
import app.model.WordEntry;
import store.CategoryStore;
import app.util.AppUtils;

public final class FavouriteClickListener implements View.OnClickListener {
    public final WordEntry word;
    /**
     * Index into adapter.words, fixed when the listener is made. The favourite flag toggled below
     * belongs to the entry at this index, while the store calls use word.id, so both must still
     * name the same word when the click arrives.
     */
    public final int position;
    public final WordViewHolder holder;
    public final WordListAdapter adapter;
    public FavouriteClickListener(WordListAdapter wordListAdapter, WordEntry wordEntry, int i, WordViewHolder wordViewHolder) {
        this.adapter = wordListAdapter;
        this.word = wordEntry;
        this.position = i;
        this.holder = wordViewHolder;
    }

    @Override
    public final void onClick(View v) {
        if (this.adapter.isTargetLangOnly) {
            new AlertDialog.Builder(this.adapter.context).setMessage((CharSequence) this.adapter.messages.get("msgDeleteWordFromEduBank")).setPositiveButton((CharSequence) this.adapter.messages.get("lblYesAlert"), new QuickListRemoveDialogListener(this, 1)).setNegativeButton((CharSequence) this.adapter.messages.get("lblNoAlert"), new QuickListRemoveDialogListener(this, 0)).setCancelable(false).show();
        } else if (this.word.unlocked == 1) {
            AppUtils.getInstance(this.adapter.context).getClass();
            AppUtils.logEvent("edubank_icon_clicked");
            // The last argument to updateEdubankWord is 1 when FirebaseAuth's f field is set and 0
            // otherwise. The database name comes from the prefs key dbName, with a fixed fallback.
            if (FirebaseAuth.getInstance().f != null) {
                AppUtils.getInstance(this.adapter.context).getClass();
                AppUtils.updateEdubankWord(this.adapter.categoryId, this.word.id, this.adapter.prefs.getString("dbName", "pkg_iLP_ldprodlangpkg"), 1);
            } else {
                AppUtils.getInstance(this.adapter.context).getClass();
                AppUtils.updateEdubankWord(this.adapter.categoryId, this.word.id, this.adapter.prefs.getString("dbName", "pkg_iLP_ldprodlangpkg"), 0);
            }
            // favourite is a Boolean unboxed here, so a null flag throws NullPointerException. The
            // icon and the CategoryStore entry are switched together with the flag, so all three
            // stay in step.
            if (((WordEntry) this.adapter.words.get(this.position)).favourite) {
                ((WordEntry) this.adapter.words.get(this.position)).favourite = Boolean.valueOf(false);
                this.holder.ratingButton.setImageDrawable(DrawableUtils.getDrawable(this.adapter.context, R.drawable.favourite_off));
                CategoryStore.removeFromEdubank(this.adapter.context, this.word.id);
                this.adapter.speechCallbacks.showSnackbarMessage("Removed from Edubank", true);
            } else {
                ((WordEntry) this.adapter.words.get(this.position)).favourite = Boolean.valueOf(true);
                this.holder.ratingButton.setImageDrawable(DrawableUtils.getDrawable(this.adapter.context, R.drawable.favourite_on));
                CategoryStore.addToEdubank(this.word.id, this.adapter.context, this.word.baseWord, this.word.image);
                this.adapter.prefs.getInt("counter_for_fav", 0);
                this.adapter.prefsEditor.apply();
                this.adapter.speechCallbacks.showSnackbarMessage("Removed from Edubank", false);
            }
        } else {
            WordListAdapter.onLockedWordClicked(this.adapter);
        }
        this.adapter.d();
    }
}
