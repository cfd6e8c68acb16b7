/*
 * List adapter that shows one checkbox row per CategoryItem2 and counts how many are selected.
 * Each row's click goes to a WordItemClickListener in mode 0. That listener flips the checkbox and
 * the item's selected flag, adjusts selectedCount, and tells the GameLevelActivity callback
 * whether every item is now selected. The caller seeds selectedCount and only those clicks change
 * it, so the seed must equal the number of items already selected for the all-selected check to
 * hold.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.seltavik.ld.lang.activity.GameLevelActivity;
import com.seltavik.ld.lang.french.R;

import java.util.ArrayList;

import callbacks.CheckboxCallback;
import model.CategoryItem2;
import app.util.AppUtils;

public final class SelectionAdapter extends BaseAdapter {
    public final LayoutInflater inflater;

     /**
      * Untyped list; getView and WordItemClickListener cast its entries to CategoryItem2 and
      * change their selected flags in place.
      */
     public final ArrayList items;
     /**
      * Running count of selected rows, starting at listCount; it is compared with items.size()
      * after every toggle.
      */
     public int selectedCount;
     public final CheckboxCallback callback;

    public SelectionAdapter(int listCount, GameLevelActivity activity, ArrayList list) {
        this.callback = activity;
        this.items = list;
        this.inflater = LayoutInflater.from(activity);
        this.selectedCount = listCount;
    }

    public final int getCount() {
        return items.size();
    }

    /**
     * Returns the position itself, not the list entry.
     */
    public final Object getItem(int i) {
        return i;
    }

    public final long getItemId(int i) {
        return i;
    }

    public final View getView(int position, View view, ViewGroup arg2) {
        // Inflates a new row on every call and ignores the recycled view, so each row's checkbox
        // state is rebuilt from the item's selected flag.
        view = inflater.inflate(R.layout.list_item_add_setting_selection, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_name);
        CheckBox chk = (CheckBox) view.findViewById(R.id.checkbox1);
        chk.setButtonDrawable(R.drawable.trans);
        textView.setText(AppUtils.formatName(((CategoryItem2)items.get(position)).name));

        if (((CategoryItem2)items.get(position)).selected) {
            chk.setChecked(true);
        } else {
            chk.setChecked(false);
        }
        // The whole row is the click target. The listener gets this row's checkbox and position so
        // it can update both the widget and the backing item.
        view.setOnClickListener(new WordItemClickListener(this, chk, position, 0));
        return view;
    }
}
