/*
 * Binds CategoryItem rows into list_item_language views, showing each item's formatted name, a
 * word count badge and an image decoded from its file path. The row arrow is green for the
 * selected row and white otherwise, driven by selectedPosition, defaultSelected and selectable,
 * which callers set on the public fields. When AppUtils.isCustomFont is on, the name label gets a
 * typeface chosen from AppUtils.selectedFontId.
 */
package app.adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.french.R;

import java.util.ArrayList;

import app.model.CategoryItem;
import app.graphics.DrawableUtils;
import app.util.AppUtils;

public final class LanguageAdapter2 extends BaseAdapter {
    public final ArrayList items;
    public final Context context;
    /**
     * -1 means nothing picked yet; only then can defaultSelected highlight row 0.
     */
    public int selectedPosition;
    public boolean selectable;
    public boolean defaultSelected;
    public final LayoutInflater inflater;
    public final ActionBarHomeActivity activity;

    public LanguageAdapter2(ArrayList items, Context context, boolean defaultSelected, boolean selectable) {
        this.selectable = false;
        this.defaultSelected = false;
        this.selectedPosition = -1;
        this.items = items;
        this.selectable = selectable;
        this.defaultSelected = defaultSelected;
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.activity = new ActionBarHomeActivity();
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // Row ids come from CategoryItem.id rather than the position.
        return ((CategoryItem) items.get(i)).id;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        CategoryItem current = (CategoryItem) items.get(position);
        // Recycled rows keep their old contents, so the arrow, texts, badge and image are reset on
        // each call; the typeface is only touched when a custom font is active.
        if (view == null) {
            view = this.inflater.inflate(R.layout.list_item_language, (ViewGroup) null);
        }
        ImageView ivArrow = (ImageView) view.findViewById(R.id.iv_arrow);
        ImageView ivImage = (ImageView) view.findViewById(R.id.iv_image);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        TextView tvNumber = (TextView) view.findViewById(R.id.tv_number);
        int rowParity = position % 2;
        view.setBackgroundResource(R.color.list_bg_white_black);

        // Example: with selectedPosition -1 and defaultSelected and selectable both true, row 0
        // gets the green arrow; once selectedPosition is 3, only row 3 does. An explicit match on
        // selectedPosition wins even when selectable is false.
        if (position == this.selectedPosition || ((this.defaultSelected && position == 0 && this.selectedPosition == -1) && this.selectable)) {
            ivArrow.setImageDrawable(DrawableUtils.getDrawable(this.context, R.drawable.arrow_green));
        } else {
            ivArrow.setImageDrawable(DrawableUtils.getDrawable(this.context, R.drawable.arrow_white));
        }
        activity.getClass();
        String itemName = current.name;

        if (AppUtils.isCustomFont) {
            int selectedFontId = AppUtils.selectedFontId;
            Typeface typeFace = null;
            // Font id 45 loads the asset named by R.string.TTF_Punjabi, 37 the one named by
            // R.string.TTF_Oriya, and any other id falls back to Typeface.DEFAULT; the asset is
            // read again for each bound row.
            if (selectedFontId == 45) {
                AssetManager assets = this.context.getAssets();
                Context context = this.context;
                typeFace = Typeface.createFromAsset(assets, context.getString(R.string.TTF_Punjabi));
            } else if (selectedFontId != 37) {
                typeFace = Typeface.DEFAULT;
            } else {
                AssetManager assets2 = this.context.getAssets();
                Context context2 = this.context;
                typeFace = Typeface.createFromAsset(assets2, context2.getString(R.string.TTF_Oriya));
            }

            tvName.setTypeface(typeFace);
        }
        tvName.setText(AppUtils.formatName(itemName));

        tvNumber.setBackgroundResource(R.drawable.roundedbutton);
        // Concatenated with an empty string so setText gets the count as text instead of treating
        // the int as a resource id.
        tvNumber.setText("" + current.wordCount);
        tvNumber.setGravity(Gravity.CENTER);
        // BitmapFactory.decodeFile returns null for a missing or undecodable file, which leaves
        // the image view empty.
        ivImage.setImageBitmap(BitmapFactory.decodeFile(current.imagePath));
        return view;
    }
}
