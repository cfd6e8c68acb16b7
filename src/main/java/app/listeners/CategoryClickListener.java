/*
 * Turns a tap on a row of the Potpurri list into a PotpurriTableActivity launch, passing the two
 * category fields as extras. The row comes from the activity's categories list by position.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.seltavik.ld.lang.activity.PotpurriActivity;
import com.seltavik.ld.lang.activity.PotpurriTableActivity;

import app.model.CategoryItem;

/**
 * A tap on a Potpurri category opens its word table (PotpurriTableActivity) with the category's
 * super-category name and its shown name.
 */
public final class CategoryClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final PotpurriActivity activity;

    public CategoryClickListener(PotpurriActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes activity.categories directly, so that list must be in the same
        // order as the rows the adapter shows.
        CategoryItem item = (CategoryItem) activity.categories.get(position);
        Intent intent = new Intent(activity, PotpurriTableActivity.class);
        // The table screen reads these two extras under the keys "category" and "categoryName".
        intent.putExtra("category", item.superCategory);
        intent.putExtra("categoryName", item.name);
        activity.startActivity(intent);
    }
}
