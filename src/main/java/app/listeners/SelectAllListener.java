package app.listeners;

import android.view.View;

import com.seltavik.ld.lang.activity.GameLevelActivity;

import app.adapter.SelectionAdapter;
import model.CategoryItem2;

/**
 * Select-all box of the game category dialog (kind 1, the only caller: GameLevelClickListener).
 * Ticking it selects every category of the list, unticking it clears them; the adapter's
 * selectedCount follows (the list size or 0), as WordItemClickListener mode 0 expects.
 */
public final class SelectAllListener implements View.OnClickListener {
    public final GameLevelActivity activity;
    public final SelectionAdapter adapter;

    public SelectAllListener(GameLevelActivity activity, SelectionAdapter adapter, int kind) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        boolean all = activity.checkBox.isChecked();
        for (int i = 0; i < adapter.items.size(); i++) {
            ((CategoryItem2) adapter.items.get(i)).selected = all;
        }
        adapter.selectedCount = all ? adapter.items.size() : 0;
        adapter.notifyDataSetChanged();
    }
}
