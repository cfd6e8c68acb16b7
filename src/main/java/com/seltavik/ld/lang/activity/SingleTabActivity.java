package com.seltavik.ld.lang.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.n0_2;
import androidx.viewpager.widget.ViewPager;

import com.seltavik.ld.lang.application.GlobalApplication;
import com.seltavik.ld.lang.french.R;

import app.adapter.LanguagePagerAdapter;
import app.listeners.TaskRunner;
import app.util.AppUtils;
import callbacks.HomeCallbacks;

/**
 * Home for screens 600 dp wide and more: the drawer, the category page of the chosen language,
 * the games button and the banner. The subscription check runs 2.3 s after a forced resume
 * (TaskRunner 1 then 0).
 */
public class SingleTabActivity extends HomeActivity implements HomeCallbacks {

    /** The view that opened the target dialog; enabled again when the dialog confirms. */
    public static View languageListView;

    public SharedPreferences preferences;
    public boolean forceResume;
    public Toolbar toolbar;
    public ViewPager viewPager;

    public SingleTabActivity() {
        super(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.initialize();
        if (AppUtils.status == 0) {
            AppUtils.restartApp(this);
            finish();
            return;
        }
        preferences = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // The first run's native-language choice is the phone home's; once made, the start
        // comes back here.
        if (!preferences.getBoolean("to_check_language_selected", false)) {
            startActivity(new Intent(this, HomePhoneActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_home);
        toolbar = findViewById(R.id.custom_toolbar);
        homeTabSelected = true;
        showNavigation = true;
        onCreateInternal();
        setupToolbar(getLabels().get("lblCategories"), toolbar);
        viewPager = findViewById(R.id.pager);
        languageListView = viewPager;
        viewPager.setAdapter(new LanguagePagerAdapter(this, n0_2.of(getSupportFragmentManager())));
        findViewById(R.id.fab).setOnClickListener(new GamesClickListener(this));
        if (preferences.getBoolean("to_check_language_selected", false)) {
            initHomeContent();
        }
    }

    @Override
    public void onStart() {
        GlobalApplication.getInstance().currentActivity = this;
        super.onStart();
        new Handler().post(new TaskRunner(this, 1));
    }

    @Override
    public void onResume() {
        if (forceResume) {
            forceResume = false;
        } else {
            super.onResume();
        }
        loadBannerAd();
        // As the phone home's resume: the home checks again (the notification question at the second pass).
        onCreateInternal();
        setupToolbar(getLabels().get("lblCategories"), toolbar);
    }

    @Override
    public final Void unusedResult() {
        return null;
    }

    @Override
    public final void openCategory(int categoryId, String categoryTitle) {
        Intent intent = new Intent(this, WordsActivity.class);
        intent.putExtra("source", "word");
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("categoryName", categoryTitle);
        startActivity(intent);
    }

    static final class GamesClickListener implements View.OnClickListener {
        final SingleTabActivity activity;

        GamesClickListener(SingleTabActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            AppUtils.logEvent("user_action", "game_page_clicked", "from home");
            Intent intent = new Intent(activity, GameActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
        }
    }
}
