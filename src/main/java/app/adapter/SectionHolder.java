package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.k1;

import com.seltavik.ld.lang.activity.SwitchLingo;
import com.seltavik.ld.lang.french.R;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.ListAdapterCallback;
import app.listeners.ViewClickListener;
import app.model.LanguageItem;

/**
 * RecyclerView adapter of the target languages on the SwitchLingo screen. A locked language shows
 * the lock icon; a tap goes to listener.onItemClick (ViewClickListener kind 6).
 */
public final class SectionHolder extends androidx.recyclerview.widget.l0_2 {
    public final List items;
    public final ListAdapterCallback listener;
    public final LayoutInflater inflater;
    public final int[] colorIds = new int[]{R.color.item1_color, R.color.item2_color, R.color.item3_color, R.color.item4_color,
            R.color.item5_color, R.color.item6_color, R.color.item7_color};

    public SectionHolder(List items, SwitchLingo switchLingo, ListAdapterCallback listener) {
        this.items = items;
        this.listener = listener;
        this.inflater = (LayoutInflater) switchLingo.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The tap handler reads the picked language from switchLingo.languages, so it must be the
        // list shown here.
        switchLingo.languages = (ArrayList) items;
    }

    @Override
    public final int a() {
        return items.size();
    }

    @Override
    public final void e(k1 holder, int position) {
        SectionViewHolder row = (SectionViewHolder) holder;
        LanguageItem item = (LanguageItem) items.get(position);
        row.primaryText.setText(item.translatedName != null ? item.translatedName : item.name);
        row.secondaryText.setText(item.name);
        row.lockIcon.setImageResource(R.drawable.unlock_dialog);
        row.lockIcon.setVisibility(item.isUnlocked ? View.INVISIBLE : View.VISIBLE);
        row.backgroundView.setBackgroundResource(colorIds[position % colorIds.length]);
    }

    @Override
    public final k1 f(RecyclerView parent, int viewType) {
        View view = inflater.inflate(R.layout.list_item, parent, false);
        SectionViewHolder holder = new SectionViewHolder(view);
        view.setOnClickListener(new ViewClickListener(6, this, holder));
        return holder;
    }
}
