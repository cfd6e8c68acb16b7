package app.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.seltavik.ld.lang.activity.WordsSelectionActivity;
import com.seltavik.ld.lang.french.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import callbacks.VoiceInputCallback;
import model.CategoryItem2;

/**
 * Search hits of the word selection screen: a checkbox row per word, the searched text in bold.
 * A tap toggles the word and records the choice on the screen (selectionStates, selectedWords,
 * hasPreviousSelection), as the category lists do for theirs.
 */
public final class WordsListAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList<CategoryItem2> items;
    public final String query;
    public final VoiceInputCallback activity;

    public WordsListAdapter(Context context, ArrayList items, String query, VoiceInputCallback activity) {
        this.context = context;
        this.items = items;
        this.query = query;
        this.activity = activity;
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
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_child, null);
        TextView text = (TextView) view.findViewById(R.id.expandedListItem);
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox1);
        CategoryItem2 item = items.get(position);
        SpannableString name = new SpannableString(item.name);
        int start = query == null ? -1 : item.name.toLowerCase(Locale.ROOT).indexOf(query.toLowerCase(Locale.ROOT));
        if (start >= 0 && query.length() > 0) {
            name.setSpan(new StyleSpan(Typeface.BOLD), start, start + query.length(), 0);
        }
        text.setText(name);
        checkBox.setChecked(item.selected);
        View.OnClickListener toggle = v -> toggle(item, checkBox);
        view.setOnClickListener(toggle);
        checkBox.setOnClickListener(v -> {
            checkBox.setChecked(!checkBox.isChecked());
            toggle(item, checkBox);
        });
        return view;
    }

    public final void toggle(CategoryItem2 item, CheckBox checkBox) {
        item.selected = !item.selected;
        checkBox.setChecked(item.selected);
        WordsSelectionActivity screen = (WordsSelectionActivity) activity;
        screen.hasPreviousSelection = true;
        if (screen.selectionStates == null) {
            screen.selectionStates = new HashMap<Integer, Boolean>();
        }
        screen.selectionStates.put(item.id, item.selected);
        if (screen.selectedWords == null) {
            screen.selectedWords = new ArrayList();
        }
        for (int i = screen.selectedWords.size() - 1; i >= 0; i--) {
            if (((CategoryItem2) screen.selectedWords.get(i)).id == item.id) {
                screen.selectedWords.remove(i);
            }
        }
        if (item.selected) {
            screen.selectedWords.add(item);
        }
    }
}
