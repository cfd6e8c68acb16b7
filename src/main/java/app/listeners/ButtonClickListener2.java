package app.listeners;

import android.content.Intent;
import android.view.View;

import com.seltavik.ld.lang.activity.FavouriteActivity;
import com.seltavik.ld.lang.activity.WordsActivity;
import com.seltavik.ld.lang.activity.WordsSelectionActivity;

/**
 * 1: the snackbar action on the word list opens the favourites (Edubank). 2: Save on the word
 * selection screen stores the selection and opens the word list.
 */
public final class ButtonClickListener2 implements View.OnClickListener {
    public final Object target;
    public final int action;

    public ButtonClickListener2(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        if (action == 1) {
            WordsActivity activity = (WordsActivity) target;
            activity.startActivity(new Intent(activity, FavouriteActivity.class));
        } else {
            WordsSelectionActivity activity = (WordsSelectionActivity) target;
            activity.finishSelectionAndOpen(activity.categoryName);
        }
    }
}
