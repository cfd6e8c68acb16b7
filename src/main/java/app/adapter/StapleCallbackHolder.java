package app.adapter;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.k1;

import com.seltavik.ld.lang.fragment.StaplesPhoneFragment;
import com.seltavik.ld.lang.french.R;

import app.bridge.WordQuizFragment;
import app.model.CategoryItem;
import app.util.AppUtils;

/**
 * RecyclerView adapter of the quick lists (list_item_staple rows). callback is the fragment's
 * staples callback, its target the StaplesPhoneFragment; a tap is ActionClickListener type 0.
 */
public final class StapleCallbackHolder extends androidx.recyclerview.widget.l0_2 {
    public final WordQuizFragment callback;

    public StapleCallbackHolder(WordQuizFragment callback) {
        this.callback = callback;
    }

    @Override
    public final int a() {
        return ((StaplesPhoneFragment) callback.target).items.size();
    }

    @Override
    public final void e(k1 holder, int position) {
        StapleViewHolder row = (StapleViewHolder) holder;
        CategoryItem item = ((StaplesPhoneFragment) callback.target).items.get(position);
        row.gameNameView.setText(AppUtils.formatName(item.name));
        row.mainLayout.setOnClickListener(new ActionClickListener(this, position, 0));
    }

    @Override
    public final k1 f(RecyclerView parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_staple, parent, false);
        return new StapleViewHolder(view);
    }
}
