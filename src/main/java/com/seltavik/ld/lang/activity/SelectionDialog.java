/*
 * Fills one list of strings from the database according to the selector extra, shows it in a bare
 * ListView and returns the tapped string as the result before finishing.
 */
package com.seltavik.ld.lang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.util.AppUtils;
import app.util.DatabaseHelper;
import model.CategoryItem2;

/**
 * Picker for the contribution screen: extra selector 0 lists the languages, 1 the categories (in
 * the base language). The picked name comes back with RESULT_OK as extra "value".
 */
public class SelectionDialog extends AppCompatActivity {
    public final ArrayList<String> values = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.getInstance(this);
        // A missing selector counts as 0, so languages are the default; language names go through
        // formatName, while category names are used as stored.
        if (getIntent().getIntExtra("selector", 0) == 0) {
            for (String name : DatabaseHelper.getLanguageNames()) {
                values.add(AppUtils.formatName(name));
            }
        } else {
            for (CategoryItem2 item : DatabaseHelper.getGameCategories(this)) {
                values.add(item.name);
            }
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, values));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent result = new Intent();
            // The returned value is the displayed text, so a language name comes back already
            // formatted.
            result.putExtra("value", values.get(position));
            setResult(RESULT_OK, result);
            finish();
        });
        setContentView(listView);
    }
}
