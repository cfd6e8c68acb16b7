/*
 * Drives the purchase screens through Robolectric and checks them by their stored preference flags
 * and the activity each one starts next. Each test begins at home, reached either as a guest
 * through StartAppTest.startToHome or with a new account through signedInHome. It then opens the
 * Be Pro page from the drawer with openBePro. Purchases are added with addTestPurchase before the
 * page that should find them is opened or reopened, so the order of adding and opening matters.
 * Flags are read from the preference file named by LanguagesTest.PREFS.
 */
package com.seltavik.ld.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;
import com.google.firebase.auth.FirebaseAuth;
import com.seltavik.ld.lang.activity.HomePhoneActivity;
import com.seltavik.ld.lang.activity.HomeLoginActivity;
import com.seltavik.ld.lang.activity.SingleLanguageBePro;
import com.seltavik.ld.lang.activity.SplashActivity;
import com.seltavik.ld.lang.french.R;
import com.seltavik.ld.lang.subscription.ui.NewSubscriptionsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.billing.BenefitStore;
import app.util.DatabaseHelper;

/** J12: the Be Pro page (buy card, restore, buying signed in), a subscription and its expiry, the single-language page. */
@RunWith(RobolectricTestRunner.class)
public class PurchasesTest {
    /**
     * The added test purchases are static, so they are cleared after every test; a purchase left
     * behind would be found by the next test's Be Pro page.
     */
    @After
    public void reset() {
        j3.BillingClient.clearTestPurchases();
        FirebaseAuth.getInstance().i();
    }

    @Test
    public void unpaidPageShowsTheBuyCardAndRestoreUnlocksATestPurchase() throws Exception {
        Activity home = StartAppTest.startToHome();
        SharedPreferences prefs = home.getSharedPreferences(LanguagesTest.PREFS, Context.MODE_PRIVATE);
        NewSubscriptionsActivity page = openBePro(home);
        // A guest who has bought nothing gets the buy card: the message is the lblSubsSingleMsg
        // label and the active-subscription layout is hidden.
        assertEquals(page.viewModel.labels.get("lblSubsSingleMsg"), page.binding.messageText.getText().toString());
        assertEquals(View.GONE, page.binding.activeLayout.getVisibility());
        // Both flags use false as the default, so these checks pass whether the key is missing or
        // stored false.
        assertFalse(prefs.getBoolean("isPremium", false));
        assertFalse(prefs.getBoolean("ads_free_purchased", false));

        // A purchase made on Play (set by the test) is found by the restore button.
        j3.BillingClient.addTestPurchase("inapp", new Purchase("{\"productId\":\"com.seltavik.ld.lang.ads\","
                + "\"orderId\":\"GPA.1\",\"purchaseTime\":1,\"purchaseToken\":\"t1\"}"));
        // The page is opened again after the purchase is added, and restore runs on this new
        // instance rather than on the one opened with no purchase.
        page = openBePro(home);
        restore(page);

        // A restored remove-ads purchase sets both flags and sends the app back through
        // SplashActivity.
        assertTrue(prefs.getBoolean("ads_free_purchased", false));
        assertTrue(prefs.getBoolean("to_check_remove_ads_inapp", false));
        assertEquals(SplashActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aGuestWhoTapsAProductIsSentToSignInFirst() {
        Activity home = StartAppTest.startToHome();
        NewSubscriptionsActivity page = openBePro(home);
        // product lays the list out first so that the holder for position 0 exists to be tapped.
        product(page, 0).performClick();
        LanguagesTest.idle();
        // Without an account the tap leads to the login page instead of the store, and
        // login_from_subscription_page is stored true.
        assertEquals(HomeLoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.getSharedPreferences(LanguagesTest.PREFS, Context.MODE_PRIVATE).getBoolean("login_from_subscription_page", false));
    }

    /** Signed in, a product and the subscription open the store's purchase flow; cancelled there, nothing is bought. */
    @Test
    public void buyingSignedInOpensTheFlowAndEndsUnpaid() throws Exception {
        // A new account is created first, so a product tap reaches the purchase flow instead of
        // the login page.
        Activity home = signedInHome("buyer@example.com");
        SharedPreferences prefs = home.getSharedPreferences(LanguagesTest.PREFS, Context.MODE_PRIVATE);
        NewSubscriptionsActivity page = openBePro(home);
        product(page, 0).performClick();
        LanguagesTest.idle();
        // The page marks a product purchase as gone to the store once the flow is launched.
        assertFalse(prefs.getBoolean("go_for_purchase", true));

        // Nothing is bought in the flow the subscription button opens, so billing is no longer
        // marked in progress, the page stays open, and none of the premium flags is set.
        page.binding.buyButton.performClick();
        LanguagesTest.idle();
        assertFalse(page.viewModel.isBillingInProgress);
        assertFalse(page.isFinishing());
        assertFalse(prefs.getBoolean("isPremium", false));
        assertFalse(prefs.getBoolean("to_check_remove_ads_inapp", false));
        assertFalse(prefs.getBoolean("subs_for_global_package", false));
        assertEquals(View.GONE, page.binding.activeLayout.getVisibility());
    }

    /** A subscription Play reports opens every language once the Be Pro page sees it; after its end the page locks them again. */
    @Test
    public void aRestoredSubscriptionUnlocksAndItsExpiryLocksAgain() throws Exception {
        Activity home = signedInHome("subscriber@example.com");
        SharedPreferences prefs = home.getSharedPreferences(LanguagesTest.PREFS, Context.MODE_PRIVATE);
        // The purchase time is set 30 days (30 × 86 400 000 = 2 592 000 000 ms) before expiry,
        // which puts the end of a one-month subscription about 20 seconds after this line.
        long expiry = System.currentTimeMillis() + 20000L;
        j3.BillingClient.addTestPurchase("subs", new Purchase("{\"productId\":\"com.seltavik.ld.lang.subscription_onemonth\","
                + "\"orderId\":\"GPA.2\",\"purchaseTime\":" + (expiry - 30L * 86400000L) + ",\"purchaseToken\":\"t2\"}"));
        NewSubscriptionsActivity page = openBePro(home);
        // Opening the page is enough, with no tap: the reported subscription sets
        // subs_for_global_package and isPremium and restarts through SplashActivity.
        assertEquals(SplashActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(prefs.getBoolean("subs_for_global_package", false));
        assertTrue(prefs.getBoolean("isPremium", false));
        // A fresh start that runs home's delayed check shows Spanish unlocked in the target
        // picker, and the global flag is still set afterwards.
        home = startAndCheck();
        assertTrue(LanguagesTest.language(LanguagesTest.openTargetPicker(home), "spanish").isUnlocked);
        assertTrue(prefs.getBoolean("subs_for_global_package", false));

        // Past its end the store no longer reports it: the Be Pro page shows the buy card and locks the languages again.
        Thread.sleep(Math.max(0L, expiry - System.currentTimeMillis() + 500L));
        // With the purchases cleared, the store reports nothing, as it would once the subscription
        // has ended.
        j3.BillingClient.clearTestPurchases();
        page = openBePro(home);
        assertEquals(page.viewModel.labels.get("lblSubsSingleMsg"), page.binding.messageText.getText().toString());
        // These reads use true as the default, so they pass only if the page actually wrote false,
        // not merely because a key is missing.
        assertFalse(prefs.getBoolean("subs_for_global_package", true));
        assertFalse(prefs.getBoolean("isPremium", true));
        assertFalse(LanguagesTest.language(LanguagesTest.openTargetPicker(home), "spanish").isUnlocked);
    }

    @Test
    public void singleLanguageRestoreUnlocksOnlyABoughtLanguage() throws Exception {
        Activity home = StartAppTest.startToHome();
        SharedPreferences prefs = home.getSharedPreferences(LanguagesTest.PREFS, Context.MODE_PRIVATE);
        // Makes Spanish the target language, the same language whose purchase is added and checked
        // further down.
        prefs.edit().putInt("target_language_id", DatabaseHelper.getLanguageId("spanish")).commit();
        // The store is created before the page runs, and load re-reads it after each restore, so
        // isPurchased reflects what restore wrote.
        BenefitStore unlocked = new BenefitStore(home, 0);

        SingleLanguageBePro page = Robolectric.buildActivity(SingleLanguageBePro.class).setup().get();
        LanguagesTest.idle();
        // The first restore runs with no purchase: nothing is unlocked and no activity is started.
        page.restoreButton.performClick();
        LanguagesTest.idle();
        unlocked.load(home);
        assertFalse(unlocked.isPurchased("spanish"));
        assertNull(shadowOf(page).getNextStartedActivity());

        // An in-app product whose id ends in the Spanish language name, the only language that
        // should unlock.
        j3.BillingClient.addTestPurchase("inapp", new Purchase("{\"productId\":"
                + "\"com.seltavik.ld.lang.convert_target_language_spanish\",\"orderId\":\"GPA.3\",\"purchaseTime\":1,\"purchaseToken\":\"t3\"}"));
        page.restoreButton.performClick();
        LanguagesTest.idle();
        // This time restore shows an alert, and its positive button is what commits the unlock and
        // the restart through SplashActivity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        LanguagesTest.idle();
        unlocked.load(home);
        assertTrue(unlocked.isPurchased("spanish"));
        assertTrue(prefs.getBoolean("isTargetPurchased", false));
        assertEquals(SplashActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opens the Be Pro page from the drawer and waits for the store's answers. */
    static NewSubscriptionsActivity openBePro(Activity home) {
        // Robolectric only records the intent the drawer item starts, so the page is built from
        // that recorded intent to keep its extras.
        SettingsTest.drawer(home, R.id.bepro);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(NewSubscriptionsActivity.class.getName(), next.getComponent().getClassName());
        NewSubscriptionsActivity page = Robolectric.buildActivity(NewSubscriptionsActivity.class, next).setup().get();
        LanguagesTest.idle();
        return page;
    }

    private static View product(NewSubscriptionsActivity page, int position) {
        RecyclerView products = page.binding.packagesRecycler;
        // Without a measure and layout pass the RecyclerView binds no holders, and
        // findViewHolderForAdapterPosition would return null; the 1000×4000 bounds are large
        // enough for the first rows.
        products.measure(0, 0);
        products.layout(0, 0, 1000, 4000);
        return products.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void restore(NewSubscriptionsActivity page) {
        // The restore text opens a dialog, and the restore itself runs from that dialog's
        // restore_btn, which is why the looper is idled between the two clicks.
        page.binding.restoreText.performClick();
        LanguagesTest.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.restore_btn).performClick();
        LanguagesTest.idle();
    }

    /** Starts the app to home and lets home's delayed subscription check run. */
    private static Activity startAndCheck() {
        Activity home = StartAppTest.startToHome();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return home;
    }

    /** Creates an account on the login page and goes on to home, signed in. */
    private static Activity signedInHome(String email) throws Exception {
        // The account is created from the guest login page, and the migration job is run until the
        // login page finishes.
        HomeLoginActivity login = AccountTest.openLogin();
        login.binding.llCreateAccount.performClick();
        AccountTest.submit(email, "Buyer", "secret1");
        AccountTest.runMigrationJob(() -> login.isFinishing());
        Intent next = shadowOf(login).getNextStartedActivity();
        // HomePhoneActivity is built from the login page's next intent, so any extras it carries
        // reach home.
        Activity home = Robolectric.buildActivity(HomePhoneActivity.class, next).setup().get();
        LanguagesTest.idle();
        return home;
    }
}
