package com.seltavik.ld.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.ListView;

import app.util.DatabaseHelper;

import com.seltavik.ld.lang.activity.HomeLoginActivity;
import com.seltavik.ld.lang.activity.HomePhoneActivity;
import com.seltavik.ld.lang.activity.TargetSelectionDialog;
import com.seltavik.ld.lang.french.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J1: the launcher goes through the first-run choices to the home screen with the categories. */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {
    @Test
    public void firstRunReachesHomeWithTheCategories() {
        Activity home = startToHome();
        assertTrue(home instanceof HomePhoneActivity);
        ListView categories = home.findViewById(R.id.lv_home_categories);
        assertTrue(categories.getCount() > 0);
        assertEquals(true, home.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0)
                .getBoolean("to_check_language_selected", false));
    }

    /**
     * English as the target (kept from before as the app's own open language, the way the start
     * sets French; no screen of this build offers it, SwitchLingo leaves English out) has the start
     * ask for the variant: ticking British unticks American, OK keeps British English, the next
     * start asks no more.
     */
    @Test
    public void englishTargetAsksForItsVariantOnce() {
        Activity home = startToHome();
        DatabaseHelper.getInstance(home).unlockTargetLanguage(home, DatabaseHelper.getLanguageId("english"));
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = launch(launcher);
        Dialog variant = ShadowDialog.getLatestDialog();
        CheckBox american = variant.findViewById(R.id.cb_american_english);
        CheckBox british = variant.findViewById(R.id.cb_british_english);
        american.performClick();
        british.performClick();
        assertFalse(american.isChecked());
        variant.findViewById(R.id.btn_english_ok).performClick();
        assertEquals("british english", AccountTest.prefs().getString("target_language_name", ""));
        assertEquals(HomePhoneActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        splash = launch(launcher);
        assertSame(variant, ShadowDialog.getLatestDialog());
        assertEquals(HomePhoneActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    /** Launches the manifest's launcher activity and follows the screens it opens. */
    static Activity startToHome() {
        Context context = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        return follow(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /** Launches intent's activity and follows the screens it opens. */
    static Activity follow(Intent intent) {
        Activity activity = launch(intent);
        for (int step = 0; step < 8; step++) {
            choose(activity);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                break;
            }
            activity = launch(next);
        }
        return activity;
    }

    /**
     * The first-run choices a person makes: continue as guest on the login page, the first native
     * language offered on home (and French to learn, where the app asks for it).
     */
    private static void choose(Activity activity) {
        if (activity instanceof HomeLoginActivity) {
            ((HomeLoginActivity) activity).binding.llContinueAsGuest.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (activity instanceof HomePhoneActivity && !activity.getSharedPreferences(
                "com.seltavik.ld.lang.german.myPref", 0).getBoolean("to_check_language_selected", false)) {
            ListView list = HomePhoneActivity.languageListView;
            list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        }
        if (activity instanceof TargetSelectionDialog) {
            TargetSelectionDialog dialog = (TargetSelectionDialog) activity;
            dialog.targetButton.performClick();
            ListView list = (ListView) dialog.languagePopup.getContentView();
            for (int i = 0; i < dialog.targetLanguages.size(); i++) {
                if (dialog.targetLanguages.get(i).name.equalsIgnoreCase("french")) {
                    list.performItemClick(null, i, i);
                }
            }
            dialog.submitButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static Activity launch(Intent intent) {
        System.out.println("== " + intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(classOf(intent), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

}
