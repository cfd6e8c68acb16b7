package com.seltavik.ld.lang.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavik.ld.lang.french.R;

import java.util.ArrayList;

import app.adapter.LanguageListAdapter;
import app.model.LanguageItem;
import app.util.AppUtils;
import app.util.DatabaseHelper;

/**
 * The target languages to unlock or switch to (from the premium page), shown as a dialog-like
 * list; the base language and English are left out. A tap is handled by the list's click handler.
 */
public class TargetLanguageSelectionDialogs extends ActionBarHomeActivity {

    public RecyclerView languageList;
    public LanguageListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.initialize();
        if (AppUtils.status == 0) {
            AppUtils.restartApp(this);
            finish();
            return;
        }
        setContentView(R.layout.activity_target_language_selection);
        setLabel(this, (TextView) findViewById(R.id.tv_target_title), getLabels().get("lblSelectTargetLanguageTitle"));
        ArrayList<LanguageItem> items = new ArrayList<>();
        for (LanguageItem item : DatabaseHelper.getLanguages(this, AppUtils.baseLanguage)) {
            if (item.id != AppUtils.baseLanguageId && !item.name.equalsIgnoreCase("english")) {
                items.add(item);
            }
        }
        languageList = findViewById(R.id.rv_target_languages);
        languageList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LanguageListAdapter(items, this, getIntent().getStringExtra("fromPage"));
        languageList.setAdapter(adapter);
    }
}
