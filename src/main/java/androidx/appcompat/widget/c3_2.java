package androidx.appcompat.widget;

import android.text.Editable;
import android.text.TextWatcher;

import com.seltavik.ld.lang.activity.WordsSelectionActivity;

/**
 * Text watcher of a search field; kind 2: WordsSelectionActivity keeps the typed text as
 * lastSearchText and searches the words for it.
 */
public final class c3_2 implements TextWatcher {
    public final Object target;
    public final int kind;

    public c3_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        WordsSelectionActivity activity = (WordsSelectionActivity) target;
        activity.lastSearchText = s.toString();
        activity.searchWords(activity.lastSearchText);
    }
}
