/*
 * Robolectric tests that start the app to its home screen and drive its category list, games
 * button, drawer menu, image-update dialog and back key, checking which activity or service home
 * starts each time. Two static flags are reset before each test so every start runs as a first
 * launch. The back and answer helpers work as a pair: back stores the exit screen's intent in
 * exitIntent and builds that screen, and answer hands the screen's result back to home, so answer
 * must always follow back.
 */
package com.seltavik.ld.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.core.view.GravityCompat;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.AppExitActivity;
import com.seltavik.ld.lang.activity.DownloadPackageService;
import com.seltavik.ld.lang.activity.SingleTabActivity;
import com.seltavik.ld.lang.application.GlobalApplication;
import com.seltavik.ld.lang.activity.GameActivity;
import com.seltavik.ld.lang.activity.HomePhoneActivity;
import com.seltavik.ld.lang.activity.SettingsActivity;
import com.seltavik.ld.lang.activity.WordsActivity;
import com.seltavik.ld.lang.french.R;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

/** J3: the home screen's ways on: a category, the games button, the drawer, back. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Carries both annotations, so the same call on FirebaseAuth's instance runs before and after
     * every test.
     */
    @Before
    @After
    public void signOut() {
        FirebaseAuth.getInstance().i();
    }

    /** Each test starts the app as a fresh install in a new process. */
    @Before
    public void newProcess() {
        // Static fields keep their values between tests in the same JVM, so a flag set by an
        // earlier start would otherwise carry over into this one.
        HomePhoneActivity.languageDialogShown = false;
        GlobalApplication.isFirstLaunch = true;
    }

    @Test
    public void categoryOpensItsWordListAndGamesButtonOpensGames() {
        HomePhoneActivity home = (HomePhoneActivity) StartAppTest.startToHome();
        ListView categories = home.findViewById(R.id.lv_home_categories);
        // Clicks position 0 with id 0, the first category; its adapter item is then expected back
        // as the categoryName extra.
        categories.performItemClick(categories.getAdapter().getView(0, null, categories), 0, 0);
        Intent words = shadowOf(home).getNextStartedActivity();
        assertEquals(WordsActivity.class.getName(), words.getComponent().getClassName());
        assertEquals(categories.getAdapter().getItem(0), words.getStringExtra("categoryName"));
        // getIntExtra falls back to 0 when the extra is absent, so a value above 0 shows a real id
        // was passed.
        assertTrue(words.getIntExtra("categoryId", 0) > 0);
        home.fab.performClick();
        assertEquals(GameActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A newer image package in the cloud: at the start after the notification question is
     * answered, home offers the pictures and Update downloads them.
     */
    @Test
    public void imageUpdateIsOfferedAndUpdateStartsTheDownload() {
        HashMap<String, Object> version = new HashMap<>();
        // Seeds the image record of data_version with date 2 before any start; the test expects
        // home to treat this as a newer picture package.
        version.put("date", 2L);
        FirebaseFirestore.d().b("data_version").d("image").d(version);
        StartAppTest.startToHome();
        // The first start's notification question is answered with the negative button; the update
        // offer comes only once it is answered.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Resets the first-launch flags so the second start runs like a new process, which is when
        // the offer shows.
        newProcess();
        HomePhoneActivity home = (HomePhoneActivity) StartAppTest.startToHome();
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        assertEquals(View.VISIBLE, update.findViewById(R.id.ll_image_update).getVisibility());
        update.findViewById(R.id.btn_ok).performClick();
        // Update starts a service rather than an activity, so the service queue is read, not the
        // activity queue.
        Intent download = shadowOf(home).getNextStartedService();
        assertEquals(DownloadPackageService.class.getName(), download.getComponent().getClassName());
        assertTrue(download.getBooleanExtra("isImage", false));
    }

    /**
     * On a tablet the first run asks the native language too, then the tablet home shows its
     * categories and asks about notifications.
     */
    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletFirstRunAsksTheNativeLanguage() {
        Activity home = StartAppTest.startToHome();
        assertTrue(home instanceof SingleTabActivity);
        // On a tablet the native language is asked, so the stored base language must differ from
        // the "english" default passed here.
        assertTrue(AccountTest.prefs().getBoolean("to_check_language_selected", false));
        assertNotEquals("english", AccountTest.prefs().getString("base_language_name", "english"));
        ListView categories = home.findViewById(R.id.lv_home_categories);
        assertTrue(categories.getCount() > 0);
        assertEquals(ActionBarHomeActivity.getLabels().get("lblNotificationPermissionMsg"),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        HomePhoneActivity home = (HomePhoneActivity) StartAppTest.startToHome();
        // Flag 0 runs the menu item's action just as a tap on the drawer entry would.
        home.navigationView.getMenu().performIdentifierAction(R.id.game, 0);
        assertEquals(GameActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.navigationView.getMenu().performIdentifierAction(R.id.setting, 0);
        assertEquals(SettingsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** Back asks on the exit screen (request 810): cancel stays home, exit finishes it. */
    @Test
    public void backAsksBeforeLeaving() {
        HomePhoneActivity home = (HomePhoneActivity) StartAppTest.startToHome();
        AppExitActivity exit = back(home);
        // The static transparent view stays visible while the exit screen is up and must be gone
        // again after cancel.
        assertEquals(View.VISIBLE, HomePhoneActivity.transparentView.getVisibility());
        exit.cancelButton.performClick();
        answer(home, exit);
        assertFalse(home.isFinishing());
        assertEquals(View.GONE, HomePhoneActivity.transparentView.getVisibility());
        exit = back(home);
        exit.exitButton.performClick();
        answer(home, exit);
        assertTrue(home.isFinishing());
        assertTrue(AccountTest.prefs().getBoolean("isExit", false));
    }

    /** With the drawer open, back is the drawer's (it closes it) and does not ask to leave. */
    @Test
    public void backClosesOpenDrawerFirst() {
        HomePhoneActivity home = (HomePhoneActivity) StartAppTest.startToHome();
        // Opened without animation so isOpen is already true when back is pressed.
        home.drawerLayout.openDrawer(GravityCompat.START, false);
        assertTrue(home.drawerLayout.isOpen());
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // Drains every started intent; none of them may be the exit screen.
        for (Intent started; (started = shadowOf(home).getNextStartedActivity()) != null; ) {
            assertFalse(AppExitActivity.class.getName().equals(started.getComponent().getClassName()));
        }
        assertEquals(View.GONE, HomePhoneActivity.transparentView.getVisibility());
    }

    /**
     * Set by back and read by answer, so the result goes back under the same intent that was
     * started.
     */
    private Intent exitIntent;

    private AppExitActivity back(HomePhoneActivity home) {
        home.onBackPressed();
        // The exit screen is started for a result; request code 810 is the one home expects back.
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        exitIntent = started.intent;
        assertEquals(810, started.requestCode);
        return Robolectric.buildActivity(AppExitActivity.class, started.intent).setup().get();
    }

    private void answer(HomePhoneActivity home, AppExitActivity exit) {
        // Delivers the exit screen's result code and intent to home, as if it had finished and
        // returned.
        shadowOf(home).receiveResult(exitIntent, shadowOf(exit).getResultCode(), shadowOf(exit).getResultIntent());
    }
}
