package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.seltavik.ld.lang.activity.SettingSelectionActivity;
import com.seltavik.ld.lang.french.R;

import java.util.ArrayList;

import app.util.AppUtils;
import callbacks.CheckboxCallback;
import model.CategoryItem2;

/**
 * Checkbox rows of the settings category selection. A tap toggles the row (WordItemClickListener
 * mode 1), keeps selectedCount in step and tells the screen whether all rows are checked.
 */
public final class SettingSelectionAdapter extends BaseAdapter {
    public final LayoutInflater inflater;
    public final ArrayList items;
    public int selectedCount;
    public final CheckboxCallback callback;

    public SettingSelectionAdapter(int selectedCount, SettingSelectionActivity activity, ArrayList items) {
        this.selectedCount = selectedCount;
        this.callback = activity;
        this.items = items;
        this.inflater = LayoutInflater.from(activity);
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
        view.setOnClickListener(new WordItemClickListener(this, checkBox, position, 1));
        return view;
    }
}
