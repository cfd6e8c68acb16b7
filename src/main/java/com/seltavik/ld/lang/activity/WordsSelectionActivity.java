/*
 * This activity lets the user pick words for one named category, either from an expandable list
 * grouped by category or from a flat search list fed by typed or spoken text. The picks live in
 * memory (wordsByCategory, selectedWords, selectionStates) together with the isExpandableMode and
 * hasPreviousSelection flags. finishSelectionAndOpen reads that state to decide whether to clear
 * and rewrite the category's stored words through AppUtils before it opens WordsActivity.
 * searchWords rebuilds the search rows from DatabaseHelper matches and restores each row's checked
 * state from saved ids and the in-memory maps, and speech results reach it through the
 * RecognitionListener callbacks. onStop and onResume work as a pair around wordSelectCount: onStop
 * puts back previousWordIds and sets resumeRefreshPending, and onResume deletes the category's
 * words again.
 */
package com.seltavik.ld.lang.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.c3_2;

import com.seltavik.ld.lang.french.R;

import gc.u_2;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.listeners.DialogCancelListener;
import app.listeners.QuizLoaderTask;
import app.listeners.ButtonClickListener2;
import app.listeners.WordsSelectionDialogListener;
import app.listeners.WordsSelectionSpeechRunnable;
import app.listeners.WordsSelectionClickListener;
import app.listeners.CancelClickListener;

import app.adapter.WordsListAdapter;
import app.adapter.WordsExpandableAdapter;

import p0.k_2;

import app.model.LanguageItem;
import app.model.WordEntry;
import model.CategoryItem2;

import callbacks.VoiceInputCallback;

import store.CategoryStore;

import app.util.DatabaseHelper;
import app.util.AppUtils;

public class WordsSelectionActivity extends ActionBarHomeActivity implements RecognitionListener, VoiceInputCallback {
    /**
     * Zero has two uses here: it is the "no valid selection" value stored in wordSelectCount, and
     * it also serves as index 0 and as an empty array size.
     */
    public static final int SELECTION_NONE = 0;
    /**
     * CategoryItem2 rows shown in the flat search list. searchWords replaces this list with a new
     * one on every call that has a non-empty query.
     */
    public ArrayList searchResults;
    /**
     * Length of the last query passed to searchWords. Above zero, the flat list is shown; at zero,
     * the expandable category list is shown.
     */
    public int searchLength;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public HashMap<String, String> labels;
    public TextView titleView, notFoundView;
    public EditText searchEditText;
    public RelativeLayout voiceLayout, contributeLayout, searchTextLayout;
    public ImageView audioOutsideView, audioInsideView, clearSearchButton;
    public ListView wordsListView;
    public Button saveButton, contributeButton;
    public ExpandableListView categoriesListView;
    public Animation pulseAnimation = null;
    public Intent recognizerIntent = null;
    public SpeechRecognizer speechRecognizer = null;
    /**
     * isListening is true while a voice capture is under way; several error cases and searchWords
     * reset it. hasPreviousSelection makes finishSelectionAndOpen and searchWords take
     * selectedWords into account.
     */
    public boolean isListening = false, hasPreviousSelection = false;
    public ArrayList unusedWordList = null;
    public boolean isLoadPending = false;
    public ProgressDialog progressDialog;
    public QuizLoaderTask wordsLoadTask = null;
    /**
     * CategoryItem2 rows whose selected flag finishSelectionAndOpen writes to the category.
     * searchWords appends the search rows that selectionStates marks as checked.
     */
    public ArrayList selectedWords;
    /**
     * wordsByCategory maps each category key to a List of CategoryItem2 rows and backs the
     * expandable list. selectionStates maps a word id to a Boolean checked state, and searchWords
     * gives that state priority over savedWordIds.
     */
    public HashMap wordsByCategory, selectionStates;
    public ArrayList categoryNames;
    public String categoryName, lastSearchText;
    /**
     * Starts at 1. Zero means the last save attempt wrote nothing, which onBackPressed, onStop and
     * onResume all test.
     */
    public int wordSelectCount = 1;
    /**
     * Word ids that the category held just before finishSelectionAndOpen deleted them. onStop adds
     * these ids back when wordSelectCount is 0.
     */
    public ArrayList previousWordIds;
    /**
     * Ids already stored for categoryName, used to pre-check search rows. The field is only
     * reassigned when the category exists, so otherwise it keeps its earlier value.
     */
    public ArrayList savedWordIds;
    public ArrayList matchedWords;
    /**
     * True while the expandable category list is the source of the selection.
     * finishSelectionAndOpen clears it after writing.
     */
    public boolean isExpandableMode = false;
    /**
     * Set by onStop when it restores previousWordIds, and consumed by onResume so that the restore
     * is undone only once.
     */
    public boolean resumeRefreshPending = false;

    // Replaces the category's saved words with the selected ones and opens the words screen.
    public final void finishSelectionAndOpen(String stapleCategoryName) {

        // Counts the selected rows written to the category. Only a count above zero leads to
        // recording the category and opening WordsActivity directly.
        int wordsSelectionCount = 0;

        // There are four cases. With both flags set, selectedWords and every wordsByCategory list
        // are written. With only isExpandableMode, just the map lists are written. With only
        // hasPreviousSelection, both sources are written again. With neither flag, nothing is
        // touched and the count stays 0.
        if (isExpandableMode && hasPreviousSelection) {
            AppUtils appUtils = AppUtils.getInstance(ActionBarHomeActivity.appContext);
            appUtils.getClass();
            // The stored ids are read before the delete so that onStop can restore them if the
            // save ends with no words. Swapping these two steps would capture an empty list.
            if (AppUtils.categoryExists(stapleCategoryName)) {
                AppUtils p0 = AppUtils.getInstance(WordsSelectionActivity.this);
                p0.getClass();
                previousWordIds = AppUtils.getCategoryWordIds(stapleCategoryName);
                AppUtils p02 = AppUtils.getInstance(WordsSelectionActivity.this);
                p02.getClass();
                AppUtils.deleteCategoryWords(stapleCategoryName);
            }
            // Both flags are cleared before writing. A second call without new selections
            // therefore falls to the final else, where the count is 0 and only the category-exists
            // check decides what happens.
            hasPreviousSelection = false;
            isExpandableMode = false;
            // A null or empty selectedWords skips this loop, but the map loop below still runs.
            if (selectedWords != null && selectedWords.size() > 0) {
                for (int w = 0; w < selectedWords.size(); w++) {
                    if (((CategoryItem2) selectedWords.get(w)).selected) {
                        System.out.println("selected word name :- " + ((CategoryItem2) selectedWords.get(w)).name + "id :- " +
                                "" + ((CategoryItem2) selectedWords.get(w)).id);
                        ++wordsSelectionCount;
                        AppUtils p03 = AppUtils.getInstance(WordsSelectionActivity.this);
                        int i = ((CategoryItem2) selectedWords.get(w)).id;
                        p03.getClass();
                        AppUtils.addWordToCategory(i, stapleCategoryName);
                    } else {
                        PrintStream out = System.out;
                        StringBuilder stringBuffer7 = new StringBuilder("selected word not  name :- ");
                        stringBuffer7.append(((CategoryItem2) selectedWords.get(w)).name);
                        out.println(stringBuffer7.toString());
                    }
                }
            }


            // Walks every category's list and adds each row whose selected flag is true. For
            // example, two lists holding 3 and 2 checked rows raise the count by 5.
            for (Object categoryKey : wordsByCategory.entrySet()) {
                System.out.println(((Map.Entry) categoryKey).getKey());
                for (int x = 0; x < ((List) wordsByCategory.get(((Map.Entry) categoryKey).getKey())).size(); x++) {
                    if (((CategoryItem2) ((List) wordsByCategory.get(((Map.Entry) categoryKey).getKey())).get(x)).selected) {
                        wordsSelectionCount++;
                        AppUtils p03 = AppUtils.getInstance(WordsSelectionActivity.this);
                        int i = ((CategoryItem2) ((List) wordsByCategory.get(((Map.Entry) categoryKey).getKey())).get(x)).id;
                        p03.getClass();
                        AppUtils.addWordToCategory(i, stapleCategoryName);
                    } else {
                        PrintStream out = System.out;
                        StringBuilder stringBuffer7 = new StringBuilder("selected word not  name :- ");
                        stringBuffer7.append(((CategoryItem2) ((List) wordsByCategory.get(((Map.Entry) categoryKey).getKey())).get(x)).name);
                        out.println(stringBuffer7.toString());

                    }
                }
            }

        } else if (isExpandableMode) {
            AppUtils appUtils = AppUtils.getInstance(ActionBarHomeActivity.appContext);
            appUtils.getClass();
            if (AppUtils.categoryExists(stapleCategoryName)) {
                AppUtils p0 = AppUtils.getInstance(WordsSelectionActivity.this);
                p0.getClass();
                previousWordIds = AppUtils.getCategoryWordIds(stapleCategoryName);
                AppUtils p02 = AppUtils.getInstance(WordsSelectionActivity.this);
                p02.getClass();
                AppUtils.deleteCategoryWords(stapleCategoryName);
            }
            isExpandableMode = false;

            for (Object categoryKey : wordsByCategory.entrySet()) {
                System.out.println(((Map.Entry) categoryKey).getKey());
                for (int x = 0; x < ((List) wordsByCategory.get(((Map.Entry) categoryKey).getKey())).size(); x++) {
                    if (((CategoryItem2) ((List) wordsByCategory.get(((Map.Entry) categoryKey).getKey())).get(x)).selected) {
                        AppUtils p03 = AppUtils.getInstance(WordsSelectionActivity.this);
                        int i = ((CategoryItem2) ((List) wordsByCategory.get(((Map.Entry) categoryKey).getKey())).get(x)).id;
                        p03.getClass();
                        AppUtils.addWordToCategory(i, stapleCategoryName);
                        wordsSelectionCount++;
                    } else {
                        PrintStream out = System.out;
                        StringBuilder stringBuffer7 = new StringBuilder("selected word not  name :- ");
                        stringBuffer7.append(((CategoryItem2) ((List) wordsByCategory.get(((Map.Entry) categoryKey).getKey())).get(x)).name);
                        out.println(stringBuffer7.toString());

                    }
                }
            }

        } else if (hasPreviousSelection) {
            AppUtils appUtils = AppUtils.getInstance(ActionBarHomeActivity.appContext);
            appUtils.getClass();
            if (AppUtils.categoryExists(stapleCategoryName)) {
                AppUtils p0 = AppUtils.getInstance(WordsSelectionActivity.this);
                p0.getClass();
                previousWordIds = AppUtils.getCategoryWordIds(stapleCategoryName);
                AppUtils p02 = AppUtils.getInstance(WordsSelectionActivity.this);
                p02.getClass();
                AppUtils.deleteCategoryWords(stapleCategoryName);
            }
            hasPreviousSelection = false;
            if (selectedWords != null && selectedWords.size() > 0) {
                for (int w = 0; w < selectedWords.size(); w++) {
                    if (((CategoryItem2) selectedWords.get(w)).selected) {
                        System.out.println("selected word name :- " + ((CategoryItem2) selectedWords.get(w)).name + "id :- " +
                                "" + ((CategoryItem2) selectedWords.get(w)).id);
                        ++wordsSelectionCount;
                        AppUtils p03 = AppUtils.getInstance(WordsSelectionActivity.this);
                        int i = ((CategoryItem2) selectedWords.get(w)).id;
                        p03.getClass();
                        AppUtils.addWordToCategory(i, stapleCategoryName);
                    } else {
                        PrintStream out = System.out;
                        StringBuilder stringBuffer7 = new StringBuilder("selected word not  name :- ");
                        stringBuffer7.append(((CategoryItem2) selectedWords.get(w)).name);
                        out.println(stringBuffer7.toString());
                    }
                }
            }
            for (Object categoryKey : wordsByCategory.entrySet()) {
                System.out.println(((Map.Entry) categoryKey).getKey());
                for (int x = 0; x < ((List) wordsByCategory.get(((Map.Entry) categoryKey).getKey())).size(); x++) {
                    if (((CategoryItem2) ((List) wordsByCategory.get(((Map.Entry) categoryKey).getKey())).get(x)).selected) {
                        wordsSelectionCount++;
                        AppUtils p03 = AppUtils.getInstance(WordsSelectionActivity.this);
                        int i = ((CategoryItem2) ((List) wordsByCategory.get(((Map.Entry) categoryKey).getKey())).get(x)).id;
                        p03.getClass();
                        AppUtils.addWordToCategory(i, stapleCategoryName);
                    } else {
                        PrintStream out = System.out;
                        StringBuilder stringBuffer7 = new StringBuilder("selected word not  name :- ");
                        stringBuffer7.append(((CategoryItem2) ((List) wordsByCategory.get(((Map.Entry) categoryKey).getKey())).get(x)).name);
                        out.println(stringBuffer7.toString());

                    }
                }
            }
        } else {
            // Neither flag is set, so the stored words are left exactly as they were.
            wordsSelectionCount = 0;
        }


        // At least one word was written. The category is recorded, and WordsActivity is opened
        // with extras taken from the preferences and the selected language.
        if (wordsSelectionCount > 0) {
            // Moving wordSelectCount off 0 stops onStop from putting the old words back after this
            // screen closes.
            if (wordSelectCount == 0) {
                wordSelectCount = 1;
            }

            DatabaseHelper dbHelper = DatabaseHelper.getInstance(ActionBarHomeActivity.appContext);
            dbHelper.getClass();

            // The selected language supplies the selLangId and language extras. A null result here
            // would make the field reads below throw.
            LanguageItem languageItem = DatabaseHelper.getSelectedLanguage();

            // The category is recorded through CategoryStore only on this path. The path below
            // opens an existing category without recording it.
            CategoryStore.recordCategory(this, stapleCategoryName);

            Intent wordsActivityIntent = new Intent(ActionBarHomeActivity.appContext, WordsActivity.class);

            // The id comes from the "new_category_id" preference, with 100 as the default.
            // onBackPressed instead forwards the id from the incoming intent.
            wordsActivityIntent.putExtra("categoryId", prefs.getInt("new_category_id", 100));

            wordsActivityIntent.putExtra("categoryName", stapleCategoryName);

            wordsActivityIntent.putExtra("isExistingCategory", 0);

            wordsActivityIntent.putExtra("fromStaple", true);

            wordsActivityIntent.putExtra("selLangId", languageItem.id);

            wordsActivityIntent.putExtra("language", languageItem.name);

            WordsSelectionActivity.this.startActivity(wordsActivityIntent);
            // finish() removes this screen, so going back from WordsActivity does not return here.
            WordsSelectionActivity.this.finish();
        } else {
            // Nothing was written. If the category still exists, it is opened unchanged; for
            // example, when neither flag was set, the count is 0 but the existing category opens
            // as before.
            AppUtils p = AppUtils.getInstance(this);
            String name2 = stapleCategoryName;
            p.getClass();
            if (AppUtils.categoryExists(name2)) {
                if (wordSelectCount == 0) {
                    wordSelectCount = 1;
                }
                DatabaseHelper dbHelper = DatabaseHelper.getInstance(ActionBarHomeActivity.appContext);
                dbHelper.getClass();
                LanguageItem languageItem = DatabaseHelper.getSelectedLanguage();
                Intent wordsActivityIntent = new Intent(ActionBarHomeActivity.appContext, WordsActivity.class);
                wordsActivityIntent.putExtra("categoryId", prefs.getInt("new_category_id", 100));
                wordsActivityIntent.putExtra("categoryName", stapleCategoryName);
                wordsActivityIntent.putExtra("isExistingCategory", 0);
                wordsActivityIntent.putExtra("fromStaple", true);
                wordsActivityIntent.putExtra("selLangId", languageItem.id);
                wordsActivityIntent.putExtra("language", languageItem.name);
                WordsSelectionActivity.this.startActivity(wordsActivityIntent);
                WordsSelectionActivity.this.finish();
            } else {
                // Storing 0 marks the selection as invalid. onStop will then restore
                // previousWordIds, and the next back press calls this method again or repeats the
                // message.
                wordSelectCount = SELECTION_NONE;
                AppUtils.showMessage(this, labels.get("msgSelectAtLeastOneWord"));
            }
        }

    }

    /**
     * Runs on every query change and on speech results. It swaps between the category list and the
     * search list and rebuilds the search rows with their checked states.
     */
    public final void searchWords(String query) {
        if (isListening) {
            isListening = false;
        }

        // A non-empty query shows the flat list and the clear button and starts an empty result
        // list. Rows from an earlier search are cleared before the new list replaces them.
        this.searchLength = query.length();
        if (this.searchLength > 0) {
            wordsListView.setVisibility(View.VISIBLE);
            categoriesListView.setVisibility(View.GONE);
            clearSearchButton.setVisibility(View.VISIBLE);
            if (searchResults != null && searchResults.size() > 0) {
                searchResults.clear();
                searchResults = new ArrayList();
            } else {
                searchResults = new ArrayList();
            }
        } else {
            // An empty query returns to the category view. A new expandable adapter is built from
            // categoryNames and wordsByCategory, so checks made in the map remain, and the first
            // group is expanded.
            wordsListView.setVisibility(View.GONE);
            categoriesListView.setVisibility(View.VISIBLE);
            clearSearchButton.setVisibility(View.GONE);
            contributeLayout.setVisibility(View.GONE);
            saveButton.setVisibility(View.VISIBLE);
            WordsExpandableAdapter wcea = new WordsExpandableAdapter(this, categoryNames, wordsByCategory, this);
            this.categoriesListView.setAdapter(wcea);
            this.categoriesListView.expandGroup(0);
        }

        if (searchLength > 0) {
            DatabaseHelper sqLiteDatabaseHelper = DatabaseHelper.getInstance(this);
            sqLiteDatabaseHelper.getClass();
            // Candidate entries come from the database. The filters below only narrow this list.
            this.matchedWords = DatabaseHelper.getWordsMatching(this, query);
            ArrayList filteredWords = new ArrayList();
            String matchStrings[];
            for (int mWords = 0; mWords < this.matchedWords.size(); mWords++) {

                // A single-term query keeps only entries whose baseWord contains "[" and in which
                // one word before the bracket starts with the query, ignoring case. Example: query
                // "ma" and baseWord "la maison [f]" give subStr "la maison ", whose token "maison"
                // starts with "ma", so the entry is kept. Entries with no bracket are dropped for
                // single-term queries.
                if (!query.contains(" ")) {
                    boolean spcFound = false;

                    String subStr = null;
                    if (((WordEntry) matchedWords.get(mWords)).baseWord.contains("[")) {
                        matchStrings = ((WordEntry) matchedWords.get(mWords)).baseWord.split("\\[");
                        subStr = matchStrings[SELECTION_NONE];
                        String bracStr = matchStrings[1];

                        // A single search term must start one of the words before the bracket.
                        for (String retval : subStr.split("\\s+")) {
                            if (retval.toLowerCase().indexOf(query.toLowerCase()) == 0) {
                                spcFound = true;
                            }

                        }
                    }
                    if (spcFound) {
                        filteredWords.add((WordEntry) matchedWords.get(mWords));
                        PrintStream out = System.out;
                        StringBuilder stringBuffer7 = new StringBuilder("subString value :- ");
                        stringBuffer7.append(subStr);
                        out.println(stringBuffer7.toString());
                    }
                } else {
                    filteredWords.add((WordEntry) matchedWords.get(mWords));
                    PrintStream out = System.out;
                    StringBuilder stringBuffer7 = new StringBuilder("subString value :- ");
                    stringBuffer7.append(((WordEntry) matchedWords.get(mWords)).baseWord);
                    out.println(stringBuffer7.toString());
                }

            }
            // Saved ids are looked up only when a category name was passed in and that category
            // exists in storage.
            if (categoryName != null && !categoryName.equalsIgnoreCase("")) {
                AppUtils apu = AppUtils.getInstance(ActionBarHomeActivity.appContext);
                apu.getClass();
                if (AppUtils.categoryExists(categoryName)) {
                    AppUtils p0 = AppUtils.getInstance(ActionBarHomeActivity.appContext);
                    p0.getClass();
                    savedWordIds = AppUtils.getCategoryWordIds(categoryName);
                }
            }
            for (int mWords = 0; mWords < filteredWords.size(); mWords++) {
                // The query must follow a whitespace character that is preceded by optional word
                // characters. Example: "la maison [f]" with query "ma" matches "la maison ", but
                // the query is only found where it follows whitespace. Pattern.quote makes
                // characters in the query match literally.
                Pattern p = Pattern.compile("\\w*\\s" + Pattern.quote(query) + "\\w*\\s*", Pattern.CASE_INSENSITIVE);
                Matcher boolVal = p.matcher(((WordEntry) filteredWords.get(mWords)).baseWord);
                if (boolVal.find()) {
                    CategoryItem2 si = new CategoryItem2(((WordEntry) filteredWords.get(mWords)).id, ((WordEntry) filteredWords.get(mWords)).baseWord);

                    // A row's checked state starts from the saved ids. When either flag is set and
                    // selectionStates has an entry for the id, that entry replaces it.
                    if (savedWordIds != null && savedWordIds.size() > 0) {
                        si.selected = savedWordIds.contains(((WordEntry) filteredWords.get(mWords)).id) ? Boolean.TRUE : Boolean.FALSE;
                    }
                    if ((isExpandableMode && selectionStates != null && selectionStates.size() > 0) || (hasPreviousSelection && selectionStates != null && selectionStates.size() > 0)) {
                        if (selectionStates.containsKey((((WordEntry) filteredWords.get(mWords)).id))) {
                            System.out.println("searched list word detail search id :- " + ((WordEntry) filteredWords.get(mWords)).id + " " + this.selectionStates.get(((WordEntry) filteredWords.get(mWords)).id));
                            si.selected = (Boolean) this.selectionStates.get((((WordEntry) filteredWords.get(mWords)).id));
                        }
                    }

                    searchResults.add(si);
                }
            }

            // In expandable mode the map's checked states are applied again. Every row found
            // checked is appended to selectedWords, creating the list if it is null or empty.
            if (isExpandableMode && selectionStates != null && selectionStates.size() > 0) {

                for (int r = 0; r < searchResults.size(); r++) {
                    System.out.println("expandable list word detail search id :- " + ((CategoryItem2) searchResults.get(r)).id + " " + ((CategoryItem2) searchResults.get(r)).selected + " " + selectionStates.size());
                    if (selectionStates.containsKey((((CategoryItem2) this.searchResults.get(r)).id))) {
                        System.out.println("searched list word expandableWordsIdList search id :- " + ((CategoryItem2) searchResults.get(r)).id + " " + this.selectionStates.get(((CategoryItem2) this.searchResults.get(r)).id));
                        ((CategoryItem2) this.searchResults.get(r)).selected = (Boolean) this.selectionStates.get((((CategoryItem2) this.searchResults.get(r)).id));
                        if (((CategoryItem2) searchResults.get(r)).selected == true) {
                            if (selectedWords != null && selectedWords.size() > 0) {
                                selectedWords.add(searchResults.get(r));
                            } else {

                                selectedWords = new ArrayList();
                                selectedWords.add(searchResults.get(r));
                            }
                        }
                    }
                }
            }

            // With an earlier selection, a search row is forced to checked when any checked
            // selectedWords entry has the same id. This loop never unchecks a row.
            if (hasPreviousSelection && selectedWords != null && selectedWords.size() > 0) {
                for (int r = 0; r < searchResults.size(); r++) {
                    for (int w = 0; w < selectedWords.size(); w++) {
                        if (((CategoryItem2) searchResults.get(r)).id == ((CategoryItem2) selectedWords.get(w)).id && ((CategoryItem2) selectedWords.get(w)).selected == true) {
                            System.out.println("searched list word checked :- " + ((CategoryItem2) selectedWords.get(w)).selected + " " + ((CategoryItem2) selectedWords.get(w)).id);
                            ((CategoryItem2) searchResults.get(r)).selected = true;
                        }
                    }
                }
            } else {
                System.out.println("searched list is empty.");
            }

            // No rows left after filtering: the contribute panel is shown and the save button is
            // hidden. The adapter receives lastSearchText, not the query passed to this method.
            if (searchResults.isEmpty()) {
                contributeLayout.setVisibility(View.VISIBLE);
                wordsListView.setVisibility(View.GONE);
                saveButton.setVisibility(View.GONE);
            } else {
                contributeLayout.setVisibility(View.GONE);
                wordsListView.setVisibility(View.VISIBLE);
                saveButton.setVisibility(View.VISIBLE);
                WordsListAdapter wordsListAdapter = new WordsListAdapter(this, searchResults, lastSearchText, this);
                wordsListView.setAdapter(wordsListAdapter);
            }
        }

        // The contribute listener is attached again on every call, including calls with an empty
        // query.
        contributeButton.setOnClickListener(new WordsSelectionClickListener(this, 3));
    }

    @Override
    public final void onBackPressed() {
        // Back first clears an active search. Then, if the selection is invalid, it retries the
        // save. Otherwise it confirms or leaves toward WordsActivity.
        System.out.println("wordSelectCount : " + wordSelectCount);

        if (lastSearchText != null && !lastSearchText.equalsIgnoreCase("")) {
            // Clicking the clear button runs that button's own listener instead of leaving the
            // screen, so the first back press only ends the search.
            clearSearchButton.performClick();
        } else {
            // wordSelectCount 0 means the last save wrote nothing. With a pending selection the
            // save is tried again; without one the user is told to pick at least one word.
            if (wordSelectCount == 0) {
                if (isExpandableMode || hasPreviousSelection) {
                    finishSelectionAndOpen(categoryName);
                } else {
                    AppUtils.showMessage(this, labels.get("msgSelectAtLeastOneWord"));
                }
            } else {
                if (categoryName != null && !categoryName.equalsIgnoreCase("")) {

                    // Unsaved picks from either mode lead to a Yes/No dialog instead of leaving at
                    // once. The dialog cannot be dismissed by tapping outside it.
                    if (isExpandableMode || hasPreviousSelection) {
                        new AlertDialog.Builder(this).setMessage(labels.get("msgExit")).setPositiveButton(labels.get("lblYesAlert"), new WordsSelectionDialogListener(this, 0)).setNegativeButton(labels.get("lblNoAlert"), new CancelClickListener(13)).setCancelable(false).show();
                    } else {
                        // With no pending picks, the category opens unchanged. Its categoryId is
                        // copied from the incoming intent, with a default of 0.
                        DatabaseHelper dbHelper = DatabaseHelper.getInstance(this);
                        dbHelper.getClass();
                        LanguageItem languageItem = DatabaseHelper.getSelectedLanguage();
                        Intent intent = new Intent(this, WordsActivity.class);
                        intent.putExtra("categoryId", getIntent().getIntExtra("categoryId", 0));
                        intent.putExtra("categoryName", categoryName);
                        intent.putExtra("isExistingCategory", 0);
                        intent.putExtra("fromStaple", true);
                        intent.putExtra("selLangId", languageItem.id);
                        intent.putExtra("language", languageItem.name);
                        startActivity(intent);
                        WordsSelectionActivity.this.finish();
                    }


                } else {
                    // Without a category name there is nothing to open, so the default back
                    // behaviour applies.
                    super.onBackPressed();
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Feature id 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView
        // below.
        requestWindowFeature(1);
        AppUtils.initialize();
        // With status 0 the app is restarted and this screen closes without setting up any views
        // or listeners.
        if (AppUtils.status == 0) {
            AppUtils.restartApp(this);
            finish();
        } else {
            // Screen tracking is wrapped in its own try block, so a failure there is only printed
            // and setup continues.
            try {
                AppUtils.getInstance(this).getClass();
                AppUtils.trackScreen("words_selection_page");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Both the preferences and their editor are kept in fields. The permission and search
            // code later reads and writes flags through them.
            this.prefs = getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
            this.prefsEditor = this.prefs.edit();
            this.labels = ActionBarHomeActivity.getLabels();
            setContentView(R.layout.word_selection_activity);
            this.saveButton = (Button) findViewById(R.id.btn_save);
            this.saveButton.setTransformationMethod(null);
            this.wordsListView = (ListView) findViewById(R.id.lv_list);
            this.titleView = (TextView) findViewById(R.id.tv_title);
            RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.rl_main_layout);
            this.voiceLayout = (RelativeLayout) findViewById(R.id.ll_layout_voice);
            this.searchEditText = (EditText) findViewById(R.id.et_search_text);
            this.audioInsideView = (ImageView) findViewById(R.id.audio_inside_imageview);
            this.audioOutsideView = (ImageView) findViewById(R.id.audio_outside_imageview);
            this.categoriesListView = (ExpandableListView) findViewById(R.id.elv_categories);
            this.contributeLayout = (RelativeLayout) findViewById(R.id.rl_contribute_layout);
            this.contributeButton = (Button) findViewById(R.id.btn_contribute);
            this.notFoundView = (TextView) findViewById(R.id.tv_search_not_found);
            this.clearSearchButton = (ImageView) findViewById(R.id.cross_image);
            this.searchTextLayout = (RelativeLayout) findViewById(R.id.rl_search_text);
            this.saveButton.setText(this.labels.get("lblEditWordSubmit"));
            this.titleView.setText(this.labels.get("lblSelectWords"));
            this.notFoundView.setText(this.labels.get("lblSearchTermNotFound"));
            this.contributeButton.setText(this.labels.get("lblContribute"));
            this.searchEditText.setHint(this.labels.get("lblSearchHint"));
            loadBannerAd();
            int currentSdkVersion = Build.VERSION.SDK_INT;

            // The "open_word_selection_page" flag is stored at once with apply(), which writes
            // asynchronously.
            this.prefsEditor.putBoolean("open_word_selection_page", true).apply();
            this.searchTextLayout.setBackground(u_2.p(this, R.drawable.bg_edittext));
            this.searchEditText.setBackground(u_2.p(this, R.drawable.bg_edittext));
            // The category name arrives as an intent extra. It may be null, which several methods
            // check for before using it.
            this.categoryName = getIntent().getStringExtra("categoryName");

            System.out.println("QUICK LIST :- selectCatNAME :- " + categoryName);
            // Portrait is locked on every SDK level except API 26.
            if (currentSdkVersion != Build.VERSION_CODES.O) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            // The maps and the name list start empty before the load task runs, so nothing from an
            // earlier state is carried over.
            wordsByCategory = null;
            categoryNames = null;
            selectionStates = null;
            wordsByCategory = new HashMap();
            categoryNames = new ArrayList();
            selectionStates = new HashMap();

            // The background task receives this activity and selector 3. An empty Void array is
            // passed to execute.
            this.wordsLoadTask = new QuizLoaderTask(this, 3);
            this.wordsLoadTask.execute(new Void[SELECTION_NONE]);

            progressDialog.setOnCancelListener(new DialogCancelListener(this, 4));
            saveButton.setOnClickListener(new ButtonClickListener2(this, 2));
            // The recognizer is created here and sends its callbacks to this activity. onDestroy
            // releases it if it is still present.
            this.speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
            this.speechRecognizer.setRecognitionListener(this);
            this.prefs.getBoolean("first_time_audio_permission_granted", false);

            DatabaseHelper sqLiteDatabaseHelper = DatabaseHelper.getInstance(this);
            // The "base_language_id" preference, defaulting to 0, decides whether the voice search
            // controls stay visible.
            int sharedPrefInt = prefs.getInt("base_language_id", 0);
            sqLiteDatabaseHelper.getClass();
            boolean isDataInIntl = DatabaseHelper.isVoiceSearchSupported(sharedPrefInt);

            if (!isDataInIntl) {
                voiceLayout.setVisibility(View.GONE);
            }

            // The click listeners share one class, and the number passed with this activity
            // selects the behaviour for each view.
            audioOutsideView.setOnClickListener(new WordsSelectionClickListener(this, 0));
            searchEditText.addTextChangedListener(new c3_2(this, 2));
            searchEditText.setOnClickListener(new WordsSelectionClickListener(this, 1));
            clearSearchButton.setOnClickListener(new WordsSelectionClickListener(this, 2));

        }
    }

    @Override
    public final void onBeginningOfSpeech() {

    }

    @Override
    public final void onBufferReceived(byte[] buffer) {

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        System.out.println("WordsSelectionActivity is on destroy state.");
        // onPause may already have destroyed the recognizer and set it to null; this null check
        // covers that case.
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
        }
    }

    @Override
    public final void onEndOfSpeech() {
    }

    @Override
    public final void onError(int errorNo) {
        String errorMessage = null;
        // Audio, client, permission, network-timeout, no-match and server errors each post a
        // runnable with its own selector after 1000 ms. Network, busy and speech-timeout errors
        // stop listening at once, and the default case starts listening again immediately. Only
        // the network case shows an alert; every other message is just printed.
        switch (errorNo) {
            case SpeechRecognizer.ERROR_AUDIO:
                errorMessage = labels.get("msgError");
                new Handler().postDelayed(new WordsSelectionSpeechRunnable(this, 0), 1000);

                break;
            case SpeechRecognizer.ERROR_CLIENT:
                errorMessage = labels.get("msgError");
                new Handler().postDelayed(new WordsSelectionSpeechRunnable(this, 1), 1000);

                break;
            case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
                new Handler().postDelayed(new WordsSelectionSpeechRunnable(this, 2), 1000);
                errorMessage = "Insufficient permissions";

                break;

            case SpeechRecognizer.ERROR_NETWORK:
                errorMessage = labels.get("msgInternetErrorAlert");
                // The network alert and the end of the pulse animation happen only if a capture
                // was actually running.
                if (isListening) {
                    isListening = false;
                    audioInsideView.clearAnimation();
                    AppUtils.showAlert(this, labels.get("msgInternetErrorAlert"));

                }
                break;
            case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
                new Handler().postDelayed(new WordsSelectionSpeechRunnable(this, 3), 1000);
                errorMessage = "Network timeout";

                break;
            case SpeechRecognizer.ERROR_NO_MATCH:
                errorMessage = labels.get("lblNoMatchMsg");
                new Handler().postDelayed(new WordsSelectionSpeechRunnable(this, 4), 1000);

                break;
            case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
                errorMessage = labels.get("lblAlreadyBusy");
                // Busy and speech-timeout errors stop the pulse and cancel the recognizer, but
                // only when isListening is still true.
                if (isListening) {
                    isListening = false;
                    audioInsideView.clearAnimation();
                    speechRecognizer.cancel();
                }
                break;
            case SpeechRecognizer.ERROR_SERVER:
                new Handler().postDelayed(new WordsSelectionSpeechRunnable(this, 5), 1000);
                errorMessage = "error from server";

                break;
            case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
                errorMessage = labels.get("lblNoVoiceInPut");
                if (isListening) {
                    isListening = false;
                    this.audioInsideView.clearAnimation();
                    speechRecognizer.cancel();
                }

                break;
            default:
                // Unknown error codes restart recognition with the stored recognizerIntent and no
                // delay.
                speechRecognizer.startListening(recognizerIntent);
                errorMessage = "Didn't understand, please try again.";
                break;
        }
        PrintStream printStream = System.out;
        StringBuilder stringBuffer = new StringBuilder("error msg");
        stringBuffer.append(errorMessage);

        printStream.println(stringBuffer.toString());
    }

    @Override
    public final void onEvent(int eventType, Bundle bundle) {
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] result) {
        super.onRequestPermissionsResult(requestCode, permissions, result);
        // For request code 503, a grant sets the audio-permission flag with commit(), which writes
        // synchronously. On API 29 and above a denial increments a counter stored under the key as
        // spelled. The first denial shows a short message, and the second and later denials show a
        // dialog that offers the settings screen. Below API 29, each denial shows an alert.
        if (requestCode == 503) {
            if (result.length > 0 && result[0] == PackageManager.PERMISSION_GRANTED) {
                this.prefsEditor
                        .putBoolean("first_time_audio_permission_granted", true)
                        .commit();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                int count = this.prefs.getInt("location_pernission_deny_count", 0) + 1;
                this.prefsEditor.putInt("location_pernission_deny_count", count).apply();
                System.out.println("Contribute update : fragment : place : denied");
                // Example: the first denial stores count 1 and shows only the message; the second
                // denial stores 2 and shows the custom-title dialog.
                if (count >= 2) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    TextView tv = new TextView(this);
                    tv.setText(this.labels.get("lblPermissionRequired"));
                    tv.setPadding(10, 10, 10, 10);
                    tv.setGravity(Gravity.CENTER);
                    tv.setBackgroundColor(getResources().getColor(R.color.title_bg));
                    tv.setTextColor(Color.WHITE);
                    tv.setTextSize(20.0f);
                    builder.setCancelable(false)
                            .setCustomTitle(tv)
                            .setMessage(this.labels.get("msgNeedRecordPermission"))
                            .setPositiveButton(
                                    this.labels.get("lblOpenSetting"),
                                    new WordsSelectionDialogListener(this, 1))
                            .setNegativeButton(
                                    this.labels.get("lblCancelAlert"),
                                    new WordsSelectionDialogListener(this, 2));
                    // The dialog's buttons and message view exist only after show(), so they are
                    // looked up from the returned dialog.
                    Dialog d = builder.show();
                    Button positiveButton = (Button) d.findViewById(android.R.id.button1);
                    positiveButton.setTransformationMethod(null);
                    Button negativeButton = (Button) d.findViewById(android.R.id.button2);
                    negativeButton.setTransformationMethod(null);
                    ((TextView) d.findViewById(android.R.id.message)).setGravity(Gravity.CENTER);
                    d.show();
                } else {
                    AppUtils.showMessage(this, this.labels.get("lblRecordPermissionMessage"));
                }
            } else {
                AppUtils.showAlert(this, this.labels.get("lblRecordPermissionMessage"));
            }
        }
    }

    @Override
    public final void onResults(Bundle bundle) {

        String recognizedText = null;
        if (bundle != null) {
            // "results_recognition" is the value of SpeechRecognizer.RESULTS_RECOGNITION. Only the
            // first candidate is used.
            ArrayList<String> result = bundle.getStringArrayList("results_recognition");
            audioInsideView.clearAnimation();
            if (result == null || result.size() <= 0) {
                System.out.println("SpeechRecognizer result null");
            } else {
                recognizedText = result.get(SELECTION_NONE);
                // The recognized text goes into the search field as editable text and is then
                // searched directly with searchWords.
                searchEditText.setText(recognizedText, TextView.BufferType.EDITABLE);
                searchWords(recognizedText);
                System.out.println("SpeechRecognizer result not null");
            }
        } else {
            // The pulse animation is stopped on every path, including a null bundle, so the
            // microphone never keeps pulsing after a result.
            this.audioInsideView.clearAnimation();
            System.out.println("SpeechRecognizer is result null");
        }

    }

    @Override
    public final void onPartialResults(Bundle bundle) {
    }

    @Override
    public final void onPause() {
        super.onPause();
        System.out.println("WordsSelectionActivity is on pause state.");
        // The recognizer is cancelled, destroyed and set to null, so the null checks in onDestroy
        // skip it afterwards.
        if (speechRecognizer != null) {
            speechRecognizer.cancel();
            speechRecognizer.destroy();
            speechRecognizer = null;
        }
        // Listening state and the pulse animation are reset even when no recognizer existed.
        isListening = false;
        audioInsideView.clearAnimation();
    }

    @Override
    public final void onReadyForSpeech(Bundle params) {
    }

    @Override
    public final void onResume() {
        super.onResume();
        int LocAudpermissionDenyCount = this.prefs.getInt("location_pernission_deny_count", 0);
        // After two or more denials, a permission granted later, for example from the settings
        // screen, sets the audio flag on return. A result of 0 from the check equals
        // PackageManager.PERMISSION_GRANTED.
        if (LocAudpermissionDenyCount >= 2 && k_2.checkSelfPermission(this, "android.permission.RECORD_AUDIO") == 0) {
            this.prefsEditor.putBoolean("first_time_audio_permission_granted", true).commit();
        }
        try {
            // This undoes onStop's restore. Example: the user leaves with wordSelectCount 0,
            // onStop re-adds the old ids and sets the pending flag, and on return this block
            // clears the flag and deletes the category's words again, so the screen continues with
            // the category as the failed save left it.
            if (wordSelectCount == 0 && resumeRefreshPending) {
                resumeRefreshPending = false;
                AppUtils p0 = AppUtils.getInstance(this);
                String name = categoryName;
                p0.getClass();
                AppUtils.deleteCategoryWords(name);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onRmsChanged(float rmsdB) {
    }

    @Override
    public final void onStart() {
        super.onStart();
    }


    @Override
    public final void onStop() {
        try {
            // Without a valid selection the category gets its previous words back.
            if (wordSelectCount == 0) {
                // Setting the pending flag before the loop makes the next onResume delete these
                // words again.
                resumeRefreshPending = true;
                for (int i = 0; i < this.previousWordIds.size(); i++) {
                    System.out.println("WordsSelectionActivity is previousWordIdList word id :- " + previousWordIds.get(i) + " -- " + categoryName);
                    AppUtils p0 = AppUtils.getInstance(this);
                    int intValue = ((Integer) this.previousWordIds.get(i)).intValue();
                    String name = categoryName;
                    p0.getClass();
                    // Each restored id is written back to categoryName, which is the same name
                    // finishSelectionAndOpen receives from onBackPressed.
                    AppUtils.addWordToCategory(intValue, name);
                }
            }
            System.out.println("WordsSelectionActivity is on stop state.");
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }

}
