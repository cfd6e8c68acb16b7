/*
 * Robolectric tests that drive the word list the way the home page opens it, plus the search
 * screen reached from the home toolbar. The static helpers chain together: openFirstCategory
 * reaches home, openFromHome clicks the first category and takes the intent it started, and open
 * builds the WordsActivity from that intent. Every action is followed by idling the main looper so
 * posted work runs before the assertions. The tests share static state (the rewarded-ad test fill,
 * ActionBarHomeActivity.adController), the database and the "no_of_ads_view" counter in shared
 * preferences, so tearDown resets the statics and the tests that depend on the counter set it
 * themselves.
 */
package com.seltavik.ld.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.widget.ImageView;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.WordViewHolder;
import app.model.WordEntry;
import app.util.AppUtils;
import app.util.DatabaseHelper;
import android.database.DatabaseUtils;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.seltavik.ld.lang.activity.FavouriteActivity;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.HomePhoneActivity;
import com.seltavik.ld.lang.activity.SearchActivity;
import com.seltavik.ld.lang.activity.WordDialog;
import com.seltavik.ld.lang.activity.WordsActivity;
import com.seltavik.ld.lang.activity.WordsSelectionActivity;
import com.seltavik.ld.lang.french.R;
import com.seltavik.ld.lang.subscription.ui.NewSubscriptionsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.util.ArrayList;

/** J4: the word list as the home page opens it. */
@RunWith(RobolectricTestRunner.class)
public class WordsScreenTest {

    /**
     * Resets static state that would otherwise carry over to the next test: the ad test fill that
     * the first test turns on, and the static ad controller.
     */
    @After
    public void tearDown() {
        RewardedAd.setTestFill(false);
        ActionBarHomeActivity.adController = null;
    }

    /** Clicks the first category on home (opened again after the start) and opens its word list. */
    static WordsActivity openFirstCategory() {
        StartAppTest.startToHome();
        return openFromHome();
    }

    static WordsActivity openFromHome() {
        // A fresh HomePhoneActivity is built with setup() (create, start, resume) rather than
        // reusing the one startToHome reached; idling lets posted work fill the category list
        // first.
        Activity home = Robolectric.buildActivity(HomePhoneActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView categories = home.findViewById(R.id.lv_home_categories);
        // The row view for position 0 comes from the adapter itself, and the id passed is 0; under
        // Robolectric the click only records the activity it starts, which the next line reads
        // back.
        categories.performItemClick(categories.getAdapter().getView(0, null, categories), 0, 0);
        return open(shadowOf(home).getNextStartedActivity());
    }

    static WordsActivity open(Intent intent) {
        // Robolectric does not launch activities from recorded intents, so the screen is built
        // here with the intent, which makes its extras visible to the activity.
        WordsActivity words = Robolectric.buildActivity(WordsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return words;
    }

    static WordViewHolder row(WordsActivity activity, int position) {
        // Robolectric does not lay views out by itself, so the RecyclerView has no view holders
        // until it is measured and laid out. An exact 1080×4000 pixel size is forced on each call,
        // and a position that does not fit in that height gives a null holder.
        RecyclerView list = activity.wordsRecycler;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // Callers fetch the row again after any change, because a rebind can swap the holder
        // behind a position.
        return (WordViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    /**
     * Depth-first, pre-order search that checks the view itself, then each child in index order,
     * and returns the first match, or null when the tree holds none.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * which is a DialogInterface button constant such as BUTTON_POSITIVE. If no dialog has been
     * shown, getLatestDialog gives null and the cast call throws. The idle afterwards runs
     * whatever the button's handler posted.
     */
    static void clickDialog(int which) {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * J4: rows are locked for a free user; a watched video unlocks them; a row is favourited (the
     * snackbar opens the favourites) and un-favourited; the mic check answers.
     */
    @Test
    public void homeCategoryListsLockedWordsThatAVideoUnlocks() {
        // Switched on only for this test so the video offered for a locked row can load; tearDown
        // switches it off.
        RewardedAd.setTestFill(true);
        WordsActivity words = openFirstCategory();
        // The expected count comes straight from the database: masterword rows whose
        // super_category matches, ignoring case, the english name of the category whose
        // base-language column equals the opened name. The column name is built from
        // AppUtils.baseLanguage and bracketed because it is used as an identifier.
        assertEquals(DatabaseUtils.longForQuery(DatabaseHelper.database, "select count(*) from masterword m, category c"
                + " where c.[" + AppUtils.baseLanguage + "] = ? and m.super_category = c.english collate nocase",
                new String[]{words.categoryName}), words.wordsRecycler.getAdapter().getItemCount());
        assertTrue(words.wordList.size() > 1);
        WordViewHolder first = row(words, 0);
        assertEquals(((WordEntry) words.wordList.get(0)).baseWord, first.wordText.getText().toString());
        // A locked row shows "..." instead of the phonetic text.
        assertEquals("...", first.phoneticText.getText().toString());

        // Tapping audio on a locked row brings up a dialog, and per the assertions that follow,
        // its negative button watches the video and unlocks the rows.
        first.audioButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        clickDialog(DialogInterface.BUTTON_NEGATIVE);

        first = row(words, 0);
        WordEntry word = (WordEntry) words.wordList.get(0);
        assertEquals(word.phonetic, first.phoneticText.getText().toString());
        assertNotEquals("...", first.phoneticText.getText().toString());
        // The watched-video counter in shared preferences is now 1; the last test presets this
        // same counter to 5.
        assertEquals(1, words.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).getInt("no_of_ads_view", 0));

        // The star toggles the favourite. The snackbar it shows carries an action that opens
        // FavouriteActivity, and a second tap removes the favourite.
        first.ratingButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppUtils.isFavourite(word.id));
        SnackbarContentLayout snackbar = find(words.getWindow().getDecorView(), SnackbarContentLayout.class);
        snackbar.getActionView().performClick();
        assertEquals(FavouriteActivity.class.getName(), shadowOf(words).getNextStartedActivity().getComponent().getClassName());
        first.ratingButton.performClick();
        assertFalse(AppUtils.isFavourite(word.id));

        // The permission is granted first so the mic tap can start speech recognition.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        first.outsideImage.performClick();
        SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        Bundle results = new Bundle();
        ArrayList<String> heard = new ArrayList<>();
        // Upper-casing the target word checks that the match ignores case.
        heard.add(word.targetWord.toUpperCase());
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, heard);
        // The shadow hands the bundle to the recognizer's listener; the idle then runs the
        // resulting UI updates.
        shadowOf(recognizer).triggerOnResults(results);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, words.speakDialog.findViewById(R.id.correct_btn).getVisibility());
        assertEquals(View.GONE, words.speakDialog.findViewById(R.id.try_again_btn).getVisibility());
    }
    /** Hands the recognizer of the current session what it heard. */
    static void hear(String text) {
        Bundle results = new Bundle();
        ArrayList<String> heard = new ArrayList<>();
        heard.add(text);
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, heard);
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The pronunciation check ignores case, spaces and the word's punctuation and hyphens; a
     * different word asks to try again, and a network error points to Voice Match.
     */
    @Test
    public void pronunciationCheckComparesTheSpokenWord() {
        WordsActivity words = openFirstCategory();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The target mixes parentheses, a hyphen, a comma and an exclamation mark; the recognizer
        // intent must ask for a language starting with "fr".
        words.startVoiceInput(new ImageView(words), "(Grand-mère), bonjour!");
        assertTrue(shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).getLastRecognizerIntent()
                .getStringExtra(RecognizerIntent.EXTRA_LANGUAGE).startsWith("fr"));
        // This should match: once case, spaces, punctuation and hyphens are ignored, both texts
        // come down to "grandmèrebonjour".
        hear("grand mère Bonjour");
        assertEquals(View.VISIBLE, words.speakDialog.findViewById(R.id.correct_btn).getVisibility());

        // The dialog is closed through its correct button before the next check starts.
        words.speakDialog.findViewById(R.id.correct_btn).performClick();
        words.startVoiceInput(new ImageView(words), "grand-mère");
        // A different word hides the correct button; try again listens again in the same dialog,
        // and "grandmère" then matches "grand-mère" because the hyphen is ignored.
        hear("grand-père");
        assertEquals(View.GONE, words.speakDialog.findViewById(R.id.correct_btn).getVisibility());
        words.speakDialog.findViewById(R.id.try_again_btn).performClick();
        hear("grandmère");
        assertEquals(View.VISIBLE, words.speakDialog.findViewById(R.id.correct_btn).getVisibility());

        words.speakDialog.findViewById(R.id.correct_btn).performClick();
        words.startVoiceInput(new ImageView(words), "chien");
        // A network error must give an alert whose message mentions Voice Match.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnError(SpeechRecognizer.ERROR_NETWORK);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("Voice Match"));
    }

    /** An own list adds words with its button; removing its last word deletes the list and leaves. */
    @Test
    public void removingTheLastWordDeletesTheOwnList() {
        StartAppTest.startToHome();
        // The list is deleted first so the test starts from just the two words added below,
        // whatever earlier state left behind.
        AppUtils.deleteCategoryByName("Mine");
        AppUtils.addWordToCategory(1, "Mine");
        AppUtils.addWordToCategory(2, "Mine");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WordsActivity.class);
        intent.putExtra("categoryId", 100);
        intent.putExtra("categoryName", "Mine");
        intent.putExtra("isExistingCategory", 0);
        intent.putExtra("fromStaple", true);
        WordsActivity words = open(intent);
        assertEquals(2, words.wordsRecycler.getAdapter().getItemCount());
        // The add button must open WordsSelectionActivity for the same list name.
        words.fab.performClick();
        Intent add = shadowOf(words).getNextStartedActivity();
        assertEquals(WordsSelectionActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("Mine", add.getStringExtra("categoryName"));

        // A long press asks for confirmation, and the positive button removes the word. With one
        // word left, the list and the screen both stay.
        row(words, 0).itemView.performLongClick();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, words.wordsRecycler.getAdapter().getItemCount());
        assertEquals(1, AppUtils.getCategoryWordIds("Mine").size());
        assertFalse(words.isFinishing());

        row(words, 0).itemView.performLongClick();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        // Once the last word is removed, getCategoryId gives 0 for the deleted list, and the
        // screen is finishing.
        assertEquals(0, AppUtils.getCategoryId("Mine"));
        assertTrue(words.isFinishing());
    }
    /**
     * Turbo play runs through the list by itself and stops at its end. Its panels: a delay of 3 s
     * slows it, repeat makes it go round again, the pitch bar sets the pitch; back closes an open
     * panel first, then leaves.
     */
    @Test
    public void turboPlayPanelsSetDelayRepeatAndPitch() {
        WordsActivity words = openFirstCategory();
        app.util.PitchSettings turbo = words.wordListController;
        long size = words.wordList.size();
        words.findViewById(R.id.turbo_play).performClick();
        assertTrue(turbo.pageController.running);
        // At the default delay the run must end within 2 s per word; with 30 words, for example,
        // it has stopped after 60 s.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2 * size));
        assertFalse(turbo.pageController.running);

        words.findViewById(R.id.iv_turbo_repeat).performClick();
        assertEquals(View.VISIBLE, words.findViewById(R.id.ll_repeat_times).getVisibility());
        // With a 3 s delay selected, back closes the open panel rather than the screen.
        words.findViewById(R.id.tv_turbo_delay_3).performClick();
        words.onBackPressed();
        assertEquals(View.GONE, words.findViewById(R.id.ll_repeat_times).getVisibility());
        assertFalse(words.isFinishing());
        words.findViewById(R.id.turbo_play).performClick();
        // With the 3 s delay, a run of 30 words is still going after 60 s (2 × 30); after a
        // further 120 s (180 s in all, well past 3 × 30), it has stopped.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2 * size));
        assertTrue(turbo.pageController.running);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4 * size));
        assertFalse(turbo.pageController.running);

        // The panel is opened, repeat is turned on, and the same icon then closes the panel.
        words.findViewById(R.id.iv_turbo_repeat).performClick();
        words.findViewById(R.id.iv_repeat).performClick();
        words.findViewById(R.id.iv_turbo_repeat).performClick();
        assertEquals(View.GONE, words.findViewById(R.id.ll_repeat_times).getVisibility());
        words.findViewById(R.id.turbo_play).performClick();
        // With repeat on, the run is still going after 8 s per word, far longer than one pass at
        // the 3 s delay; tapping turbo play again stops it at once.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(8 * size));
        assertTrue(turbo.pageController.running);
        words.findViewById(R.id.turbo_play).performClick();
        assertFalse(turbo.pageController.running);

        words.findViewById(R.id.iv_turbo_pitch).performClick();
        assertEquals(View.VISIBLE, words.findViewById(R.id.ll_pitch).getVisibility());
        ((android.widget.SeekBar) words.findViewById(R.id.sb_turbo_pitch)).setProgress(15);
        assertEquals(1.5f, turbo.pitch, 0.001f);
        // The first back closes the pitch panel; only the second one finishes the screen.
        words.onBackPressed();
        assertEquals(View.GONE, words.findViewById(R.id.ll_pitch).getVisibility());
        words.onBackPressed();
        assertTrue(words.isFinishing());
    }

    /**
     * The toolbar's search finds the words that hold the text and a hit opens the word; a word
     * the content does not know is said to be not found.
     */
    @Test
    public void toolbarSearchFindsWordsAndOpensOne() {
        HomePhoneActivity home = (HomePhoneActivity) StartAppTest.startToHome();
        shadowOf(Looper.getMainLooper()).idle();
        // The toolbar's search item starts SearchActivity, which is built here from the recorded
        // intent.
        home.toolbar.getMenu().performIdentifierAction(R.id.search, 0);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        search.searchText.setText("mutter");
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.ListAdapter hits = search.resultsView.getAdapter();
        // The test expects exactly two words to hold "mutter"; the second hit is clicked, which
        // must open WordDialog with that entry's id under "wordId", and the dialog must not finish
        // at once.
        assertEquals(2, hits.getCount());
        hits.getView(1, null, search.resultsView).performClick();
        Intent open = shadowOf(search).getNextStartedActivity();
        assertEquals(WordDialog.class.getName(), open.getComponent().getClassName());
        assertEquals(((WordEntry) hits.getItem(1)).id, open.getIntExtra("wordId", 0));
        assertFalse(Robolectric.buildActivity(WordDialog.class, open).setup().get().isFinishing());

        // Text that no word is expected to hold gives an empty list and the not-found label from
        // the shared labels map.
        search.searchText.setText("zzqxw");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, search.resultsView.getAdapter().getCount());
        assertEquals(View.VISIBLE, search.notFoundText.getVisibility());
        assertEquals(ActionBarHomeActivity.getLabels().get("lblSearchTermNotFound"), search.notFoundText.getText().toString());
    }
    /** After five watched videos a locked word goes straight to the subscription page. */
    @Test
    public void lockedWordAfterFiveVideosOpensSubscriptions() {
        StartAppTest.startToHome();
        // commit() writes the counter synchronously, so it is already 5 when the screen opens.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).edit()
                .putInt("no_of_ads_view", 5).commit();
        WordsActivity words = openFromHome();
        // Per the assertion, a locked row's audio tap now starts NewSubscriptionsActivity instead
        // of offering a video.
        row(words, 0).audioButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(NewSubscriptionsActivity.class.getName(), shadowOf(words).getNextStartedActivity().getComponent().getClassName());
    }
}
