/*
 * Robolectric tests cover the favourites screen: listing, merging two favourites that share a
 * word, removal, cloud sync and the pronunciation check. home() gives every test the same starting
 * point: it clears local favourites, the copied set 9001 and the cloud favourites, then builds a
 * fresh home screen. openFromDrawer then opens the screen the way a user would. The sync tests
 * swap the static SyncEdubankWithFirebaseService.edubankHelper for their own listener and run the
 * service body on the test thread. Rows are reached through RecyclerView view holders, and these
 * exist only after the list is measured and laid out.
 */
package com.seltavik.ld.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.speech.SpeechRecognizer;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.WordViewHolder;
import app.firestore.FirestoreCollection;
import app.model.WordEntry;
import app.util.AppUtils;
import app.util.DatabaseHelper;
import callbacks.FavouriteListener;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.seltavik.ld.lang.activity.FavouriteActivity;
import com.seltavik.ld.lang.activity.HomePhoneActivity;
import com.seltavik.ld.lang.application.GlobalApplication;
import com.seltavik.ld.lang.french.R;
import com.seltavik.ld.lang.service.SyncEdubankWithFirebaseService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.util.HashMap;

import snapshot.QueryDocumentEntry;
import store.CategoryStore;

/** J6: the favourites (Edubank) list. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    /** Picks the drawer's favourites item on home and opens the screen it starts. */
    /** A started app at home with no favourites, local or cloud, left from an earlier test in this process. */
    private static Activity home() {
        StartAppTest.startToHome();
        // Both the local favourites table and the masterword rows copied as set 9001 are removed,
        // in case a failed test left them behind.
        DatabaseHelper.database.delete("edubank", null, null);
        DatabaseHelper.database.delete("masterword", "set_id = 9001", null);
        // The cloud reference is rebuilt on each call, and each document it holds is deleted by
        // its id.
        for (QueryDocumentEntry doc : cloudFavourites().a().getResult()) {
            cloudFavourites().d(doc.getId()).delete();
        }
        // Running the main looper's posted work before home is built leaves no earlier callback
        // pending.
        shadowOf(Looper.getMainLooper()).idle();
        return Robolectric.buildActivity(HomePhoneActivity.class).setup().get();
    }

    private static FirestoreCollection cloudFavourites() {
        // The reference is built from "user_detail", the current user id and "edubank"; the upload
        // check later looks here for the local favourite's id.
        return FirebaseFirestore.d().b("user_detail").d(AppUtils.getUserId()).a("edubank");
    }

    private static FavouriteActivity openFromDrawer(Activity home) {
        NavigationView drawer = home.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(R.id.edubank, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The drawer item only starts an activity, and Robolectric just records it, so the
        // recorded Intent is built into a running FavouriteActivity.
        Intent next = shadowOf(home).getNextStartedActivity();
        FavouriteActivity favourites = Robolectric.buildActivity(FavouriteActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return favourites;
    }

    private static String baseWordAt(FavouriteActivity activity, int position) {
        return ((WordEntry) activity.wordList.get(position)).baseWord;
    }

    /** J6: favourites from the drawer, listed by base word. */
    @Test
    public void drawerOpensTheFavouritesSortedByWord() {
        Activity home = home();
        // Pferd is added before Hund, yet Hund comes first in the list.
        CategoryStore.addToEdubank(3, home, "Pferd", "");
        CategoryStore.addToEdubank(1, home, "Hund", "");
        FavouriteActivity favourites = openFromDrawer(home);
        RecyclerView list = favourites.findViewById(R.id.lv_words);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Hund", baseWordAt(favourites, 0));
        assertEquals("Pferd", baseWordAt(favourites, 1));
    }

    /**
     * Two favourites with the same base and target words show once, the sample one kept; the
     * list leaves with a message once no favourite is left.
     */
    @Test
    public void sameWordTwiceIsListedOnce() {
        Activity home = home();
        // Copies every row of set 1 as set 9001, with is_sample 0 and set_order 99, so both sets
        // hold the same base and target words.
        DatabaseHelper.database.execSQL("insert into masterword (set_id, is_sample, german, french, image, new_word_status,"
                + " super_category, set_order) select 9001, 0, german, french, image, new_word_status, super_category, 99"
                + " from masterword where set_id = 1");
        CategoryStore.addToEdubank(9001, home, "Hund", "");
        CategoryStore.addToEdubank(1, home, "Hund", "");
        FavouriteActivity favourites = openFromDrawer(home);
        assertEquals(1, favourites.wordList.size());
        // Only one entry is left, and it is the original with id 1, not the copy.
        assertEquals(1, ((WordEntry) favourites.wordList.get(0)).id);
        // The copied rows are removed here, and home() removes them again in case this line is
        // never reached.
        DatabaseHelper.database.delete("masterword", "set_id = 9001", null);
    }

    /**
     * Signed in, the favourites go up to the cloud copy and the cloud's come down to the list; the
     * "Syncing..." bar shows while the sync runs and hides when it is done.
     */
    @Test
    public void syncMergesFavouritesWithTheCloud() {
        Activity home = home();
        assertNotNull(FirebaseAuth.getInstance().f);
        HashMap<String, Object> cloud = new HashMap<>();
        cloud.put("set_id", 4);
        cloud.put("cat_id", 0);
        cloud.put("db_name", DatabaseHelper.DB_NAME);
        cloud.put("timestamp", 1L);
        // A cloud favourite for set 4 is stored under the id DB_NAME + "_4", alongside the local
        // favourite for set 1.
        cloudFavourites().d(DatabaseHelper.DB_NAME + "_4").d(cloud);
        CategoryStore.addToEdubank(1, home, "Hund", "");
        GlobalApplication.isFirestoreReady = false;

        FavouriteActivity favourites = openFromDrawer(home);
        assertEquals(1, favourites.wordList.size());
        FavouriteListener screen = SyncEdubankWithFirebaseService.edubankHelper;
        boolean[] barShown = new boolean[1];
        // This wrapper passes every call on to the screen's own listener, and also records at
        // showLoading whether the sync bar is visible.
        SyncEdubankWithFirebaseService.edubankHelper = new FavouriteListener() {
            @Override
            public void showLoading() {
                screen.showLoading();
                barShown[0] = favourites.syncProgressLayout.getVisibility() == View.VISIBLE;
            }

            @Override
            public void onRefreshComplete() {
                screen.onRefreshComplete();
            }

            @Override
            public void onRefreshStopped() {
                screen.onRefreshStopped();
            }
        };
        new SyncEdubankWithFirebaseService().onHandleWork(new Intent());
        // The merge is done when the list holds both the local set 1 and the cloud's set 4.
        OwnListTest.waitFor(() -> favourites.wordList.size() == 2);
        assertTrue(AppUtils.isFavourite(4));
        assertTrue(barShown[0]);
        assertEquals(View.GONE, favourites.syncProgressLayout.getVisibility());
        boolean uploaded = false;
        for (QueryDocumentEntry doc : cloudFavourites().a().getResult()) {
            // The upload stores the local favourite under DB_NAME + "_1", so finding that id shows
            // it went up.
            uploaded |= doc.getId().equals(DatabaseHelper.DB_NAME + "_1");
        }
        assertTrue(uploaded);
    }
    /**
     * Removing a word on the favourites list removes that favourite (not an own list that has the
     * same number), here and in the cloud, so a sync does not bring it back.
     */
    @Test
    public void removedFavouriteStaysRemovedAfterSync() {
        Activity home = home();
        // Any list named Mine or with id 1 is deleted first, so the insert below with user_cat_id
        // 1 starts clean.
        AppUtils.deleteCategoryByName("Mine");
        AppUtils.deleteCategoryById(1);
        DatabaseHelper.database.execSQL("insert into user_cat (user_cat_id, name, is_sync, db_name) values (1, 'Mine', 0, ?)",
                new Object[]{DatabaseHelper.DB_NAME});
        // The own list with id 1 gets word 2, so its number matches favourite set 1, which is
        // removed later.
        AppUtils.addWordToCategory(2, "Mine");
        CategoryStore.addToEdubank(1, home, "Hund", "");
        CategoryStore.addToEdubank(3, home, "Pferd", "");
        FavouriteActivity favourites = openFromDrawer(home);
        RecyclerView list = favourites.findViewById(R.id.lv_words);
        // A RecyclerView creates no view holders until it is measured and laid out; an exact 1080
        // by 4000 pass makes the first rows available.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        ((WordViewHolder) list.findViewHolderForAdapterPosition(0)).ratingButton.performClick();
        WordsScreenTest.clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, favourites.wordList.size());
        assertFalse(AppUtils.isFavourite(1));
        // The own list with the same number still holds its one word.
        assertEquals(1, AppUtils.getCategoryWordIds("Mine").size());

        GlobalApplication.isFirestoreReady = false;
        boolean[] synced = new boolean[1];
        // Only completion is recorded; the flag lets the test wait until the sync has finished.
        SyncEdubankWithFirebaseService.edubankHelper = new FavouriteListener() {
            @Override
            public void onRefreshComplete() {
                synced[0] = true;
            }

            @Override
            public void onRefreshStopped() {
            }
        };
        new SyncEdubankWithFirebaseService().onHandleWork(new Intent());
        OwnListTest.waitFor(() -> synced[0]);
        // Clearing the static listener keeps this test's callback from being called by a later
        // sync.
        SyncEdubankWithFirebaseService.edubankHelper = null;
        assertFalse(AppUtils.isFavourite(1));
        // After the sync, only Pferd, set 3, is loaded, so the cloud did not bring back the
        // removed favourite.
        assertEquals(1, AppUtils.loadFavouriteEntries().size());
        AppUtils.deleteCategoryByName("Mine");
    }
    /** The favourites list checks pronunciation too; a second tap on the mic stops listening. */
    @Test
    public void micOnAFavouriteChecksTheSpokenWord() {
        Activity home = home();
        CategoryStore.addToEdubank(2, home, "Katze", "");
        FavouriteActivity favourites = openFromDrawer(home);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        RecyclerView list = favourites.findViewById(R.id.lv_words);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        WordViewHolder row = (WordViewHolder) list.findViewHolderForAdapterPosition(0);
        // Tapping the row's image starts listening; the heard word "CHAT" is checked against this
        // favourite and shows the correct mark.
        row.outsideImage.performClick();
        WordsScreenTest.hear("CHAT");
        assertEquals(View.VISIBLE, favourites.speakDialog.findViewById(R.id.correct_btn).getVisibility());

        // The next tap starts a new listening session, and the recognizer it uses is kept; the tap
        // after that must destroy it.
        row.outsideImage.performClick();
        SpeechRecognizer listening = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        row.outsideImage.performClick();
        assertTrue(shadowOf(listening).isDestroyed());
    }
}
