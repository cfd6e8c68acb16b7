package com.seltavik.ld.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.NewUpgradeSwitchLingoActivity;
import com.seltavik.ld.lang.activity.SplashActivity;
import com.seltavik.ld.lang.activity.SwitchLingo;
import com.seltavik.ld.lang.french.R;
import com.seltavik.ld.lang.utils.WatchVideoRewardJobService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.model.LanguageItem;

/** J11: switching the target language; a locked one is bought or unlocked for two days by a video. */
@RunWith(RobolectricTestRunner.class)
public class LanguagesTest {
    static final String PREFS = "com.seltavik.ld.lang.german.myPref";

    @After
    public void reset() {
        RewardedAd.setTestFill(false);
        ActionBarHomeActivity.adController = null;
    }

    @Test
    public void lockedTargetOpensUpgradeAndAVideoUnlocksItForTwoDays() {
        Activity home = StartAppTest.startToHome();
        SharedPreferences prefs = home.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        int freeTarget = prefs.getInt("target_language_id", 0);

        SwitchLingo lingo = openTargetPicker(home);
        int picked = clickLanguage(lingo, "spanish");

        // Unpaid: the picked language is locked, so the upgrade screen opens.
        Intent upgrade = shadowOf(lingo).getNextStartedActivity();
        assertEquals(NewUpgradeSwitchLingoActivity.class.getName(), upgrade.getComponent().getClassName());

        RewardedAd.setTestFill(true);
        NewUpgradeSwitchLingoActivity screen = Robolectric.buildActivity(NewUpgradeSwitchLingoActivity.class, upgrade).setup().get();
        idle();
        screen.btnWatchVideo.performClick();
        idle();

        assertEquals(picked, prefs.getInt("target_language_id", 0));
        assertEquals(SplashActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        JobScheduler scheduler = (JobScheduler) home.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        JobInfo job = scheduler.getPendingJob(1005);
        assertNotNull(job);
        assertEquals(2L * 24 * 60 * 60 * 1000, job.getMinLatencyMillis());

        // During the unlock, after the restart, both the free French and the unlocked language stay open.
        lingo = openTargetPicker(StartAppTest.startToHome());
        assertEquals(picked, prefs.getInt("target_language_id", 0));
        assertTrue(language(lingo, "french").isUnlocked);
        assertTrue(language(lingo, "spanish").isUnlocked);

        // Two days later the job ends the unlock: the free language is the target again.
        WatchVideoRewardJobService service = Robolectric.buildService(WatchVideoRewardJobService.class).create().get();
        service.onStartJob(null);
        assertEquals(freeTarget, prefs.getInt("target_language_id", 0));
        assertFalse(prefs.getBoolean("to_check_language_unlock_from_ad", true));

        // The video unlock is offered once: the upgrade screen now only offers to buy.
        screen = Robolectric.buildActivity(NewUpgradeSwitchLingoActivity.class, upgrade).setup().get();
        assertEquals(View.GONE, screen.llWatchVideo.getVisibility());
    }

    /** A locked pick left on the upgrade screen does not become the target unpaid when the app starts afresh. */
    @Test
    public void aLockedPickStaysLockedUnpaidAcrossAStart() {
        Activity home = StartAppTest.startToHome();
        SharedPreferences prefs = home.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        int freeTarget = prefs.getInt("target_language_id", 0);
        SwitchLingo lingo = openTargetPicker(home);
        clickLanguage(lingo, "spanish");
        assertEquals(NewUpgradeSwitchLingoActivity.class.getName(), shadowOf(lingo).getNextStartedActivity().getComponent().getClassName());

        lingo = openTargetPicker(StartAppTest.startToHome());
        assertEquals(freeTarget, prefs.getInt("target_language_id", 0));
        assertTrue(language(lingo, "french").isUnlocked);
        assertFalse(language(lingo, "spanish").isUnlocked);
    }

    /** Opens the language screen from the drawer and its target picker. */
    static SwitchLingo openTargetPicker(Activity home) {
        SettingsTest.drawer(home, R.id.switch_lingo);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SwitchLingo.class.getName(), next.getComponent().getClassName());
        SwitchLingo lingo = Robolectric.buildActivity(SwitchLingo.class, next).setup().get();
        idle();
        lingo.secondaryButton.performClick();
        idle();
        return lingo;
    }

    static LanguageItem language(SwitchLingo lingo, String name) {
        for (Object language : lingo.languages) {
            if (((LanguageItem) language).name.equalsIgnoreCase(name)) {
                return (LanguageItem) language;
            }
        }
        throw new AssertionError("no " + name + " in the target picker");
    }

    /** Clicks a language in the target picker that shows the lock; returns its id. */
    static int clickLanguage(SwitchLingo lingo, String name) {
        RecyclerView list = lingo.languageDialog.findViewById(R.id.Base_list1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        LanguageItem item = language(lingo, name);
        assertFalse(item.isUnlocked);
        list.findViewHolderForAdapterPosition(lingo.languages.indexOf(item)).itemView.performClick();
        idle();
        return item.id;
    }

    static void idle() {
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }
}
