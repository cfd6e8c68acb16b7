package com.seltavik.ld.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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

        SwitchLingo lingo = Robolectric.buildActivity(SwitchLingo.class).setup().get();
        idle();
        lingo.secondaryButton.performClick();
        idle();
        int picked = clickLockedLanguage(lingo);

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

        // Two days later the job ends the unlock: the free language is the target again.
        WatchVideoRewardJobService service = Robolectric.buildService(WatchVideoRewardJobService.class).create().get();
        service.onStartJob(null);
        assertEquals(freeTarget, prefs.getInt("target_language_id", 0));
        assertFalse(prefs.getBoolean("to_check_language_unlock_from_ad", true));

        // The video unlock is offered once: the upgrade screen now only offers to buy.
        screen = Robolectric.buildActivity(NewUpgradeSwitchLingoActivity.class, upgrade).setup().get();
        assertEquals(View.GONE, screen.llWatchVideo.getVisibility());
    }

    /** Clicks the first language in the target picker that shows the lock (not the base language); returns its id. */
    static int clickLockedLanguage(SwitchLingo lingo) {
        RecyclerView list = lingo.languageDialog.findViewById(R.id.Base_list1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        for (int i = 0; i < lingo.languages.size(); i++) {
            LanguageItem item = (LanguageItem) lingo.languages.get(i);
            if (!item.isUnlocked && item.id != lingo.prefs.getInt("base_language_id", 0)) {
                list.findViewHolderForAdapterPosition(i).itemView.performClick();
                idle();
                return item.id;
            }
        }
        throw new AssertionError("no locked language in the target picker");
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
