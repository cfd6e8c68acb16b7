package com.seltavik.ld.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListAdapter;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.ContributeDialog;
import com.seltavik.ld.lang.activity.StaplesActivity;
import com.seltavik.ld.lang.activity.WordsActivity;
import com.seltavik.ld.lang.activity.WordsSelectionActivity;
import com.seltavik.ld.lang.fragment.StaplesPhoneFragment;
import com.seltavik.ld.lang.service.SyncQuickListWithFirebaseService;

import java.util.ArrayList;
import java.util.Arrays;

import app.model.CategoryItem;
import app.util.AppUtils;
import model.CategoryItem2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** J7: own word lists built on the word selection screen. */
@RunWith(RobolectricTestRunner.class)
public class OwnListTest {

    @After
    public void clearSyncState() {
        StaplesPhoneFragment.syncStarted = false;
        SyncQuickListWithFirebaseService.quickListHelper = null;
        SyncQuickListWithFirebaseService.activity = null;
    }

    @Test
    public void savingTickedWordsOpensTheNewListInTheWordList() {
        StartAppTest.startToHome();
        WordsSelectionActivity screen = openSelection("My words");
        CategoryItem2 word = tick(screen, 0);
        screen.saveButton.performClick();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(WordsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("My words", next.getStringExtra("categoryName"));
        assertTrue(next.getBooleanExtra("fromStaple", false));
        assertEquals(Arrays.asList(word.id), AppUtils.getCategoryWordIds("My words"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void saveWithNothingTickedStaysAndAsksForAWord() {
        StartAppTest.startToHome();
        WordsSelectionActivity screen = openSelection("Empty list");
        screen.saveButton.performClick();

        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
        assertFalse(AppUtils.categoryExists("Empty list"));
        assertEquals(ActionBarHomeActivity.getLabels().get("msgSelectAtLeastOneWord"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reopeningAListShowsItsWordsTickedAndSaveReplacesThem() {
        StartAppTest.startToHome();
        WordsSelectionActivity first = openSelection("Trip");
        CategoryItem2 a = tick(first, 0);
        first.saveButton.performClick();
        shadowOf(first).getNextStartedActivity();

        WordsSelectionActivity again = openSelection("Trip");
        ExpandableListAdapter adapter = again.categoriesListView.getExpandableListAdapter();
        assertTrue(((CategoryItem2) adapter.getChild(0, 0)).selected);
        assertEquals(a.name, ((CategoryItem2) adapter.getChild(0, 0)).name);
        tick(again, 0);
        CategoryItem2 b = tick(again, 1);
        again.saveButton.performClick();

        assertEquals(WordsActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Arrays.asList(b.id), AppUtils.getCategoryWordIds("Trip"));
        assertTrue(a.id != b.id);
    }

    @Test
    public void textAndVoiceSearchListMatchesAndAnUnknownWordOffersContribute() {
        StartAppTest.startToHome();
        WordsSelectionActivity screen = openSelection("Found");
        CategoryItem2 word = (CategoryItem2) screen.categoriesListView.getExpandableListAdapter().getChild(0, 0);

        screen.searchEditText.setText(word.name);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, screen.wordsListView.getVisibility());
        assertEquals(word.id, ((CategoryItem2) screen.wordsListView.getAdapter().getItem(0)).id);
        assertEquals(View.GONE, screen.contributeLayout.getVisibility());

        screen.searchEditText.setText("");
        Bundle heard = new Bundle();
        heard.putStringArrayList("results_recognition", new ArrayList<>(Arrays.asList("zzqxw")));
        screen.onResults(heard);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("zzqxw", screen.searchEditText.getText().toString());
        assertEquals(View.VISIBLE, screen.contributeLayout.getVisibility());
        screen.contributeButton.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ContributeDialog.class.getName(), next.getComponent().getClassName());
        assertEquals("zzqxw", next.getStringExtra("searchword"));
    }

    @Test
    public void backWithUnsavedTicksAsksFirstAndYesLeavesTheListAsItWas() {
        StartAppTest.startToHome();
        WordsSelectionActivity first = openSelection("Kept");
        CategoryItem2 a = tick(first, 0);
        first.saveButton.performClick();
        shadowOf(first).getNextStartedActivity();

        WordsSelectionActivity again = openSelection("Kept");
        tick(again, 1);
        again.onBackPressed();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(ActionBarHomeActivity.getLabels().get("msgExit"), shadowOf(confirm).getMessage().toString());
        assertFalse(again.isFinishing());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Kept", shadowOf(again).getNextStartedActivity().getStringExtra("categoryName"));
        assertTrue(again.isFinishing());
        assertEquals(Arrays.asList(a.id), AppUtils.getCategoryWordIds("Kept"));
    }

    @Test
    public void quickListsComeBackFromTheCloudWithTheirWords() {
        StartAppTest.startToHome();
        WordsSelectionActivity screen = openSelection("Cloud list");
        CategoryItem2 a = tick(screen, 0);
        CategoryItem2 b = tick(screen, 1);
        screen.saveButton.performClick();
        // Another device: the list is only in the cloud.
        AppUtils.deleteCategoryById(AppUtils.getCategoryId("Cloud list"));

        StaplesPhoneFragment.syncStarted = false;
        StaplesActivity staples = Robolectric.buildActivity(StaplesActivity.class).setup().get();
        new SyncQuickListWithFirebaseService().onHandleWork(new Intent());
        waitFor(() -> AppUtils.categoryExists("Cloud list"));

        assertEquals(Arrays.asList(a.id, b.id), AppUtils.getCategoryWordIds("Cloud list"));
        boolean shown = false;
        for (CategoryItem list : staples.staplesFragment.items) {
            shown |= list.name.equals("Cloud list");
        }
        assertTrue(shown);
    }

    /** Opens the selection screen as the word list's add button does, once its lists are loaded. */
    static WordsSelectionActivity openSelection(String categoryName) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WordsSelectionActivity.class);
        intent.putExtra("categoryName", categoryName);
        WordsSelectionActivity screen = Robolectric.buildActivity(WordsSelectionActivity.class, intent).setup().get();
        waitFor(() -> screen.categoriesListView.getExpandableListAdapter() != null
                && screen.categoriesListView.getExpandableListAdapter().getGroupCount() > 0);
        return screen;
    }

    /** Clicks word row {@code child} of the first category. */
    static CategoryItem2 tick(WordsSelectionActivity screen, int child) {
        ExpandableListAdapter adapter = screen.categoriesListView.getExpandableListAdapter();
        adapter.getChildView(0, child, false, null, screen.categoriesListView).performClick();
        return (CategoryItem2) adapter.getChild(0, child);
    }

    /** Lets background tasks and the main looper run until done holds (at most 10 s). */
    static void waitFor(java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }
}
