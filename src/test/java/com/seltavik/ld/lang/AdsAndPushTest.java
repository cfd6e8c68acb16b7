package com.seltavik.ld.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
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
import com.seltavik.ld.lang.activity.HomePhoneActivity;
import com.seltavik.ld.lang.activity.SettingsActivity;
import com.seltavik.ld.lang.activity.WordDialog;
import com.seltavik.ld.lang.activity.WordsActivity;
import com.seltavik.ld.lang.french.R;
import com.seltavik.ld.notificationFcm.FcmRegistrationIntentService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** J17: banners and rewarded videos through the ad stand-in, the consent choice, push token and push word. */
@RunWith(RobolectricTestRunner.class)
public class AdsAndPushTest {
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
        words.rewardedButton.performClick();
        SettingsTest.idle();
        assertEquals(0L, SettingsTest.prefs().getLong("rewarded_video_watch_time", 0));
        RewardedAd.setTestFill(true);
        words.rewardedButton.performClick();
        SettingsTest.idle();
        words.rewardedButton.performClick();
        SettingsTest.idle();
        assertTrue(SettingsTest.prefs().getLong("rewarded_video_watch_time", 0) > 0);

        ConsentInformation.setRequestLocationInEea(true);
        SettingsActivity settings = SettingsTest.openSettings(home);
        assertBannerRequestedAndCollapsed(settings);
        assertEquals(View.VISIBLE, settings.eeaConsentText.getVisibility());
        settings.eeaConsentText.performClick();
        AlertDialog consent = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        consent.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        SettingsTest.idle();
        assertTrue(SettingsTest.prefs().getBoolean("is_ad_non_personalized", false));
        assertTrue(SettingsTest.prefs().getBoolean("IS_CONSENT_ASKED", false));
    }

    @Test
    public void pushTokenIsKeptAndAPushedWordOpensInWordDialog() {
        Activity home = StartAppTest.startToHome();
        FcmRegistrationIntentService registration = Robolectric.buildService(FcmRegistrationIntentService.class).create().get();
        registration.onHandleWork(new Intent());
        SettingsTest.idle();
        assertEquals(FirebaseMessaging.getInstance().getToken().getResult(), registration.token);

        Intent push = new Intent(home, HomePhoneActivity.class).putExtra("fromGcm", true).putExtra("gcm_entity_id", 2);
        Activity pushedHome = Robolectric.buildActivity(HomePhoneActivity.class, push).setup().get();
        SettingsTest.idle();
        Intent dialogIntent = shadowOf(pushedHome).getNextStartedActivity();
        assertEquals(WordDialog.class.getName(), dialogIntent.getComponent().getClassName());
        WordDialog dialog = Robolectric.buildActivity(WordDialog.class, dialogIntent).setup().get();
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
        assertEquals(3, SettingsTest.prefs().getInt("for_word_list_interstitial_counter", 0));
        words.onBackPressed();
        SettingsTest.idle();
        assertTrue(words.isFinishing());
    }

    private static WordsActivity openFirstCategory(Activity home) {
        ListView categories = home.findViewById(R.id.lv_home_categories);
        categories.performItemClick(categories.getAdapter().getView(0, null, categories), 0, 0);
        SettingsTest.idle();
        Intent wordsIntent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(WordsActivity.class, wordsIntent).setup().get();
    }

    private static void assertBannerRequestedAndCollapsed(ActionBarHomeActivity screen) {
        SettingsTest.idle();
        ViewGroup container = (ViewGroup) screen.adContainer;
        assertTrue(container.getChildAt(0) instanceof AdView);
        assertEquals(0, container.getLayoutParams().height);
    }
}
