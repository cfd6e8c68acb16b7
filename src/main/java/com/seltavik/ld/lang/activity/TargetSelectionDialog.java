/*
 * Shows a screen for picking a target language to pair with the base language already stored in
 * preferences. onCreate loads localized labels for a fixed key list and reads languages from
 * DatabaseHelper for AppUtils.baseLanguage. It filters and sorts them into targetLanguages and
 * shows that list in a ListView inside a PopupWindow. It then attaches TargetLanguageClickListener
 * instances, built with this activity, to five views. Back press asks for confirmation in an
 * AlertDialog whose buttons go to TargetDialogConfirmListener. Views, popup and lists sit in
 * public fields that are assigned only when onCreate takes its setup branch.
 */
package com.seltavik.ld.lang.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.j3_2;

import app.adapter.AudioHolder;
import app.listeners.TargetDialogConfirmListener;
import app.listeners.TargetLanguageClickListener;

import com.seltavik.ld.lang.french.R;

import app.graphics.DrawableUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import app.sorting.LanguageComparator;

import app.model.LanguageItem;

import app.util.AppUtils;
import app.util.DatabaseHelper;

public class TargetSelectionDialog extends ActionBarHomeActivity {
    public static boolean sDialogOpen;
    public TextView titleView;
    public TextView baseMessageView;
    public TextView targetMessageView;
    public ImageView arrowView;
    public Button baseButton;
    public Button targetButton;
    public Button submitButton;
    public RelativeLayout targetLayout;
    public PopupWindow languagePopup;
    /**
     * Starts as the display width but is replaced by the stored "screenWidth" preference; both
     * spacing fields below are derived from that final value.
     */
    public int screenWidth;
    public int largeSpacing;
    public int smallSpacing;
    public ImageView editButton;
    /**
     * allLanguages is every language returned for the base language; targetLanguages is a
     * filtered, sorted copy that the popup list shows.
     */
    public ArrayList<LanguageItem> allLanguages = null;
    public ArrayList<LanguageItem> targetLanguages = null;
    public SharedPreferences.Editor prefsEditor;
    public SharedPreferences prefs;
    /**
     * Order matters: later lookups read keys by position (6, 7 and 11), not by name.
     */
    public ArrayList<String> labelKeys;
    public HashMap languageLabels;
    public ProgressBar progressBar;
    public ActionBarHomeActivity actionBarHelper;

    @Override
    public final void onCreate(Bundle onCreate) {
        super.onCreate(onCreate);
        AppUtils.initialize();
        // With status 0 the app is restarted and this activity finishes without assigning any view
        // or list field, so they remain null on that path.
        if (AppUtils.status == 0) {
            AppUtils.restartApp(this);
            finish();
        } else {
            requestWindowFeature(1);
            // The whole list goes to loadLabels in one call; adding a key before position 11
            // shifts the positions used further down.
            this.labelKeys = new ArrayList<String>();
            this.labelKeys.add("lblSettingSelectionCategory");
            this.labelKeys.add("lblSelectLanguage");
            this.labelKeys.add("msgExit");
            this.labelKeys.add("lblYesAlert");
            this.labelKeys.add("lblNoAlert");
            this.labelKeys.add("lblSelectTargetLanguageTitle");
            this.labelKeys.add("lblSelectedBaseLanguageMsg");
            this.labelKeys.add("lblTargetLanguageButton");
            this.labelKeys.add("lblSelectDiffLangMsg");
            this.labelKeys.add("lblSelectBothLangMsg");
            this.labelKeys.add("lblChangeBaseLangMsg");
            this.labelKeys.add("lblEditWordSubmit");
            this.languageLabels = new HashMap();
            this.languageLabels = AppUtils.getInstance(getApplicationContext()).loadLabels(this.labelKeys);
            // Same preference file name that TextImagesGameActivity and TextMatchGame open.
            this.prefs = getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0);
            this.prefsEditor = this.prefs.edit();
            AppUtils.getInstance(this).trackScreen("target_selection_dialog_page");
            setContentView(R.layout.target_dialog_selection);
            ActionBarHomeActivity.getLabels();
            this.screenWidth = getResources().getDisplayMetrics().widthPixels;
            this.titleView = (TextView) findViewById(R.id.tv_title);
            TextView subtitle = (TextView) findViewById(R.id.msg1);
            this.targetLayout = (RelativeLayout) findViewById(R.id.target_layout);
            this.baseButton = (Button) findViewById(R.id.Base_button);
            this.targetButton = (Button) findViewById(R.id.Target_button);
            this.submitButton = (Button) findViewById(R.id.btn_submit);
            this.baseMessageView = (TextView) findViewById(R.id.base_msg);
            this.targetMessageView = (TextView) findViewById(R.id.target_msg);
            this.arrowView = (ImageView) findViewById(R.id.arrow);
            this.editButton = (ImageView) findViewById(R.id.edit_btn);
            this.progressBar = (ProgressBar) findViewById(R.id.progress_bar);
            // The base button is disabled and only shows the stored base language name set further
            // down.
            this.baseButton.setEnabled(false);
            this.editButton.setImageDrawable(DrawableUtils.getDrawable(this, R.drawable.edit_stencil));
            this.arrowView.setImageDrawable(DrawableUtils.getDrawable(this, R.drawable.down_arrow_front));
            this.actionBarHelper = new ActionBarHomeActivity();
            System.out.println("base language1 name : " + AppUtils.baseLanguage + this.prefs.getString("base_language_name", ""));
            // Runs ahead of getLanguages, which reads the language list next.
            DatabaseHelper.createDatabase(this);
            this.allLanguages = DatabaseHelper.getLanguages(this, AppUtils.baseLanguage);
            this.targetLanguages = new ArrayList();
            // Keeps an entry unless its lowercased name equals AppUtils.baseLanguage or its name
            // is "english" in any case. Example: with baseLanguage "french", "French" and
            // "English" are dropped and "German" is kept. Only the item name is lowercased, so a
            // baseLanguage holding capitals never matches. Each kept entry is rebuilt as a new
            // LanguageItem from the same six fields.
            for (int i = 0; i < this.allLanguages.size(); i++) {
                if (!allLanguages.get(i).name.toLowerCase().equals(AppUtils.baseLanguage) && !allLanguages.get(i).name.equalsIgnoreCase("english")) {
                    this.targetLanguages.add(new LanguageItem(allLanguages.get(i).code, allLanguages.get(i).name, allLanguages.get(i).translatedName, allLanguages.get(i).audioName, allLanguages.get(i).iconName, allLanguages.get(i).id));
                }
            }
            // Sorting happens before the adapter is created, so the popup lists languages in
            // comparator order.
            Collections.sort(targetLanguages, new LanguageComparator(4));
            this.actionBarHelper.setLabel(this, this.titleView, (String) this.languageLabels.get("lblSelectTargetLanguageTitle"));
            // labelKeys.get(6) is "lblSelectedBaseLanguageMsg".
            this.actionBarHelper.setLabel(this, this.baseMessageView, (String) this.languageLabels.get(this.labelKeys.get(6)));

            // The target message reuses the title label instead of a key of its own.
            this.actionBarHelper.setLabel(this, this.targetMessageView, (String) this.languageLabels.get("lblSelectTargetLanguageTitle"));
            // labelKeys.get(7) is "lblTargetLanguageButton".
            this.actionBarHelper.setLabel(this, this.targetButton, (String) this.languageLabels.get(this.labelKeys.get(7)));

            // labelKeys.get(11) is "lblEditWordSubmit".
            this.actionBarHelper.setLabel(this, this.submitButton, (String) this.languageLabels.get(this.labelKeys.get(11)));

            // If the preference was never written, screenWidth becomes 0 and both spacings
            // computed from it are 0.
            this.screenWidth = this.prefs.getInt("screenWidth", 0);

            PopupWindow popupWindow = new PopupWindow(this);
            ListView listView = new ListView(this);
            listView.setAdapter(new AudioHolder(this.targetLanguages, this, true));
            listView.setOnItemClickListener(new j3_2(this, 3));
            popupWindow.setFocusable(true);
            // Width is the stored width halved by integer division (1081 gives 540), converted
            // through TypedValue.applyDimension with the display metrics, plus 200.
            popupWindow.setWidth((int) TypedValue.applyDimension(1, this.prefs.getInt("screenWidth", 0) / 2, getResources().getDisplayMetrics()) + 200);
            popupWindow.setHeight(-2);
            popupWindow.setContentView(listView);
            this.languagePopup = popupWindow;
            this.baseButton.setTypeface(null, 0);
            // The default is null, so the button gets no text when the preference is missing.
            this.baseButton.setText(this.prefs.getString("base_language_translation_name", (String) null));

            // Integer division: a width of 1080 gives smallSpacing 154 and largeSpacing 216.
            this.smallSpacing = this.screenWidth / 7;
            this.largeSpacing = this.screenWidth / 5;
            // All five views share one listener class; each instance gets this activity and a
            // different integer from 0 to 4.
            baseButton.setOnClickListener(new TargetLanguageClickListener(this, 0));
            targetLayout.setOnClickListener(new TargetLanguageClickListener(this, 1));
            targetButton.setOnClickListener(new TargetLanguageClickListener(this, 2));
            submitButton.setOnClickListener(new TargetLanguageClickListener(this, 3));
            editButton.setOnClickListener(new TargetLanguageClickListener(this, 4));
        }
    }

    @Override
    public final void onDestroy() {
        // Null-checked because the restart branch of onCreate never assigns progressBar.
        ProgressBar progressBar2 = this.progressBar;
        if (progressBar2 != null) {
            progressBar2.setVisibility(View.INVISIBLE);
        }
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    /**
     * Dialog text and button captions come from languageLabels. Centering and typeface changes run
     * after show(), because AlertDialog creates its message view and buttons only when shown.
     * show() is then called once more on the same dialog.
     */
    @Override
    public final void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage((CharSequence) this.languageLabels.get("lblChangeBaseLangMsg"));
        builder.setPositiveButton((CharSequence) this.languageLabels.get("lblYesAlert"), new TargetDialogConfirmListener(this, 0));
        builder.setNegativeButton((CharSequence) this.languageLabels.get("lblNoAlert"), new TargetDialogConfirmListener(this, 1));
        AlertDialog show = builder.show();
        TextView textView = (TextView) show.findViewById(android.R.id.message);
        textView.setGravity(Gravity.CENTER);
        TextView button = show.getButton(DialogInterface.BUTTON_POSITIVE);
        TextView button2 = show.getButton(DialogInterface.BUTTON_NEGATIVE);
        textView.setTypeface(null, Typeface.NORMAL);
        button.setTypeface(null, Typeface.NORMAL);
        button2.setTypeface(null, Typeface.NORMAL);
        show.show();
    }
}
