/*
 * Drives sign-up, sign-in, password reset, skip and sign-out end to end under Robolectric. Each
 * flow starts either from the launcher activity or from the home screen that StartAppTest reaches.
 * Results are read from the FirebaseAuth instance, the app's shared preferences, the local
 * database, Firestore and the next activity each screen started. The static helpers are shared
 * with other tests: openLogin walks from the launch intent to HomeLoginActivity, submit fills the
 * newest dialog and presses its submit button, and runMigrationJob runs the guest-data migration
 * service by hand. openLogin, submit and confirmSignOut idle the main looper, so posted work and
 * dialogs are in place before anything is asserted.
 */
package com.seltavik.ld.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.seltavik.ld.lang.activity.ActionBarWithNavigationActivity;
import com.seltavik.ld.lang.activity.HomeLoginActivity;
import com.seltavik.ld.lang.activity.HomePhoneActivity;
import com.seltavik.ld.lang.activity.WordsActivity;
import com.seltavik.ld.lang.french.R;
import com.seltavik.ld.lang.service.MigrateAnonymousUserDataToPrimary;

import app.util.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** J2: accounts on the login page and in the home drawer, through the app's own listeners. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    @After
    public void signOut() {
        FirebaseAuth.getInstance().i();
    }

    @Test
    public void createAccountOnLoginPageGoesHomeSignedIn() throws Exception {
        HomeLoginActivity login = openLogin();
        login.binding.llCreateAccount.performClick();
        Dialog dialog = submit("ann@example.com", "Ann", "secret1");
        // The migration job is run here by hand, then polled until the login screen is finishing;
        // the e-mail, dialog and preference checks follow only after that.
        runMigrationJob(() -> login.isFinishing());
        assertEquals("ann@example.com", AppUtils.getUserEmail());
        assertFalse(dialog.isShowing());
        assertTrue(prefs().getBoolean("IS_FIREBASE_LOGIN", false));
        // getNextStartedActivity gives the newest intent the login screen started, which must name
        // HomePhoneActivity.
        assertEquals(HomePhoneActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /** The sign-up form's own rules: a valid e-mail, a name, a 6-24 character password. */
    @Test
    public void signUpRejectsBadInputWithoutCreatingAnAccount() {
        HomeLoginActivity login = openLogin();
        login.binding.llCreateAccount.performClick();
        // All three submits act on the same dialog, whose fields keep earlier text, so each call
        // makes one field bad and puts the previous bad one right.
        Dialog dialog = submit("not-an-email", "Dan", "secret1");
        assertNotNull(field(dialog, R.id.et_account_email).getError());
        submit("dan@example.com", "", "secret1");
        assertNotNull(field(dialog, R.id.et_account_name).getError());
        // "abc 12" is six characters long, inside the 6-24 range, so the error it must raise comes
        // from the space rather than the length.
        submit("dan@example.com", "Dan", "abc 12");
        assertNotNull(field(dialog, R.id.et_account_password).getError());
        assertNull(FirebaseAuth.getInstance().f);
        // The dialog stays open after every rejection, so the form can be corrected in place.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void signInRefusesWrongPasswordAndUnknownEmailThenSucceeds() {
        FirebaseAuth.getInstance().h("eve@example.com", "secret1");
        FirebaseAuth.getInstance().i();
        HomeLoginActivity login = openLogin();
        login.binding.llLoginNow.performClick();
        // Null for the name leaves that field untouched, which lets the same helper drive the
        // sign-in form.
        Dialog dialog = submit("eve@example.com", null, "wrong12");
        // Both the wrong-password and the unknown-address messages are set on the password field,
        // and their exact texts are compared.
        assertEquals("The password is invalid.", String.valueOf(field(dialog, R.id.et_account_password).getError()));
        submit("nobody@example.com", null, "secret1");
        assertEquals("There is no user record corresponding to this identifier.",
                String.valueOf(field(dialog, R.id.et_account_password).getError()));
        assertNull(FirebaseAuth.getInstance().f);
        assertTrue(dialog.isShowing());
        // The third attempt reuses the open dialog, so a failed sign-in must leave the form usable
        // for another try.
        submit("eve@example.com", null, "secret1");
        assertEquals("eve@example.com", AppUtils.getUserEmail());
        // After a successful sign-in, the stored contribute id must equal the signed-in user's id.
        assertEquals(AppUtils.getUserId(), prefs().getString("user_id_for_contribute", null));
        assertTrue(login.isFinishing());
        assertEquals(HomePhoneActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void passwordResetAnswersUnknownAndKnownEmail() {
        FirebaseAuth.getInstance().h("fay@example.com", "secret1");
        FirebaseAuth.getInstance().i();
        HomeLoginActivity login = openLogin();
        login.binding.llLoginNow.performClick();
        // Idling lets the sign-in dialog show, so getLatestDialog returns it and not an earlier
        // dialog.
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_account_forgot).performClick();
        // Only the e-mail is filled for the reset; an address with no account must set an error on
        // the e-mail field and keep the dialog open.
        submit("nobody@example.com", null, null);
        assertNotNull(field(dialog, R.id.et_account_email).getError());
        assertTrue(dialog.isShowing());
        submit("fay@example.com", null, null);
        // A known address produces a toast naming it and closes the dialog.
        assertEquals("Password reset email sent to fay@example.com", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        assertNull(FirebaseAuth.getInstance().f);
    }

    /** Back skips the login: while its run loads, the Skip link stands for the options; Skip, Later goes home. */
    @Test
    public void skipThenLaterGoesHomeWithoutAnAccount() {
        HomeLoginActivity login = openLogin();
        assertEquals(View.INVISIBLE, login.binding.llSkip.getVisibility());
        login.onBackPressed();
        // idle() runs only tasks already due; advancing the clock by 130 ms also runs what the
        // back press posted with a delay up to that length.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(130));
        assertEquals(View.VISIBLE, login.binding.skipLayout.getVisibility());
        assertEquals(View.VISIBLE, login.binding.llSkip.getVisibility());
        assertEquals(View.INVISIBLE, login.binding.loginOptionsLayout.getVisibility());
        login.binding.llSkip.performClick();
        // Idling lets the skip dialog show before getLatestDialog is called.
        idle();
        Dialog skip = ShadowDialog.getLatestDialog();
        skip.findViewById(R.id.login_later_ll).performClick();
        idle();
        assertFalse(skip.isShowing());
        assertNull(FirebaseAuth.getInstance().f);
        assertEquals(HomePhoneActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /** A guest with two favourites creates an account from the drawer; the account holds them and the header shows it. */
    @Test
    public void guestLinksAccountFromDrawer() throws Exception {
        StartAppTest.startToHome();
        assertTrue(FirebaseAuth.getInstance().f.j());
        WordsActivity words = WordsScreenTest.openFromHome();
        // The rewarded ad fills only while the first row's audio is tapped, and its dialog is
        // answered with the negative button; fill is off again before the ratings.
        RewardedAd.setTestFill(true);
        WordsScreenTest.row(words, 0).audioButton.performClick();
        idle();
        WordsScreenTest.clickDialog(DialogInterface.BUTTON_NEGATIVE);
        RewardedAd.setTestFill(false);
        // Rating the first two rows gives the guest the two favourites counted at the end.
        WordsScreenTest.row(words, 0).ratingButton.performClick();
        WordsScreenTest.row(words, 1).ratingButton.performClick();
        idle();
        HomePhoneActivity home = Robolectric.buildActivity(HomePhoneActivity.class).setup().get();
        // For a guest, the logout item opens an alert whose positive button leads to the account
        // form filled below.
        home.navigationView.getMenu().performIdentifierAction(R.id.logout, 0);
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Dialog dialog = submit("cat@example.com", "Cat", "secret1");
        assertFalse(dialog.isShowing());
        // Done once the home screen no longer marks the user as a guest.
        runMigrationJob(() -> !home.isGuestUser);
        assertEquals("cat@example.com", ActionBarWithNavigationActivity.signInText.getText().toString());
        assertTrue(prefs().getBoolean("migrate_in_main", false));
        assertFalse(FirebaseAuth.getInstance().f.j());
        // Exactly two results must come back for this user's "edubank" under "user_detail", one
        // for each rated row.
        assertEquals(2, FirebaseFirestore.d().b("user_detail").d(AppUtils.getUserId()).a("edubank").a().getResult().size());
    }

    /** The drawer's sign-in form with a valid e-mail and no password points at the password, not the e-mail. */
    @Test
    public void drawerSignInWithoutPasswordFlagsThePassword() {
        HomePhoneActivity home = (HomePhoneActivity) StartAppTest.startToHome();
        // The header's sign-in text opens the same account form used on the login page.
        home.navigationView.getHeaderView(0).findViewById(R.id.nav_sign_in_text).performClick();
        Dialog dialog = submit("gus@example.com", null, null);
        // The error must fall on the missing password, leaving the valid e-mail without one.
        assertNotNull(field(dialog, R.id.et_account_password).getError());
        assertNull(field(dialog, R.id.et_account_email).getError());
        assertTrue(dialog.isShowing());
        assertTrue(FirebaseAuth.getInstance().f.j());
    }

    /** Sign-out from the drawer resets the user's state and goes back to the login page. */
    @Test
    public void logoutResetsStateAndReturnsToLogin() throws Exception {
        HomePhoneActivity home = (HomePhoneActivity) StartAppTest.startToHome();
        // A premium flag and a bought "removeads" row give the sign-out something to clear.
        prefs().edit().putBoolean("isPremium", true).apply();
        ContentValues bought = new ContentValues();
        bought.put("product_id", "removeads");
        AppUtils.database.insert("inapp_detail", null, bought);
        confirmSignOut(home);
        // Advances the clock one second so the sign-out's delayed main-thread work runs.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // The purchase table may still be emptying after the looper is idle, so this waits up to
        // 50 rounds of 100 ms, about 5 s, and stops as soon as the table is empty.
        for (int i = 0; i < 50 && DatabaseUtils.queryNumEntries(AppUtils.database, "inapp_detail") > 0; i++) {
            Thread.sleep(100);
        }
        assertEquals(0, DatabaseUtils.queryNumEntries(AppUtils.database, "inapp_detail"));
        assertNull(FirebaseAuth.getInstance().f);
        assertFalse(prefs().getBoolean("IS_FIREBASE_LOGIN", true));
        assertFalse(prefs().getBoolean("isPremium", true));
        assertFalse(prefs().getBoolean("to_check_language_selected", true));
        // After sign-out, the contribute id must read the fixed value "abcd".
        assertEquals("abcd", prefs().getString("user_id_for_contribute", null));
        assertTrue(home.isFinishing());
        assertEquals(HomeLoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** Without a connection at the moment of sign-out the user stays signed in and is told why. */
    @Test
    public void logoutOfflineKeepsTheUser() {
        HomePhoneActivity home = (HomePhoneActivity) StartAppTest.startToHome();
        ConnectivityManager cm = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the current network info so it can be restored afterwards.
        NetworkInfo online = cm.getActiveNetworkInfo();
        home.navigationView.getMenu().performIdentifierAction(R.id.logout, 0);
        idle();
        // The negative button in the guest dialog opens the sign-out confirmation, as in
        // confirmSignOut; the network is removed only after that, just before the confirming
        // click.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        shadowOf(cm).setActiveNetworkInfo(null);
        try {
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
        } finally {
            shadowOf(cm).setActiveNetworkInfo(online);
        }
        assertTrue(FirebaseAuth.getInstance().f != null);
        assertTrue(prefs().getBoolean("IS_FIREBASE_LOGIN", false));
        // The toast must carry the app's internet-error label.
        assertEquals(ActionBarWithNavigationActivity.labels.get("msgInternetErrorAlert"), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
    }

    /** The drawer's log-out for a guest: the guest dialog's sign-out, then the confirmation. */
    static void confirmSignOut(HomePhoneActivity home) {
        home.navigationView.getMenu().performIdentifierAction(R.id.logout, 0);
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling between the two clicks lets the confirmation alert appear, so
        // getLatestAlertDialog returns it and not the guest dialog.
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Launches the app and follows it to the login page. */
    static HomeLoginActivity openLogin() {
        Context context = RuntimeEnvironment.getApplication();
        // PicassoProvider is the provider Picasso takes its context from; setting it up first
        // makes that context available to the screens opened below.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launch intent's component names the launcher activity, which classOf loads by name;
        // setup() takes it through its lifecycle up to visible.
        Activity splash = Robolectric.buildActivity(classOf(intent), intent).setup().get();
        idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The login screen is built from the exact intent the launcher started, so any extras that
        // intent carries reach it.
        HomeLoginActivity login = Robolectric.buildActivity(HomeLoginActivity.class, next).setup().get();
        idle();
        return login;
    }

    /** Fills the open account dialog (null leaves a field as it is) and presses its submit button. */
    static Dialog submit(String email, String name, String password) {
        // Idling first lets a dialog opened by the previous click become the latest one.
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (email != null) {
            field(dialog, R.id.et_account_email).setText(email);
        }
        if (name != null) {
            field(dialog, R.id.et_account_name).setText(name);
        }
        if (password != null) {
            field(dialog, R.id.et_account_password).setText(password);
        }
        dialog.findViewById(R.id.btn_account_submit).performClick();
        // Idling after the click runs whatever the click posted, so errors, toasts and dismissals
        // are visible to the caller.
        idle();
        return dialog;
    }

    /**
     * The generic findViewById infers EditText here; an unknown id gives null, and a view of
     * another type gives a ClassCastException at the call site.
     */
    static EditText field(Dialog dialog, int id) {
        return dialog.findViewById(id);
    }

    /** Runs the queued guest-data migration job as the system would, until done holds. */
    static void runMigrationJob(BooleanSupplier done) throws InterruptedException {
        // The service's work method is called directly with an empty intent, instead of waiting
        // for the system's job scheduler.
        Robolectric.setupService(MigrateAnonymousUserDataToPrimary.class).onHandleWork(new Intent());
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            // Each round sleeps and then idles the main looper, so callbacks posted from other
            // threads get run.
            idle();
        }
        // Fails the test if the condition never held within the 50 rounds, about 5 s.
        assertTrue(done.getAsBoolean());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // The cast is unchecked; a class that is not an Activity would only fail later, when
            // Robolectric builds it.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // Wrapped so callers need not declare ClassNotFoundException.
            throw new IllegalStateException(e);
        }
    }

    static SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE, and this is the same preference file that PackageDownloadTask
        // writes.
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0);
    }

    static void idle() {
        // Runs every main-looper task that is already due, without advancing the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
