package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.seltavik.ld.lang.french.R;

import java.util.ArrayList;

import app.util.AppUtils;
import callbacks.CheckboxCallback;
import model.CategoryItem2;

/**
 * Checkbox rows of languages (the update dialog on home, the Potpurri language choice). A tap
 * toggles the language, keeps selectedCount in step and tells the screen whether all are checked.
 */
public final class LanguageAdapter extends BaseAdapter {
    public final CheckboxCallback callback;
    public final LayoutInflater inflater;
    public final ArrayList items;
    public int selectedCount;

    public LanguageAdapter(CheckboxCallback callback, ArrayList items) {
        this(callback, items, 0);
        for (Object item : items) {
            if (((CategoryItem2) item).selected) {
                selectedCount++;
            }
        }
    }

    public LanguageAdapter(CheckboxCallback callback, ArrayList items, int selectedCount) {
        this.callback = callback;
        this.items = items;
        this.selectedCount = selectedCount;
        this.inflater = LayoutInflater.from((Context) callback);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        view = inflater.inflate(R.layout.list_item_add_setting_selection, null);
        TextView name = (TextView) view.findViewById(R.id.tv_name);
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox1);
        checkBox.setClickable(false);
        CategoryItem2 item = (CategoryItem2) items.get(position);
        name.setText(AppUtils.formatName(item.name));
        checkBox.setChecked(item.selected);
        view.setOnClickListener(v -> {
            item.selected = !item.selected;
            checkBox.setChecked(item.selected);
            selectedCount += item.selected ? 1 : -1;
            callback.onAllSelected(selectedCount == items.size());
        });
        return view;
    }
}
