/*
 * Builds a bottom sheet with three radio buttons for the display theme, labelled from the home
 * activity's label map. On each inflation it reads two boolean preferences to pre-check one button
 * and records the matching value under "SYSTEMDEFAULT". Radio-group changes go to
 * ThemeCheckListener. Each button's click goes to ThemeModeClickListener with the shared editor
 * and preferences, using modes 0, 1 and 2 for system default, light and dark.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.french.R;

import java.util.HashMap;

/**
 * Bottom sheet for choosing the display theme (System Default / Light / Dark).
 * Marks the current choice, stores it under "SYSTEMDEFAULT" and hands the
 * clicks to ThemeModeClickListener.
 */
public class ThemeChooserSheet extends q7.h_2 {

    public HashMap labels;
    public ActionBarHomeActivity activity;

    @Override
    public void D(Context context) {
        super.D(context);
    }

    @Override
    public View F(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.bottom_sheet_display_theme_layout, container, false);

        // This one editor is shared with all three click listeners, so they write through the same
        // preferences.
        SharedPreferences pref = k().getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = pref.edit();

        activity = new ActionBarHomeActivity();
        labels = ActionBarHomeActivity.getLabels();

        RadioGroup themeRadioGroup = view.findViewById(R.id.theme_radio_group);
        AppCompatRadioButton systemDefRb = view.findViewById(R.id.theme_system_default);
        AppCompatRadioButton lightRb = view.findViewById(R.id.theme_light);
        AppCompatRadioButton darkRb = view.findViewById(R.id.theme_dark);
        TextView titleTv = view.findViewById(R.id.set_the_theme);

        systemDefRb.setText((CharSequence) labels.get("lblSystemDefault"));
        lightRb.setText((CharSequence) labels.get("lblLight"));
        darkRb.setText((CharSequence) labels.get("lblDark"));
        titleTv.setText((CharSequence) labels.get("lblThemeTitle"));

        // Pre-select based on current prefs
        if (pref.getBoolean("is_theme_system_default", true)) {
            // The stored string is rewritten on every inflation so it matches the preselected
            // button.
            editor.putString("SYSTEMDEFAULT", "SYSTEMDEFAULT");
            editor.apply();
            systemDefRb.setChecked(true);
        } else if (pref.getBoolean("is_dark_mode_enabled", false)) {
            editor.putString("SYSTEMDEFAULT", "DARKMODE");
            editor.apply();
            darkRb.setChecked(true);
        } else {
            editor.putString("SYSTEMDEFAULT", "LIGHTMODE");
            editor.apply();
            lightRb.setChecked(true);
        }

        themeRadioGroup.setOnCheckedChangeListener(new ThemeCheckListener());

        systemDefRb.setOnClickListener(new ThemeModeClickListener(this, editor, pref, 0));
        lightRb.setOnClickListener(new ThemeModeClickListener(this, editor, pref, 1));
        darkRb.setOnClickListener(new ThemeModeClickListener(this, editor, pref, 2));

        return view;
    }
}
