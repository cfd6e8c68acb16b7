/*
 * Opens the settings page from home's navigation drawer and checks its rows, switches and the
 * actions they start, along with the theme sheet. The static helpers drawer, openSettings, prefs
 * and idle are shared with PurchasesTest and WordOfTheDayTest. Every screen is reached by invoking
 * a drawer menu item and then building the activity from the intent Robolectric recorded. Night
 * mode and the EEA consent flag are process-wide, so they are set back after each test.
 */
package com.seltavik.ld.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.DialogFragment;

import com.google.ads.consent.ConsentInformation;
import com.google.android.material.navigation.NavigationView;
import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.DownloadPackageService;
import com.seltavik.ld.lang.activity.PrivacyPolicyActivity;
import com.seltavik.ld.lang.activity.SettingsActivity;
import com.seltavik.ld.lang.french.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** J9: the settings page from the drawer, its switches, an info page and the theme sheet. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * AppCompatDelegate's default night mode is static and outlives the test, so it is reset to
     * follow-system, and the EEA flag is turned off again for the next test.
     */
    @After
    public void resetNightMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        ConsentInformation.setRequestLocationInEea(false);
    }

    /** In the EEA (where the consent row shows) every row has its text. */
    @Test
    public void settingsStoresGameSoundOpensInfoPagesAndTheThemeSheetSetsDark() {
        Activity home = StartAppTest.startToHome();
        // Set before settings opens, so the page already finds the user in the EEA when it builds
        // its rows and shows the consent row.
        ConsentInformation.setRequestLocationInEea(true);
        SettingsActivity settings = openSettings(home);
        assertEquals(ActionBarHomeActivity.getLabels().get("lblSettingPrivacyPolicy"),
                settings.privacyText.getText().toString());
        for (TextView row : new TextView[]{settings.termsText, settings.helpText, settings.eeaConsentText}) {
            assertEquals(View.VISIBLE, row.getVisibility());
            assertFalse(row.getText().toString().trim().isEmpty());
        }

        // Game sound starts on; one click turns it off, and the read below uses true as its
        // default, so it passes only if false was actually stored.
        assertTrue(settings.gameSoundSwitch.isChecked());
        settings.gameSoundSwitch.performClick();
        assertFalse(prefs().getBoolean("sp_set_game_sound", true));

        settings.privacyText.performClick();
        Intent privacy = shadowOf(settings).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), privacy.getComponent().getClassName());
        // Building the privacy page from the recorded intent checks that it starts with the extras
        // settings gave it.
        Robolectric.buildActivity(PrivacyPolicyActivity.class, privacy).setup();

        themeSheet(home).findViewById(R.id.theme_dark).performClick();
        // Read before idling: the screens it recreates (of earlier tests too) apply their own themes.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(prefs().getBoolean("is_dark_mode_enabled", false));
        idle();
    }

    /**
     * With the notification permission already granted, turning the word-of-the-day switch on
     * keeps it on and shows the category/time row.
     */
    @Test
    public void turningTheReminderOnWithThePermissionGrantedKeepsItOn() {
        Activity home = StartAppTest.startToHome();
        // The reminder is stored off before settings opens, so the switch starts unchecked and the
        // click turns it on.
        prefs().edit().putBoolean("sp_show_wod_notification", false).commit();
        // With the permission already granted, turning the switch on raises no prompt, and the
        // switch stays checked without any permission answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        SettingsActivity settings = openSettings(home);
        assertFalse(settings.notificationSwitch.isChecked());

        settings.notificationSwitch.performClick();
        idle();
        assertTrue(settings.notificationSwitch.isChecked());
        assertEquals(View.VISIBLE, settings.categoryTimeLayout.getVisibility());
        assertTrue(prefs().getBoolean("sp_show_wod_notification", false));
    }

    /** Download images: asks first, then starts the image package; once downloaded, asks again before a fresh download. */
    @Test
    public void downloadImagesAsksThenStartsTheImagePackage() {
        Activity home = StartAppTest.startToHome();
        SettingsActivity settings = openSettings(home);

        // The first download asks before starting; confirming starts DownloadPackageService with
        // isImage true and stores image_dialog_counter.
        settings.imagesDownloadText.performClick();
        confirmLatestDialog();
        Intent download = shadowOf(settings).getNextStartedService();
        assertEquals(DownloadPackageService.class.getName(), download.getComponent().getClassName());
        assertTrue(download.getBooleanExtra("isImage", false));
        assertTrue(prefs().getBoolean("image_dialog_counter", false));

        // Marking the images as downloaded makes the next click ask again; confirming resets
        // complete to false and starts a new image download.
        prefs().edit().putBoolean("complete", true).commit();
        settings.imagesDownloadText.performClick();
        confirmLatestDialog();
        assertFalse(prefs().getBoolean("complete", true));
        assertTrue(shadowOf(settings).getNextStartedService().getBooleanExtra("isImage", false));
    }

    /**
     * Idles before looking up the dialog so that it has been shown, then presses its positive
     * button and idles again so the work that button posts runs.
     */
    private static void confirmLatestDialog() {
        idle();
        ((android.app.AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static Dialog themeSheet(Activity home) {
        // The theme item shows a DialogFragment tagged "bottom sheet", and the sheet's views are
        // found in that fragment's dialog.
        drawer(home, R.id.theme);
        return ((DialogFragment) ((AppCompatActivity) home).getSupportFragmentManager()
                .findFragmentByTag("bottom sheet")).getDialog();
    }

    static SettingsActivity openSettings(Activity home) {
        drawer(home, R.id.setting);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, next).setup().get();
        idle();
        return settings;
    }

    /**
     * performIdentifierAction runs the menu item's action as a tap would, without the drawer being
     * opened; idling then lets the started screen or sheet appear.
     */
    static void drawer(Activity home, int itemId) {
        NavigationView navigation = home.findViewById(R.id.nav_view);
        navigation.getMenu().performIdentifierAction(itemId, 0);
        idle();
    }

    static SharedPreferences prefs() {
        // The same preference file that StartAppTest reads, opened from the application context so
        // that no activity is needed.
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0);
    }

    static void idle() {
        // Runs only the main-looper tasks that are already due; delayed tasks need idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
