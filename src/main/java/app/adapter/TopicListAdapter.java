/*
 * Feeds LanguageItem rows into list_item views for a RecyclerView of languages; each row shows the
 * translated name over the title-cased name, a watch-video icon and a random background color. f
 * inflates a row and attaches a ViewClickListener of kind 4 with this adapter and the holder, e
 * binds a row, and a reports the size of items.
 */
package app.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.k1;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.SwitchLingo;
import com.seltavik.ld.lang.french.R;

import java.util.ArrayList;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.callbacks.ListAdapterCallback;
import app.dialogs.LingoDialogHolder;
import app.listeners.ViewClickListener;
import app.model.LanguageItem;
import app.util.AppUtils;

public final class TopicListAdapter extends androidx.recyclerview.widget.l0_2 {
    public final ArrayList items;
    public int[] colorIds = null;
    public final ListAdapterCallback listener;
    public final SharedPreferences prefs;
    public final LayoutInflater inflater;
    public final boolean useTitleCase;
    public final Random random;

    public TopicListAdapter(ArrayList items, SwitchLingo listener1, LingoDialogHolder listener) {
        this.items = items;
        this.listener = listener;
        // Read-only here; e checks five purchase flags in this preferences file on every bind.
        this.prefs = listener1.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
        inflater = (LayoutInflater) listener1.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        new ActionBarHomeActivity();
        // Always false, so e puts translatedName in the primary text.
        useTitleCase = false;
        colorIds = new int[]{R.color.item1_color, R.color.item2_color, R.color.item3_color, R.color.item4_color,
                R.color.item5_color, R.color.item6_color, R.color.item7_color, R.color.item8_color,
                R.color.item9_color, R.color.item10_color, R.color.item11_color, R.color.item12_color,
                R.color.item13_color, R.color.item14_color};
        random = new Random();
    }

    @Override
    public final int a() {
        return items.size();
    }

    @Override
    public final void e(k1 holder, int position) {
        ItemViewHolder holder2 = (ItemViewHolder) holder;
        holder2.primaryText.setText(useTitleCase ? toTitleCase(((LanguageItem) items.get(position)).name) : ((LanguageItem) items.get(position)).translatedName);
        holder2.secondaryText.setText(toTitleCase(((LanguageItem) items.get(position)).name));

        ImageView watchIcon = holder2.watchIcon;
        watchIcon.setImageResource(R.drawable.watch_video);
        // The icon is hidden for the base language, compared ignoring case, and also when any of
        // the five purchase flags below is true.
        if (((LanguageItem) items.get(position)).name.equalsIgnoreCase(AppUtils.baseLanguage)) {
            watchIcon.setVisibility(View.INVISIBLE);
        } else {
            watchIcon.setVisibility(View.VISIBLE);
        }
        SharedPreferences prefs1 = this.prefs;
        if (prefs1.getBoolean("to_check_inapp_for_global_package", false) || prefs1.getBoolean("subs_for_global_package", false) || prefs1.getBoolean("to_check_remove_ads_inapp", false) || prefs1.getBoolean("isBasePurchased", false) || prefs1.getBoolean("to_check_inapp_for_base_language_switch", false)) {
            watchIcon.setVisibility(View.INVISIBLE);
        }
        int i;
        // A fresh random pick from the 14 colors on every bind, so a row's color can change when
        // it is rebound after scrolling.
        int colorId = colorIds[this.random.nextInt(colorIds.length)];
        System.out.println("color : " + colorId);
        // position % 2 is 0 or 1 for any non-negative position, so this test holds for every row.
        if (position == 0 || (i = position % 2) == 1 || i == 0) {
            holder2.backgroundView.setBackgroundResource(colorId);
        }
    }

    @Override
    public final k1 f(RecyclerView parent, int viewType) {
        View view = inflater.inflate(R.layout.list_item, parent, false);
        ItemViewHolder holder = new ItemViewHolder(view);
        view.setOnClickListener(new ViewClickListener(4, this, holder));
        return holder;
    }

    public final CharSequence toTitleCase(String lblName) {
        StringBuffer stringBuffer = new StringBuffer();
        // Flag 2 is Pattern.CASE_INSENSITIVE, so runs of ASCII letters are matched in either case
        // and rewritten with the first letter upper and the rest lower: "hello WORLD" becomes
        // "Hello World". Other characters end a run, so "élan" becomes "éLan".
        Matcher matcher = Pattern.compile("([a-z])([a-z]*)", 2).matcher(lblName);
        while (matcher.find()) {
            matcher.appendReplacement(stringBuffer, matcher.group(1).toUpperCase() + matcher.group(2).toLowerCase());
        }
        return matcher.appendTail(stringBuffer).toString();
    }


}
