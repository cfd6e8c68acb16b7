/*
 * Mode 0 never shows anything: it forwards to SwitchLingo and finishes. Modes 1 and 2 share a
 * code-built layout and one category list loaded from the database. In mode 1 the CategoryItem2
 * selected flags are edited in place by the adapter and the All box, and Save writes them back;
 * mode 2 turns a tapped row straight into preference writes and a result.
 */
package com.seltavik.ld.lang.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;

import app.adapter.SettingSelectionAdapter;
import app.util.AppUtils;
import app.util.DatabaseHelper;
import callbacks.CheckboxCallback;
import model.CategoryItem2;

/**
 * Settings selections, by extra settingSelection: 0 the language (SwitchLingo), 1 the categories
 * used by the games (checkbox list, All, Save), 2 the word-of-the-day category (All or one
 * category; returns RESULT_OK with extra sp_selected_category, none for All).
 */
public class SettingSelectionActivity extends AppCompatActivity implements CheckboxCallback {
    public SharedPreferences prefs;
    public HashMap<String, String> labels;
    public ArrayList<CategoryItem2> categories;
    /**
     * Created only in mode 1; selectAll, saveCategories and onAllSelected use it, so they assume
     * that mode.
     */
    public SettingSelectionAdapter adapter;
    public CheckBox allCheckBox;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int selection = getIntent().getIntExtra("settingSelection", 0);
        if (selection == 0) {
            Intent intent = new Intent(this, SwitchLingo.class);
            intent.putExtra("fromPage", "Settings");
            startActivity(intent);
            finish();
            return;
        }
        prefs = getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
        labels = ActionBarHomeActivity.getLabels();
        categories = DatabaseHelper.getGameCategories(this);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(24, 24, 24, 24);
        TextView title = new TextView(this);
        title.setTextSize(20);
        title.setText(labels.get("lblSettingSelectionCategory"));
        root.addView(title);
        ListView listView = new ListView(this);
        if (selection == 1) {
            // The count of already selected categories makes the All box start checked only when
            // every category is selected, and it is handed to the adapter. Example: 5 of 5
            // selected checks All, 4 of 5 leaves it clear.
            int selected = 0;
            for (CategoryItem2 item : categories) {
                if (item.selected) {
                    selected++;
                }
            }
            allCheckBox = new CheckBox(this);
            allCheckBox.setText(labels.get("lblNotificationButtonAll"));
            allCheckBox.setChecked(selected == categories.size());
            allCheckBox.setOnClickListener(view -> selectAll(allCheckBox.isChecked()));
            root.addView(allCheckBox);
            adapter = new SettingSelectionAdapter(selected, this, categories);
            listView.setAdapter(adapter);
        } else {
            ArrayList<String> names = new ArrayList<>();
            names.add(labels.get("lblNotificationButtonAll"));
            for (CategoryItem2 item : categories) {
                names.add(AppUtils.formatName(item.name));
            }
            listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
            listView.setOnItemClickListener((parent, view, position, id) -> chooseWodCategory(position));
        }
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        if (selection == 1) {
            Button save = new Button(this);
            save.setText(labels.get("lblSettingsSave"));
            save.setOnClickListener(view -> saveCategories());
            root.addView(save);
        }
        setContentView(root);
    }

    /**
     * Sets every item's flag directly and sets the adapter's count to match, all or zero, before
     * redrawing, so flags and count agree; with no categories both end at 0.
     */
    public final void selectAll(boolean all) {
        for (CategoryItem2 item : categories) {
            item.selected = all;
        }
        adapter.selectedCount = all ? categories.size() : 0;
        adapter.notifyDataSetChanged();
    }

    public final void saveCategories() {
        DatabaseHelper helper = DatabaseHelper.getInstance(this);
        // A count equal to the list size means every category is selected and saveAllCategories is
        // used; otherwise savePersonalizedCategories stores the chosen subset. No result is set.
        if (adapter.selectedCount == categories.size()) {
            helper.saveAllCategories(categories);
        } else {
            helper.savePersonalizedCategories(categories);
        }
        finish();
    }

    /** Position 0 is All; any other is categories[position - 1]. */
    public final void chooseWodCategory(int position) {
        SharedPreferences.Editor editor = prefs.edit();
        Intent result = new Intent();
        // The All choice clears the English name, stores id 0 and the localized All label, and
        // puts no extra in the result.
        if (position == 0) {
            editor.putString("wordOfTheDayCategoryName", "");
            editor.putInt("wordOfTheDayCategoryId", 0);
            editor.putString("sp_word_of_the_day_local_group_cat_name", labels.get("lblNotificationButtonAll"));
        } else {
            CategoryItem2 item = categories.get(position - 1);
            // The English name and id are stored for the category itself, while item.name is
            // stored for display and also returned to the caller.
            editor.putString("wordOfTheDayCategoryName", item.english);
            editor.putInt("wordOfTheDayCategoryId", item.id);
            editor.putString("sp_word_of_the_day_local_group_cat_name", item.name);
            result.putExtra("sp_selected_category", item.name);
        }
        // Both flags are set on every choice, even when the same category is picked again.
        editor.putBoolean("WOD_CATEGORY_SETTING_CHNAGE", true);
        editor.putBoolean("categoryclicked", true);
        editor.apply();
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public void onAllSelected(boolean allSelected) {
        allCheckBox.setChecked(allSelected);
    }

    @Override
    public Void call() {
        return null;
    }
}
