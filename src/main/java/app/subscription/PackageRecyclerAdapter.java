/*
 * Shows product rows built entirely in code. Each row has title, message and price text views
 * under one vertical layout, filled from a ProductItem in items. A tap on a row creates a
 * LanguageClickListener of kind 1 with the row's position. items can be null, in which case there
 * are no rows.
 */
package app.subscription;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.k1;

import java.util.ArrayList;

import app.adapter.LanguageClickListener;
import app.utils.ProductItem;

/**
 * Product rows of the premium page (title, message, price); a tap buys or restores the product
 * (LanguageClickListener type 1). PackageListAdapter is this adapter with the page's state.
 */
public class PackageRecyclerAdapter extends androidx.recyclerview.widget.l0_2 {
    public ArrayList items;
    public Activity activity;

    @Override
    public int a() {
        // Returns 0 while items is null, so nothing is bound before a list is set.
        return items == null ? 0 : items.size();
    }

    @Override
    public void e(k1 holder, int position) {
        // Expects items to hold ProductItem objects and the holder to come from f; any other type
        // causes a ClassCastException.
        ProductItem item = (ProductItem) items.get(position);
        RowHolder row = (RowHolder) holder;
        row.title.setText(item.title);
        row.message.setText(item.message);
        row.price.setText(item.price);
        // Each bind creates a new listener that keeps the position of this bind.
        row.a.setOnClickListener(new LanguageClickListener(this, position, 1));
    }

    @Override
    public k1 f(RecyclerView parent, int viewType) {
        // Each row is a vertical layout with 24 px padding on every side that fills the width and
        // wraps its height.
        LinearLayout layout = new LinearLayout(parent.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(24, 24, 24, 24);
        layout.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new RowHolder(layout);
    }

    /** One product row. */
    public static final class RowHolder extends k1 {
        public final TextView title;
        public final TextView message;
        public final TextView price;

        /**
         * The views are added in the order title, message, price, which sets their order in the
         * row; the price is aligned to the end.
         */
        public RowHolder(LinearLayout layout) {
            super(layout);
            title = new TextView(layout.getContext());
            title.setTextSize(18);
            message = new TextView(layout.getContext());
            price = new TextView(layout.getContext());
            price.setGravity(Gravity.END);
            layout.addView(title);
            layout.addView(message);
            layout.addView(price);
        }
    }
}
