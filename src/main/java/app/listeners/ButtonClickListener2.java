package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;

import com.seltavik.ld.lang.activity.FavouriteActivity;
import com.seltavik.ld.lang.activity.WordsActivity;
import com.seltavik.ld.lang.activity.WordsSelectionActivity;

import app.adapter.WordsActionListener;
import app.util.DatabaseHelper;
import model.CategoryItem2;

/**
 * 1: the snackbar action on the word list opens the favourites (Edubank). 2: Save on the word
 * selection screen stores the selection and opens the word list; a new list (no name yet) is
 * named first in a dialog whose button saves it under the typed name (WordsActionListener kind 2).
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
            if (activity.categoryName == null || activity.categoryName.equals("")) {
                // The names already taken, for the naming branch's duplicate check.
                activity.unusedWordList = new java.util.ArrayList();
                for (CategoryItem2 list : DatabaseHelper.getQuickList()) {
                    activity.unusedWordList.add(list.name);
                }
                Dialog dialog = new Dialog(activity);
                LinearLayout layout = new LinearLayout(activity);
                layout.setOrientation(LinearLayout.VERTICAL);
                TextInputEditText name = new TextInputEditText(activity);
                name.setHint(activity.labels.get("lblQuickListIcon"));
                layout.addView(name);
                Button create = new Button(activity);
                create.setText(activity.labels.get("lblEditWordSubmit"));
                create.setOnClickListener(new WordsActionListener(activity, name, dialog, 2));
                layout.addView(create);
                dialog.setContentView(layout);
                dialog.show();
                return;
            }
            activity.finishSelectionAndOpen(activity.categoryName);
        }
    }
}
