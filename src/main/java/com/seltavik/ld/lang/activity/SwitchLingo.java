package com.seltavik.ld.lang.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.billing.BenefitStore;
import app.holders.TaskHolder;
import app.listeners.SwitchLingoClickListener;
import app.model.LanguageItem;
import app.tasks.BackgroundTask;
import app.util.AppUtils;
import u3.RewardVideoCallback;

/**
 * Change the base (native) and the target language. The labels and both language lists are
 * loaded by BackgroundTask id 3; the pickers, submit and cancel are SwitchLingoClickListener
 * (0 base picker, 1 target picker, 2 submit, 3 cancel, 4/5 forward to the picker buttons).
 * Extra in: fromPage.
 */
public class SwitchLingo extends ActionBarHomeActivity implements RewardVideoCallback {
    public SharedPreferences preferences;
    /** The same object as preferences; some callers use this name. */
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public HashMap labels;
    /** The same map as labels, before BackgroundTask replaces labels with the base language's. */
    public HashMap langStrings;
    public ArrayList<HashMap> labelMaps = new ArrayList<>();
    public ArrayList baseLanguages = new ArrayList();
    public ArrayList targetLanguages = new ArrayList();
    /** The list the target picker shows (set by SectionHolder). */
    public ArrayList languages = new ArrayList();
    public BenefitStore benefitStore;
    /** The same store as benefitStore. */
    public BenefitStore purchaseHelper;
    public ProgressDialog progressDialog;
    public AlertDialog languageDialog;
    public Dialog switchDialog;
    public TextView selectedBaseLanguageLabel, baseLanguageText, targetLanguageLabel, targetLanguageText;
    public Button primaryButton, secondaryButton, submitButton, skipButton;
    public LinearLayout submitLayout;
    public View animatedView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.initialize();
        if (AppUtils.status == 0) {
            AppUtils.restartApp(this);
            finish();
            return;
        }
        preferences = getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
        prefs = preferences;
        editor = preferences.edit();
        labels = getLabels();
        langStrings = labels;
        benefitStore = new BenefitStore(this, 0);
        benefitStore.load(this);
        purchaseHelper = benefitStore;

        // The current languages are kept so that cancel can put them back; the base picker starts
        // from the current base.
        if (!preferences.getBoolean("IS_CHANGE_BASE_LANG", false)) {
            editor.putString("previous_selected_base_language", preferences.getString("base_language_name", ""));
            editor.putInt("previous_selected_base_language_id", preferences.getInt("base_language_id", 0));
            editor.putString("previous_selected_base_language_name_translation", preferences.getString("base_language_translation_name", null));
            editor.putString("SELECT_BASE_LANG_NAME", preferences.getString("base_language_name", ""));
            editor.putInt("SELECT_BASE_LANG_ID", preferences.getInt("base_language_id", 0));
            editor.putString("SELECT_BASE_LANG_NAME_TRANSLATION", preferences.getString("base_language_translation_name", null));
        }
        if (!preferences.getBoolean("IS_CHANGE_TARGET_LANG", false)) {
            editor.putString("previous_selected_target_language", preferences.getString("target_language_name", ""));
            editor.putInt("previous_selected_target_language_id", preferences.getInt("target_language_id", 0));
        }
        editor.apply();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(32, 32, 32, 32);
        selectedBaseLanguageLabel = addText(root, (String) labels.get("lblSelectedBaseLanguageMsg"));
        baseLanguageText = addText(root, preferences.getString("base_language_translation_name", preferences.getString("base_language_name", "")));
        primaryButton = new Button(this);
        primaryButton.setText((String) labels.get("lblSwitchLanguageIcon"));
        root.addView(primaryButton);
        targetLanguageLabel = addText(root, (String) labels.get("lblTargetLanguageButton"));
        targetLanguageText = addText(root, formatLanguageName(preferences.getString("target_language_name", "")));
        secondaryButton = new Button(this);
        secondaryButton.setText((String) labels.get("lblTargetLanguageButton"));
        root.addView(secondaryButton);
        submitLayout = new LinearLayout(this);
        submitLayout.setOrientation(LinearLayout.HORIZONTAL);
        submitButton = new Button(this);
        submitButton.setText((String) labels.get("lblEditWordSubmit"));
        skipButton = new Button(this);
        skipButton.setText((String) labels.get("lblGameSkip"));
        submitLayout.addView(skipButton);
        submitLayout.addView(submitButton);
        root.addView(submitLayout);
        animatedView = submitLayout;
        setContentView(root);

        primaryButton.setOnClickListener(new SwitchLingoClickListener(this, 0));
        secondaryButton.setOnClickListener(new SwitchLingoClickListener(this, 1));
        submitButton.setOnClickListener(new SwitchLingoClickListener(this, 2));
        skipButton.setOnClickListener(new SwitchLingoClickListener(this, 3));
        baseLanguageText.setOnClickListener(new SwitchLingoClickListener(this, 4));
        targetLanguageText.setOnClickListener(new SwitchLingoClickListener(this, 5));

        progressDialog = new ProgressDialog(this);
        TaskHolder holder = new TaskHolder();
        holder.dialog = progressDialog;
        holder.owner = this;
        holder.context = this;
        new BackgroundTask(holder, 3).execute(new Void[0]);
    }

    public final TextView addText(LinearLayout parent, String text) {
        TextView view = new TextView(this);
        view.setTextSize(18);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 16, 0, 8);
        view.setText(text);
        parent.addView(view);
        return view;
    }

    /**
     * Shows the target picked in the target picker (select_target_lang_id) and marks the submit
     * button.
     */
    public final void updateLanguageList(ArrayList languages) {
        int selectedId = preferences.getInt("select_target_lang_id", 0);
        for (int i = 0; i < languages.size(); i++) {
            LanguageItem item = (LanguageItem) languages.get(i);
            if (item.id == selectedId) {
                targetLanguageText.setText(formatLanguageName(item.translatedName != null ? item.translatedName : item.name));
            }
            item.selected = false;
        }
    }

    /** Title case of each run of letters, e.g. "SPANISH (latin)" gives "Spanish (Latin)". */
    public static String formatLanguageName(String name) {
        if (name == null) {
            return "";
        }
        StringBuffer result = new StringBuffer();
        Matcher matcher = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(name);
        while (matcher.find()) {
            matcher.appendReplacement(result, matcher.group(1).toUpperCase() + matcher.group(2).toLowerCase());
        }
        return matcher.appendTail(result).toString();
    }

    /** A watched video unlocks the picked base language: the pending change is submitted. */
    @Override
    public void onRewardedVideoResult(boolean watched) {
        if (watched) {
            editor.putBoolean("IS_CHANGE_BASE_LANG", true).apply();
            submitButton.performClick();
        }
    }

    /** The rewarded video's controller (ActionBarHomeActivity.adController) is made on first use. */
    public void initAdController() {
        setUpWatchVideo();
    }

    /** Back is cancel: pending choices are dropped and the previous languages put back. */
    @Override
    public void onBackPressed() {
        skipButton.performClick();
    }
}
