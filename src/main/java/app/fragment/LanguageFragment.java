/*
 * Shows the names of the categories read from DatabaseHelper in a plain list. On a tap it hands
 * the tapped category's id and name to the host activity, but only when that activity implements
 * HomeCallbacks. The click handler and the list share the categories field, so positions must stay
 * aligned with the adapter.
 */
package app.fragment;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.r_2;


import java.util.ArrayList;

import app.model.CategoryItem;
import app.util.DatabaseHelper;
import callbacks.HomeCallbacks;

/**
 * The home pager's page: the super categories of the chosen language (arguments isParent,
 * selLangId, language, selLangCode); a tap opens the category's word list through the host.
 */
public class LanguageFragment extends r_2 {

    /**
     * Kept in the same order as the adapter's names, so the position of a tapped row indexes this
     * list directly.
     */
    public ArrayList<CategoryItem> categories = new ArrayList<>();

    public LanguageFragment() {
    }

    @Override
    public View F(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(com.seltavik.ld.lang.french.R.layout.fragment_language, container, false);
        ListView list = view.findViewById(com.seltavik.ld.lang.french.R.id.lv_home_categories);
        // Replaced each time the view is created, so the list always matches the adapter that is
        // built just below.
        categories = DatabaseHelper.getInstance(k()).getCategories(k());
        ArrayList<String> names = new ArrayList<>();
        for (CategoryItem item : categories) {
            names.add(item.name);
        }
        list.setAdapter(new ArrayAdapter<>(k(), android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new CategoryClick(this));
        return view;
    }

    static final class CategoryClick implements AdapterView.OnItemClickListener {
        final LanguageFragment fragment;

        CategoryClick(LanguageFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Activity host = fragment.i();
            CategoryItem item = fragment.categories.get(position);
            // A host that is null or does not implement HomeCallbacks turns the tap into a no-op.
            if (host instanceof HomeCallbacks) {
                ((HomeCallbacks) host).openCategory(item.id, item.name);
            }
        }
    }
}
