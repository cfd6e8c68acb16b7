package com.seltavik.ld.lang.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.WordsActivity;
import com.seltavik.ld.lang.activity.WordsSelectionActivity;

import java.util.ArrayList;
import java.util.List;

import app.model.CategoryItem;
import app.model.LanguageItem;
import app.util.AppUtils;
import app.util.DatabaseHelper;

/**
 * The quick lists ("staples"): the user's own word lists, newest first. A tap opens the list in
 * WordsActivity; the button on top makes a new list in WordsSelectionActivity. loadingView shows
 * while the lists are synced with the cloud.
 */
public class StaplesPhoneFragment extends androidx.fragment.app.r_2 {
    /** Set when a list changed elsewhere; the lists are read again on resume. */
    public static boolean categoryListChanged = false;
    public static boolean needsRefresh = false;

    public Context context;
    public Activity hostActivity;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public ArrayList<CategoryItem> items = new ArrayList<>();
    /** The same list as items. */
    public ArrayList<CategoryItem> categories = items;
    /** Lists shown after the user's own ones; there are none built in. */
    public ArrayList<CategoryItem> defaultItems = new ArrayList<>();
    public int currentSelection = 0;
    public boolean clickHandled = false;
    public Intent nextIntent;
    public View loadingView;
    public ListView listView;

    @Override
    public void D(Context context) {
        this.context = context;
        this.hostActivity = (Activity) context;
        preferences = context.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    @Override
    public View F(LayoutInflater inflater, ViewGroup container) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        Button newList = new Button(context);
        newList.setText(ActionBarHomeActivity.getLabels().get("lblQuickListIcon"));
        newList.setOnClickListener(view -> {
            AppUtils.logEvent("open_word_selection_page");
            Intent intent = new Intent(i(), WordsSelectionActivity.class);
            intent.putExtra("categoryName", "");
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            hostActivity.startActivity(intent);
        });
        root.addView(newList);
        loadingView = new ProgressBar(context);
        loadingView.setVisibility(View.GONE);
        root.addView(loadingView);
        listView = new ListView(context);
        listView.setOnItemClickListener((parent, view, position, id) -> openItem(position));
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    @Override
    public void A(Bundle savedInstanceState) {
        loadData(currentSelection);
    }

    @Override
    public void L() {
        clickHandled = false;
        if (categoryListChanged || needsRefresh) {
            categoryListChanged = false;
            needsRefresh = false;
            reloadData();
        }
    }

    /** Reads the user's lists, then the built-in ones, and shows them. */
    public final void loadData(int selection) {
        currentSelection = selection;
        items = new ArrayList<>();
        items.addAll(AppUtils.getInstance(context).getSavedItems());
        items.addAll(defaultItems);
        categories = items;
        showItems(items);
    }

    public final void reloadData() {
        loadData(currentSelection);
    }

    public final void showItems(List list) {
        categories = items;
        ArrayList<String> names = new ArrayList<>();
        for (Object item : list) {
            names.add(((CategoryItem) item).name);
        }
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
    }

    /** An own list opens only when it has words; a built-in one always opens. */
    public final void openItem(int position) {
        if (clickHandled) {
            return;
        }
        CategoryItem item = items.get(position);
        if (item.isExisting != 1 && !AppUtils.getInstance(context).categoryExists(item.name)) {
            return;
        }
        clickHandled = true;
        LanguageItem language = DatabaseHelper.getInstance(i()).getSelectedLanguage();
        nextIntent = new Intent(i(), WordsActivity.class);
        nextIntent.putExtra("categoryId", item.id);
        nextIntent.putExtra("categoryName", item.name);
        nextIntent.putExtra("isExistingCategory", item.isExisting);
        nextIntent.putExtra("fromStaple", true);
        nextIntent.putExtra("selLangId", language.id);
        nextIntent.putExtra("language", language.name);
        hostActivity.startActivity(nextIntent);
    }
}
