package app.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seltavik.ld.lang.activity.SearchActivity;
import com.seltavik.ld.lang.activity.WordDialog;

import java.util.List;

import app.model.WordEntry;

/**
 * Search hits ("word [category]"); a tap opens the word in WordDialog. mode is the screen's
 * adapterMode (0 the only one used).
 */
public final class SearchResultAdapter extends BaseAdapter {
    public final SearchActivity activity;
    public final List items;
    public final String query;
    public final int mode;

    public SearchResultAdapter(SearchActivity activity, List items, String query, int mode) {
        this.activity = activity;
        this.items = items;
        this.query = query;
        this.mode = mode;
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
        // DatabaseHelper.getWordsMatching fills the rows: the id and " word [category]".
        WordEntry item = (WordEntry) items.get(position);
        TextView row = new TextView(activity);
        row.setTextSize(18);
        row.setPadding(24, 24, 24, 24);
        row.setText(item.baseWord.trim());
        int bracket = item.baseWord.lastIndexOf(" [");
        String word = item.baseWord.substring(1, bracket);
        String category = item.baseWord.substring(bracket + 2, item.baseWord.length() - 1);
        row.setOnClickListener(view -> {
            Intent intent = new Intent(activity, WordDialog.class);
            intent.putExtra("wordId", item.id);
            intent.putExtra("wordName", word);
            intent.putExtra("wordCategoryName", category);
            intent.putExtra("categoryName", category);
            intent.putExtra("categoryType", "super category");
            activity.startActivity(intent);
        });
        return row;
    }
}
