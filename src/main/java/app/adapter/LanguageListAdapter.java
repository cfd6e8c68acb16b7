/*
 * Binds a list of LanguageItem rows. Each row shows the translated name, the English name
 * recapitalised word by word, a lock icon driven by a billing lookup and a watch-video trial flag,
 * and a randomly coloured background. The adapter owns the shared preferences, editor, billing
 * store and label map that LanguageClickListener reads and writes when a row is tapped. Every bind
 * attaches a type 0 listener that carries the row position.
 */
package app.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.k1;
import androidx.recyclerview.widget.l0_2;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.french.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.billing.BenefitStore;
import app.logging.LogUtils;
import app.model.LanguageItem;

public final class LanguageListAdapter extends l0_2 {
   public final ActionBarHomeActivity activity;
   public final BenefitStore billingHelper;
   public final Context context;
   public final ArrayList items;
   public final LayoutInflater inflater;
   public final int[] colors;
   public final Random random;
   /**
    * Not final because LanguageClickListener swaps in a fresh editor in its not-purchased branch;
    * all rows share this one editor.
    */
   public SharedPreferences.Editor prefsEditor;
   public final SharedPreferences prefs;
   public final String fromPage;
   public final HashMap strings;

   public LanguageListAdapter(final ArrayList items, final Context context, final String fromPage) {
      this.context = context;
      this.items = items;
      this.fromPage = fromPage;
      this.billingHelper = new BenefitStore(context, 0);
      this.billingHelper.load(context);
      this.prefs = context.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0);
      this.prefsEditor = this.prefs.edit();
      this.inflater = (LayoutInflater)context.getSystemService("layout_inflater");
      this.activity = new ActionBarHomeActivity();
      // CHANGE_CALL_SELECT_TARGET_LANG is cleared each time an adapter is built.
      this.prefsEditor.putBoolean("CHANGE_CALL_SELECT_TARGET_LANG", false).apply();
      this.colors = new int[] { R.color.item1_color, R.color.item2_color, R.color.item3_color, R.color.item4_color, R.color.item5_color, R.color.item6_color, R.color.item7_color, R.color.item8_color, R.color.item9_color, R.color.item10_color, R.color.item11_color, R.color.item12_color, R.color.item13_color, R.color.item14_color };
      this.random = new Random();
      this.strings = ActionBarHomeActivity.getLabels();
   }

   @Override
   public final int a() {
      return this.items.size();
   }

   @Override
   public final void e(final k1 holder, final int position) {
      final LanguageViewHolder holder2 = (LanguageViewHolder)holder;
      final String name = ((LanguageItem) this.items.get(position)).translatedName;
      holder2.nameView.setText((CharSequence)name);
      final String nameEng = ((LanguageItem) this.items.get(position)).name;
      final StringBuffer result = new StringBuffer();
      // Flag 2 is Pattern.CASE_INSENSITIVE, so each run of ASCII letters of either case counts as
      // a word: its first letter is uppercased and the rest lowercased, so "NEW zEALAND" becomes
      // "New Zealand", while spaces and other characters are copied through by appendReplacement
      // and appendTail.
      final Pattern regex = Pattern.compile("([a-z])([a-z]*)", 2);
      final Matcher matcher = regex.matcher(nameEng);
      while (matcher.find()) {
         matcher.appendReplacement(result, matcher.group(1).toUpperCase() + matcher.group(2).toLowerCase());
      }
      matcher.appendTail(result);
      final String baseName = result.toString();
      holder2.baseNameView.setText((CharSequence)baseName);
      final ImageView logo = holder2.watchVideoIcon;
      logo.setImageResource(R.drawable.unlock_dialog);
      final String id = ((LanguageItem) this.items.get(position)).name.toUpperCase(Locale.ENGLISH);
      // The billing key here is the English name uppercased in the ENGLISH locale; the icon is
      // shown while that key is not purchased.
      if (!this.billingHelper.isPurchased(id)) {
         logo.setVisibility(View.VISIBLE);
      }
      else {
         logo.setVisibility(View.INVISIBLE);
      }
      // The row matching the stored trial language overrides the billing result: once the
      // trial-over flag is set, the icon shows and the stored id is reset to 0 so later binds skip
      // this override; before that, the icon stays hidden.
      if (((LanguageItem) this.items.get(position)).id == this.prefs.getInt("vedio_watch_target_language_id", 0)) {
         if (this.prefs.getBoolean("VEDIO_WATCH_TRIAL_OVER_CHECKED_SPLASH", false)) {
            logo.setVisibility(View.VISIBLE);
            this.prefsEditor.putInt("vedio_watch_target_language_id", 0).apply();
         }
         else {
            logo.setVisibility(View.INVISIBLE);
         }
      }
      // A new random colour from the fourteen-entry palette is drawn on every bind, so a row can
      // change colour when it is bound again.
      final int color = this.colors[this.random.nextInt(this.colors.length)];
      LogUtils.printValue("color : ", color, System.out);
      if (position == 0 || position % 2 == 1 || position % 2 == 0) {
         final View view = holder2.itemLayout;
         view.setBackgroundResource(color);
      }
      final View view2 = holder2.itemLayout;
      // A new listener is made on each bind so that it captures the current position.
      view2.setOnClickListener((View.OnClickListener)new LanguageClickListener((l0_2)this, position, 0));
   }

   @Override
   public final k1 f(RecyclerView parent, int viewType) {
      // With attachToRoot set to false, parent is used only for layout parameters.
      View view = this.inflater.inflate(R.layout.list_item, parent, false);
      return (k1)new LanguageViewHolder(view);
   }
}
