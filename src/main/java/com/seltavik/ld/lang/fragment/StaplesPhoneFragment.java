package com.seltavik.ld.lang.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.WordsSelectionActivity;
import com.seltavik.ld.lang.service.SyncQuickListWithFirebaseService;

import java.util.ArrayList;
import java.util.List;

import app.adapter.StapleCallbackHolder;
import app.bridge.WordQuizFragment;
import app.model.CategoryItem;
import app.util.AppUtils;

/**
 * The quick lists ("staples"): the user's own word lists, newest first (StapleCallbackHolder rows;
 * a tap fades the row and opens the list in WordsActivity, see ActionClickListener). The button on
 * top makes a new list in WordsSelectionActivity. When signed in and online, the lists are synced
 * with the cloud once per run (SyncQuickListWithFirebaseService); loadingView shows meanwhile and
 * the lists are read again when it is done (staplesCallback, WordQuizFragment default kind).
 */
public class StaplesPhoneFragment extends androidx.fragment.app.r_2 {
    /** Set when a list changed elsewhere; the lists are read again on resume. */
    public static boolean categoryListChanged = false;
    public static boolean needsRefresh = false;
    /** The cloud sync of the lists runs once per run of the app. */
    public static boolean syncStarted = false;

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
    public RecyclerView listView;
    public final WordQuizFragment staplesCallback = new WordQuizFragment(this, 0);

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
        listView = new RecyclerView(context);
        listView.setLayoutManager(new LinearLayoutManager(context));
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    @Override
    public void A(Bundle savedInstanceState) {
        loadData(currentSelection);
        if (FirebaseAuth.getInstance().f != null && !syncStarted && AppUtils.isNetworkAvailable(context)) {
            syncStarted = true;
            SyncQuickListWithFirebaseService.startService(hostActivity, new Intent(), staplesCallback);
        }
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
        listView.setAdapter(new StapleCallbackHolder(staplesCallback));
    }
}
