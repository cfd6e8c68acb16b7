/*
 * Exercises ad banners, rewarded videos, the EEA consent dialog, interstitials on leaving the word
 * list, and push delivery under Robolectric. RewardedAd, ConsentInformation and FirebaseMessaging
 * are given test settings that decide what the ad and messaging libraries answer. Screens are
 * reached through StartAppTest and SettingsTest helpers and through openFirstCategory here.
 * Results are read from the app's preferences, activity fields and the shadow notification
 * manager. Tests run in name order, and an @After method puts the ad settings back after each one.
 */
package com.seltavik.ld.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.ads.consent.ConsentInformation;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.firebase.messaging.FirebaseMessaging;
import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.SettingsActivity;
import com.seltavik.ld.lang.activity.WordDialog;
import com.seltavik.ld.lang.activity.WordsActivity;
import com.seltavik.ld.lang.french.R;
import com.seltavik.ld.notificationFcm.FcmRegistrationIntentService;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** J17: banners and rewarded videos through the ad stand-in, the consent choice, push token and push word. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the app keeps process-wide state: the push test first, on a fresh start
public class AdsAndPushTest {
    /**
     * Turns rewarded fill and the EEA answer back off and clears the static adController, so the
     * next test starts with neither and builds its own controller.
     */
    @After
    public void resetStandIns() {
        RewardedAd.setTestFill(false);
        ConsentInformation.setRequestLocationInEea(false);
        ActionBarHomeActivity.adController = null;
    }

    @Test
    public void bannersFillNothingVideoRewardsOnlyWhenFilledAndConsentIsStored() {
        ActionBarHomeActivity home = (ActionBarHomeActivity) StartAppTest.startToHome();
        assertBannerRequestedAndCollapsed(home);

        WordsActivity words = openFirstCategory(home);
        assertBannerRequestedAndCollapsed(words);
        // With no fill, pressing the rewarded button must store no watch time.
        words.rewardedButton.performClick();
        SettingsTest.idle();
        assertEquals(0L, SettingsTest.prefs().getLong("rewarded_video_watch_time", 0));
        RewardedAd.setTestFill(true);
        // With fill on, the button is pressed twice; after that, the stored watch time must be
        // positive.
        words.rewardedButton.performClick();
        SettingsTest.idle();
        words.rewardedButton.performClick();
        SettingsTest.idle();
        assertTrue(SettingsTest.prefs().getLong("rewarded_video_watch_time", 0) > 0);

        // Answering that the request comes from the EEA makes Settings show its consent text.
        ConsentInformation.setRequestLocationInEea(true);
        SettingsActivity settings = SettingsTest.openSettings(home);
        assertBannerRequestedAndCollapsed(settings);
        assertEquals(View.VISIBLE, settings.eeaConsentText.getVisibility());
        settings.eeaConsentText.performClick();
        AlertDialog consent = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The negative choice must store both the non-personalized flag and the fact that consent
        // was asked.
        consent.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        SettingsTest.idle();
        assertTrue(SettingsTest.prefs().getBoolean("is_ad_non_personalized", false));
        assertTrue(SettingsTest.prefs().getBoolean("IS_CONSENT_ASKED", false));
    }

    /**
     * The start enqueues the push token's job (run here as the system would); a message delivered
     * through the messaging library shows a notification whose tap opens the pushed word in
     * WordDialog, through the start and home.
     */
    @Test
    public void aPushedWordOpensInWordDialogFromItsNotification() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        StartAppTest.startToHome();
        // Finds the pending job whose service is FcmRegistrationIntentService; get() throws if the
        // start queued none, which fails the test.
        JobInfo job = ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs().stream()
                .filter(pending -> pending.getService().getClassName().equals(FcmRegistrationIntentService.class.getName()))
                .findFirst().get();
        FcmRegistrationIntentService registration = Robolectric.setupService(FcmRegistrationIntentService.class);
        // Runs the job's work directly, with an intent naming the job's service.
        registration.onHandleWork(new Intent().setComponent(job.getService()));
        SettingsTest.idle();
        assertEquals(FirebaseMessaging.getInstance().getToken().getResult(), registration.token);

        Map<String, String> data = new HashMap<>();
        data.put("fromGcm", "true");
        data.put("gcm_entity_id", "2");
        FirebaseMessaging.deliverTestMessage(app, "Word of the day", "Learn a new word", data);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Sends the first notification's content intent, as a tap on it would.
        shadowOf(manager).getAllNotifications().get(0).contentIntent.send();
        Activity dialog = StartAppTest.follow(shadowOf((Application) app).getNextStartedActivity());
        assertTrue(dialog instanceof WordDialog);
        // The word dialog opened from this payload must show "chat".
        assertEquals("chat", ((TextView) dialog.findViewById(R.id.tv_rendring)).getText().toString());
    }

    /** From the third opening of a word list, leaving it tries an interstitial; with none filled the list closes at once. */
    @Test
    public void leavingTheWordListWithNoInterstitialFilledClosesIt() {
        Activity home = StartAppTest.startToHome();
        WordsActivity words = null;
        for (int opening = 1; opening <= 3; opening++) {
            words = openFirstCategory(home);
        }
        // After three openings, the interstitial counter must read 3.
        assertEquals(3, SettingsTest.prefs().getInt("for_word_list_interstitial_counter", 0));
        words.onBackPressed();
        SettingsTest.idle();
        // With no interstitial filled, back finishes the list right away.
        assertTrue(words.isFinishing());
    }

    static WordsActivity openFirstCategory(Activity home) {
        ListView categories = home.findViewById(R.id.lv_home_categories);
        // The row view comes from the adapter, so the click listener gets a real item view, as
        // with a touch.
        categories.performItemClick(categories.getAdapter().getView(0, null, categories), 0, 0);
        SettingsTest.idle();
        Intent wordsIntent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(WordsActivity.class, wordsIntent).setup().get();
    }

    private static void assertBannerRequestedAndCollapsed(ActionBarHomeActivity screen) {
        SettingsTest.idle();
        ViewGroup container = (ViewGroup) screen.adContainer;
        // The banner view must be the container's first child, while the container's height stays
        // 0, collapsed, since no banner fills.
        assertTrue(container.getChildAt(0) instanceof AdView);
        assertEquals(0, container.getLayoutParams().height);
    }
}
