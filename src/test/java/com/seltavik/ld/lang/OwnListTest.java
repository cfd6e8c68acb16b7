package com.seltavik.ld.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.FirebaseAuth;
import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.ContributeDialog;
import com.seltavik.ld.lang.activity.HomePhoneActivity;
import com.seltavik.ld.lang.activity.StaplesActivity;
import com.seltavik.ld.lang.activity.WordsActivity;
import com.seltavik.ld.lang.activity.WordsSelectionActivity;
import com.seltavik.ld.lang.application.GlobalApplication;
import com.seltavik.ld.lang.french.R;
import com.seltavik.ld.lang.fragment.StaplesPhoneFragment;
import com.seltavik.ld.lang.service.SyncQuickListWithFirebaseService;

import java.util.ArrayList;
import java.util.Arrays;

import app.model.CategoryItem;
import app.util.AppUtils;
import app.util.DatabaseHelper;
import model.CategoryItem2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** J7: own word lists, made on the quick-list screen and filled on the word selection screen. */
@RunWith(RobolectricTestRunner.class)
public class OwnListTest {

    @After
    public void clearSyncState() {
        StaplesPhoneFragment.syncStarted = false;
        GlobalApplication.isStorageReady = false;
        SyncQuickListWithFirebaseService.quickListHelper = null;
        SyncQuickListWithFirebaseService.activity = null;
    }

    /**
     * A new list is named as it is saved and opens in the word list; from home (drawer, quick
     * lists, the list, its add button) its words come ticked, and adding one keeps them.
     */
    @Test
    public void newListGetsTheTypedNameAndKeepsItsWordsWhenMoreAreAdded() {
        StartAppTest.startToHome();
        WordsSelectionActivity screen = newList(quickListScreen());
        CategoryItem2 a = tick(screen, 0);
        screen.saveButton.performClick();
        name("My words");

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(WordsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("My words", next.getStringExtra("categoryName"));
        assertEquals(Arrays.asList(a.id), AppUtils.getCategoryWordIds("My words"));
        assertTrue(screen.isFinishing());

        WordsSelectionActivity again = addToList("My words");
        assertTrue(((CategoryItem2) again.categoriesListView.getExpandableListAdapter().getChild(0, 0)).selected);
        CategoryItem2 b = tick(again, 1);
        again.saveButton.performClick();
        assertEquals("My words", shadowOf(again).getNextStartedActivity().getStringExtra("categoryName"));
        assertEquals(Arrays.asList(a.id, b.id), AppUtils.getCategoryWordIds("My words"));
    }

    /** A second list may not take a name already used; the name typed must not be blank. */
    @Test
    public void aNewListNeedsANameNotYetTaken() {
        StartAppTest.startToHome();
        WordsSelectionActivity first = newList(quickListScreen());
        tick(first, 0);
        first.saveButton.performClick();
        name("Trip");

        WordsSelectionActivity second = newList(quickListScreen());
        tick(second, 1);
        second.saveButton.performClick();
        name(" \n");
        assertEquals(ActionBarHomeActivity.getLabels().get("msgEnterCarName"), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        name("trip");
        assertEquals(ActionBarHomeActivity.getLabels().get("msgAlreadyExist"), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(second.isFinishing());
        assertEquals(1, AppUtils.getCategoryWordIds("Trip").size());
    }

    @Test
    public void textAndVoiceSearchListMatchesAndAnUnknownWordOffersContribute() {
        StartAppTest.startToHome();
        WordsSelectionActivity screen = newList(quickListScreen());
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
        WordsSelectionActivity first = newList(quickListScreen());
        CategoryItem2 a = tick(first, 0);
        first.saveButton.performClick();
        name("Kept");

        WordsSelectionActivity again = addToList("Kept");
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

    /**
     * A list made while signed out stays on the device; once signed in, the quick lists' sync
     * uploads it. A list only in the cloud (another device) comes down with its words.
     */
    @Test
    public void quickListSyncUploadsDeviceListsAndBringsCloudOnes() {
        StartAppTest.startToHome();
        FirebaseAuth.getInstance().i();
        WordsSelectionActivity offline = newList(quickListScreen());
        CategoryItem2 c = tick(offline, 2);
        offline.saveButton.performClick();
        name("Made offline");
        FirebaseAuth.getInstance().signInAnonymously();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(AppUtils.getUserId());

        WordsSelectionActivity cloud = newList(quickListScreen());
        CategoryItem2 a = tick(cloud, 0);
        CategoryItem2 b = tick(cloud, 1);
        cloud.saveButton.performClick();
        name("Cloud list");
        // Another device: the list is only in the cloud.
        AppUtils.deleteCategoryById(AppUtils.getCategoryId("Cloud list"));

        StaplesPhoneFragment.syncStarted = false;
        StaplesActivity staples = quickListScreen();
        new SyncQuickListWithFirebaseService().onHandleWork(new Intent());
        // The cloud keeps a list under its name in lower case.
        waitFor(() -> AppUtils.categoryExists("cloud list"));

        assertEquals(Arrays.asList(a.id, b.id), AppUtils.getCategoryWordIds("cloud list"));
        assertEquals(Arrays.asList(c.id), AppUtils.getCategoryWordIds("Made offline"));
        boolean uploaded = false;
        for (CategoryItem2 list : DatabaseHelper.getQuickList()) {
            uploaded |= list.name.equals("Made offline") && list.status == 1;
        }
        assertTrue(uploaded);
        boolean shown = false;
        for (CategoryItem list : staples.staplesFragment.items) {
            shown |= list.name.equals("cloud list");
        }
        assertTrue(shown);
    }

    /**
     * With repeat on, removing an own list's only word leaves the screen open (back closes the
     * repeat panel first) on an empty list; turbo play then stops at once instead of crashing.
     */
    @Test
    public void turboPlayWithRepeatOnAnEmptiedListKeepsTheScreen() {
        StartAppTest.startToHome();
        WordsSelectionActivity screen = newList(quickListScreen());
        tick(screen, 0);
        screen.saveButton.performClick();
        name("Solo");
        WordsActivity words = WordsScreenTest.open(shadowOf(screen).getNextStartedActivity());
        assertEquals(1, words.wordsRecycler.getAdapter().getItemCount());

        words.findViewById(R.id.iv_turbo_repeat).performClick();
        words.findViewById(R.id.iv_repeat).performClick();
        WordsScreenTest.row(words, 0).itemView.performLongClick();
        WordsScreenTest.clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, words.wordsRecycler.getAdapter().getItemCount());
        assertEquals(View.GONE, words.findViewById(R.id.ll_repeat_times).getVisibility());
        assertFalse(words.isFinishing());

        words.findViewById(R.id.turbo_play).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        assertFalse(words.wordListController.pageController.running);
        assertFalse(words.isFinishing());
    }

    /**
     * The quick-list screen: from home's drawer once a list exists; before the first list the
     * drawer item opens nothing (as the code has it), so the screen is started as that item starts it.
     */
    static StaplesActivity quickListScreen() {
        Intent intent;
        if (DatabaseHelper.getQuickList().isEmpty()) {
            intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), StaplesActivity.class);
        } else {
            HomePhoneActivity home = Robolectric.buildActivity(HomePhoneActivity.class).setup().get();
            home.navigationView.getMenu().performIdentifierAction(R.id.quick_list, 0);
            intent = shadowOf(home).getNextStartedActivity();
        }
        StaplesActivity staples = Robolectric.buildActivity(StaplesActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return staples;
    }

    /** The quick-list screen's button for a new list, and the selection screen it opens. */
    static WordsSelectionActivity newList(StaplesActivity staples) {
        ((ViewGroup) staples.staplesFragment.listView.getParent()).getChildAt(0).performClick();
        return selection(shadowOf(staples).getNextStartedActivity());
    }

    /** From home: drawer, quick lists, the list by name, its word list's add button. */
    static WordsSelectionActivity addToList(String name) {
        StaplesActivity staples = quickListScreen();
        RecyclerView lists = staples.staplesFragment.listView;
        lists.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        lists.layout(0, 0, 1080, 4000);
        int position = 0;
        while (!staples.staplesFragment.items.get(position).name.equals(name)) {
            position++;
        }
        ((app.adapter.StapleViewHolder) lists.findViewHolderForAdapterPosition(position)).mainLayout.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        WordsActivity words = WordsScreenTest.open(shadowOf(staples).getNextStartedActivity());
        assertEquals(name, words.categoryName);
        words.fab.performClick();
        return selection(shadowOf(words).getNextStartedActivity());
    }

    /** Opens the selection screen from the intent its opener started, once its lists are loaded. */
    static WordsSelectionActivity selection(Intent intent) {
        assertEquals(WordsSelectionActivity.class.getName(), intent.getComponent().getClassName());
        WordsSelectionActivity screen = Robolectric.buildActivity(WordsSelectionActivity.class, intent).setup().get();
        waitFor(() -> screen.categoriesListView.getExpandableListAdapter() != null
                && screen.categoriesListView.getExpandableListAdapter().getGroupCount() > 0);
        return screen;
    }

    /** Types the name into the naming dialog the save button opened and confirms it. */
    static void name(String name) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        WordsScreenTest.find(root, TextInputEditText.class).setText(name);
        WordsScreenTest.find(root, Button.class).performClick();
        shadowOf(Looper.getMainLooper()).idle();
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
