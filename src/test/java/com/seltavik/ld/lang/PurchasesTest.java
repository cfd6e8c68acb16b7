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
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;
import com.seltavik.ld.lang.activity.HomeLoginActivity;
import com.seltavik.ld.lang.activity.SingleLanguageBePro;
import com.seltavik.ld.lang.activity.SplashActivity;
import com.seltavik.ld.lang.activity.SwitchLingo;
import com.seltavik.ld.lang.french.R;
import com.seltavik.ld.lang.subscription.ui.NewSubscriptionsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.billing.BenefitStore;
import app.model.LanguageItem;
import app.util.AppUtils;
import app.util.DatabaseHelper;

/** J12: the Be Pro page, restore of a bought product, the single-language page, and a subscription's expiry. */
@RunWith(RobolectricTestRunner.class)
public class PurchasesTest {
    @After
    public void reset() {
        j3.BillingClient.clearTestPurchases();
    }

    @Test
    public void unpaidPageShowsTheBuyCardAndRestoreUnlocksATestPurchase() throws Exception {
        Activity home = StartAppTest.startToHome();
        SharedPreferences prefs = home.getSharedPreferences(LanguagesTest.PREFS, Context.MODE_PRIVATE);
        NewSubscriptionsActivity page = Robolectric.buildActivity(NewSubscriptionsActivity.class).setup().get();
        LanguagesTest.idle();
        assertEquals(page.viewModel.labels.get("lblSubsSingleMsg"), page.binding.messageText.getText().toString());
        assertFalse(prefs.getBoolean("isPremium", false));
        assertFalse(prefs.getBoolean("ads_free_purchased", false));

        // A purchase made on Play (set by the test) is found by the restore button.
        j3.BillingClient.addTestPurchase("inapp", new Purchase("{\"productId\":\"com.seltavik.ld.lang.ads\","
                + "\"orderId\":\"GPA.1\",\"purchaseTime\":1,\"purchaseToken\":\"t1\"}"));
        page = Robolectric.buildActivity(NewSubscriptionsActivity.class).setup().get();
        LanguagesTest.idle();
        page.binding.restoreText.performClick();
        LanguagesTest.idle();
        Dialog restore = ShadowDialog.getLatestDialog();
        restore.findViewById(R.id.restore_btn).performClick();
        LanguagesTest.idle();

        assertTrue(prefs.getBoolean("ads_free_purchased", false));
        assertTrue(prefs.getBoolean("to_check_remove_ads_inapp", false));
        assertEquals(SplashActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aGuestWhoTapsAProductIsSentToSignInFirst() {
        Activity home = StartAppTest.startToHome();
        NewSubscriptionsActivity page = Robolectric.buildActivity(NewSubscriptionsActivity.class).setup().get();
        LanguagesTest.idle();
        RecyclerView products = page.binding.packagesRecycler;
        products.measure(0, 0);
        products.layout(0, 0, 1000, 4000);
        products.findViewHolderForAdapterPosition(0).itemView.performClick();
        LanguagesTest.idle();
        assertEquals(HomeLoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.getSharedPreferences(LanguagesTest.PREFS, Context.MODE_PRIVATE).getBoolean("login_from_subscription_page", false));
    }

    @Test
    public void anExpiredSubscriptionLocksItsBenefitsAndALiveOneKeepsThem() {
        Activity home = StartAppTest.startToHome();
        SharedPreferences prefs = home.getSharedPreferences(LanguagesTest.PREFS, Context.MODE_PRIVATE);

        subscribe(prefs, System.currentTimeMillis() + 10L * 86400000L);
        assertFalse(prefs.getBoolean("subs_for_global_package", false));
        AppUtils.checkSubIsExpireOrNot(home);
        assertTrue(prefs.getBoolean("subs_for_global_package", false));
        assertTrue(prefs.getBoolean("isPremium", false));

        AppUtils.database.delete("subscription_detail", null, null);
        subscribe(prefs, System.currentTimeMillis() - 60000L);
        AppUtils.checkSubIsExpireOrNot(home);
        assertFalse(prefs.getBoolean("subs_for_global_package", true));
        assertFalse(prefs.getBoolean("isPremium", true));

        // The target languages the subscription opened are locked again.
        SwitchLingo lingo = Robolectric.buildActivity(SwitchLingo.class).setup().get();
        LanguagesTest.idle();
        for (Object language : lingo.targetLanguages) {
            LanguageItem item = (LanguageItem) language;
            if (item.id != prefs.getInt("target_language_id", 0) && item.id != prefs.getInt("base_language_id", 0)) {
                assertFalse(item.name, item.isUnlocked);
            }
        }
    }

    @Test
    public void singleLanguageRestoreUnlocksOnlyABoughtLanguage() throws Exception {
        Activity home = StartAppTest.startToHome();
        SharedPreferences prefs = home.getSharedPreferences(LanguagesTest.PREFS, Context.MODE_PRIVATE);
        prefs.edit().putInt("target_language_id", DatabaseHelper.getLanguageId("spanish")).commit();
        BenefitStore unlocked = new BenefitStore(home, 0);

        SingleLanguageBePro page = Robolectric.buildActivity(SingleLanguageBePro.class).setup().get();
        LanguagesTest.idle();
        page.restoreButton.performClick();
        LanguagesTest.idle();
        unlocked.load(home);
        assertFalse(unlocked.isPurchased("spanish"));
        assertNull(shadowOf(page).getNextStartedActivity());

        j3.BillingClient.addTestPurchase("inapp", new Purchase("{\"productId\":"
                + "\"com.seltavik.ld.lang.convert_target_language_spanish\",\"orderId\":\"GPA.3\",\"purchaseTime\":1,\"purchaseToken\":\"t3\"}"));
        page.restoreButton.performClick();
        LanguagesTest.idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        LanguagesTest.idle();
        unlocked.load(home);
        assertTrue(unlocked.isPurchased("spanish"));
        assertTrue(prefs.getBoolean("isTargetPurchased", false));
        assertEquals(SplashActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    /** What a bought one-month subscription leaves: its row and the count of opened languages. */
    private static void subscribe(SharedPreferences prefs, long expireTime) {
        ContentValues row = new ContentValues();
        row.put("order_id", "GPA.2");
        row.put("purchase_token", "t2");
        row.put("product_id", "com.seltavik.ld.lang.subscription_onemonth");
        row.put("purchase_time", expireTime - 30L * 86400000L);
        row.put("expire_time", expireTime);
        row.put("plan_name", "com.seltavik.ld.lang.subscription_onemonth");
        assertNotNull(AppUtils.database);
        AppUtils.database.insert("subscription_detail", null, row);
        prefs.edit().putInt("subs_for_target_lang_purchased_count", 4).commit();
    }
}
