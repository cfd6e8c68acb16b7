/*
 * Reacts to values posted to NewSubscriptionsActivity, choosing its behaviour by the kind fixed at
 * construction. Kinds 0 and 1 treat the value as an app.billing.PurchaseUpdate and, when the
 * network is up, hand it to the activity's billingLifecycle to start a purchase flow. Any other
 * kind treats the value as a list of Purchase objects. It maps each purchase's product id to
 * granted benefits and writes them into the view model's preferences, BenefitStore and ArrayStore
 * files, the language database and the subscription_detail table. After each non-null product id
 * it resets shared flags and sends the activity back to splash.
 */
package app.subscription;

import android.content.ContentValues;
import android.util.Log;

import androidx.lifecycle.Observer;

import com.android.billingclient.api.Purchase;
import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.subscription.ui.NewSubscriptionsActivity;

import java.util.List;
import java.util.Locale;

import app.billing.BenefitStore;
import store.CategoryStore;
import app.common.ArrayStore;
import model.SubscriptionDetail;
import app.util.AppUtils;
import app.util.DatabaseHelper;

/**
 * Holds only the two final fields; the view model, preference editor and billingLifecycle it works
 * with all belong to the activity.
 */
public final class BillingEventObserver implements Observer {
    /**
     * Selects the branch in onChanged: 0 for the in-app buy event, 1 for the subscription buy
     * event, and any other value for the after-purchase list, as the log message of each branch
     * shows.
     */
    public final int kind;
    public final NewSubscriptionsActivity activity;

    /**
     * Stores both arguments unchanged; kind is not range-checked, so every value other than 0 and
     * 1 falls into the purchase-list branch.
     */
    public BillingEventObserver(NewSubscriptionsActivity newSubscriptionsActivity, int kind) {
        this.kind = kind;
        this.activity = newSubscriptionsActivity;
    }

    /**
     * result is cast by kind, to PurchaseUpdate for 0 and 1 and to a List of Purchase otherwise,
     * so whatever posts to this observer must match its kind.
     */
    @Override
    public final void onChanged(Object result) {
        int kind = this.kind;
        NewSubscriptionsActivity subsActivity = this.activity;
        switch (kind) {
            case 0:
                app.billing.PurchaseUpdate update = (app.billing.PurchaseUpdate) result;
                int DEFAULT_FLAG = NewSubscriptionsActivity.DEFAULT_FLAG;
                Log.d("NewSubscriptions", "buyEvent call for inAPP purchase.");
                // Network is checked before the null test: when offline, the alert with the
                // msgInternetErrorAlert label is shown even for a null update, and when online
                // with a null update nothing happens.
                if (AppUtils.isNetworkAvailable(subsActivity)) {
                    if (update != null) {
                        subsActivity.billingLifecycle.launchPurchaseFlow(subsActivity, update);
                        // go_for_purchase is set only on this in-app path, only after
                        // launchPurchaseFlow was called, and applied rather than committed; the
                        // kind 1 path leaves it untouched.
                        subsActivity.prefsEditor.putBoolean("go_for_purchase", true).apply();
                    }
                    return;
                }
                AppUtils.showAlert(subsActivity, (String) ActionBarHomeActivity.labels.get("msgInternetErrorAlert"));
                return;
            case 1:
                app.billing.PurchaseUpdate update2 = (app.billing.PurchaseUpdate) result;
                int DEF2 = NewSubscriptionsActivity.DEFAULT_FLAG;
                Log.d("NewSubscriptions", "buyEvent call for subscriptions purchase.");
                if (AppUtils.isNetworkAvailable(subsActivity)) {
                    if (update2 != null) {
                        // Same as kind 0 but without recording go_for_purchase.
                        subsActivity.billingLifecycle.launchPurchaseFlow(subsActivity, update2);
                    }
                    return;
                }
                AppUtils.showAlert(subsActivity, (String) ActionBarHomeActivity.labels.get("msgInternetErrorAlert"));
                return;
            default:
                // Only the List itself is checked by this cast; element types are checked when
                // each entry is used as a Purchase.
                List<Purchase> purchaseList = (List<Purchase>) result;
                int DEF3 = NewSubscriptionsActivity.DEFAULT_FLAG;
                Log.d("NewSubscriptions", "AfterPurchaseEvent call for subscription purchase benefits.");
                // A null list is ignored entirely, leaving isBillingInProgress as it was; an empty
                // list still clears it but grants nothing.
                if (purchaseList != null) {
                    SubscriptionViewModel model = subsActivity.viewModel;
                    // Cleared before any product is handled, so an exception in a branch below
                    // still leaves billing marked as finished.
                    model.isBillingInProgress = false;
                    for (Purchase p : purchaseList) {
                        String productId = null;
                        // Keeps the last entry of p.e(), so with entries [a, b] productId becomes
                        // b; an empty list leaves it null and the purchase is skipped by the check
                        // below.
                        for (int i = 0; i < p.e().size(); i++) {
                            productId = (String) p.e().get(i);
                        }
                        if (productId != null) {
                            // Only this product id is compared ignoring case; the others below
                            // need an exact match, and the first matching branch wins.
                            if (productId.equalsIgnoreCase("com.seltavik.ld.lang.global_premium")) {
                                AppUtils.getInstance(model.context).logEvent("user_action", "premium_item_clicked", "premium_global_purchase_success");
                                // When CHANGE_CALL_SELECT_TARGET_LANG is set, the stored
                                // target_language_id (0 if absent) is unlocked, the flag is
                                // cleared in the same editor batch committed below, and
                                // CategoryStore gets the English name of that language plus
                                // base_language_name.
                                if (model.prefs.getBoolean("CHANGE_CALL_SELECT_TARGET_LANG", false)) {
                                    DatabaseHelper.getInstance(model.context).unlockTargetLanguage(model.context, model.prefs.getInt("target_language_id", 0));
                                    model.prefsEditor.putBoolean("CHANGE_CALL_SELECT_TARGET_LANG", false);
                                    CategoryStore.updateLanguages(DatabaseHelper.getInstance(model.context).getLanguageName(model.prefs.getInt("target_language_id", 0), "english"), model.prefs.getString("base_language_name", ""));
                                }
                                // Sets premium, ad-removal and target-language flags together;
                                // they are committed before the benefit stores are written.
                                model.prefsEditor.putBoolean("to_check_inapp_for_global_package", true);
                                model.prefsEditor.putBoolean("to_check_inapp_for_base_language_switch", true);
                                model.prefsEditor.putBoolean("isPremium", true);
                                model.prefsEditor.putBoolean("to_check_remove_ads_inapp", true);
                                model.prefsEditor.putBoolean("isTargetPurchased", true);
                                model.prefsEditor.putBoolean("inapp_for_full_target_package", true);
                                model.prefsEditor.putBoolean("single_target_lang_purchased", true);
                                model.prefsEditor.commit();
                                // Two BenefitStore files, kinds 0 and 1, each go through load, one
                                // add per entry of model.subscriptionTypes, then save; an empty
                                // subscriptionTypes saves them with nothing added.
                                BenefitStore store = new BenefitStore(model.context, 0);
                                store.load(model.context);
                                for (int j = 0; j < model.subscriptionTypes.size(); j++) {
                                    store.add((String) model.subscriptionTypes.get(j));
                                }
                                store.save(model.context);
                                BenefitStore targetStore = new BenefitStore(model.context, 1);
                                targetStore.load(model.context);
                                for (int j2 = 0; j2 < model.subscriptionTypes.size(); j2++) {
                                    targetStore.add((String) model.subscriptionTypes.get(j2));
                                }
                                targetStore.save(model.context);
                                // Recorded under the matched product id, after the preferences and
                                // stores are written.
                                AppUtils.registerPurchase(p, productId, model.context);
                            } else if (productId.equals("com.seltavik.ld.lang.convert_base_language")) {
                                // Unlocks the stored base_language_id (0 if absent) and updates
                                // only the kind 1 BenefitStore, not kind 0.
                                DatabaseHelper.getInstance(model.context).unlockBaseLanguage(model.context, model.prefs.getInt("base_language_id", 0));
                                model.prefsEditor.putBoolean("isBasePurchased", true);
                                model.prefsEditor.putBoolean("base_convertion_purchased", true);
                                model.prefsEditor.putBoolean("to_check_inapp_for_base_language_switch", true);
                                model.prefsEditor.commit();
                                BenefitStore store2 = new BenefitStore(model.context, 1);
                                store2.load(model.context);
                                for (int j3 = 0; j3 < model.subscriptionTypes.size(); j3++) {
                                    store2.add((String) model.subscriptionTypes.get(j3));
                                }
                                store2.save(model.context);
                            } else if (productId.equals("com.seltavik.ld.lang.removeads")) {
                                AppUtils.getInstance(model.context).logEvent("user_action", "premium_item_clicked", "premium_unlock_words_and_ads_free_purchase_success");
                                System.out.println("InAPP BILLING : remove ads unlock words purchased");
                                model.prefsEditor.putBoolean("isPremium", true);
                                model.prefsEditor.putBoolean("to_check_remove_ads_inapp", true);
                                model.prefsEditor.putBoolean("ads_words_free_purchased", true);
                                model.prefsEditor.commit();
                                AppUtils.registerPurchase(p, productId, model.context);
                            } else if (productId.equals("com.seltavik.ld.lang.ads")) {
                                AppUtils.getInstance(model.context).logEvent("user_action", "premium_item_clicked", "premium_ads_free_purchase_success");
                                System.out.println("InAPP BILLING : remove ads purchased");
                                // Unlike removeads, this product does not set isPremium.
                                model.prefsEditor.putBoolean("to_check_remove_ads_inapp", true);
                                model.prefsEditor.putBoolean("ads_free_purchased", true);
                                model.prefsEditor.commit();
                                AppUtils.registerPurchase(p, productId, model.context);
                            } else if (productId.equals("com.seltavik.ld.lang.convert_target_language_" + model.targetLanguage)) {
                                // Unlocks the stored target_language_id and commits its flags
                                // before the ArrayStore and CategoryStore updates.
                                AppUtils analytics = AppUtils.getInstance(model.context);
                                analytics.logEvent("user_action", "premium_item_clicked", "premium_single_target_purchase_success_" + model.targetLanguage);
                                DatabaseHelper.getInstance(model.context).unlockTargetLanguage(model.context, model.prefs.getInt("target_language_id", 0));
                                model.prefsEditor.putBoolean("isTargetPurchased", true);
                                model.prefsEditor.putBoolean("single_target_lang_purchased", true);
                                model.prefsEditor.putBoolean("calling_for_target_language", true);
                                model.prefsEditor.putBoolean("calling for base language", true);
                                model.prefsEditor.commit();
                                // ArrayStore kind 8 is loaded, given one entry, and saved, in that
                                // order.
                                ArrayStore arrayStore = new ArrayStore(model.context, 8);
                                arrayStore.load(model.context);
                                System.out.println("ArrayStore call to add single target benefit.");
                                // The language name is upper-cased with Locale.ENGLISH so the
                                // stored entry does not change with the device locale, for example
                                // the Turkish dotless i.
                                arrayStore.add(DatabaseHelper.getInstance(model.context).getLanguageName(model.prefs.getInt("target_language_id", 0)).toUpperCase(Locale.ENGLISH));
                                arrayStore.save(model.context);
                                // CategoryStore is given the English name of the target language
                                // and base_language_name, empty if absent.
                                CategoryStore.updateLanguages(DatabaseHelper.getInstance(model.context).getLanguageName(model.prefs.getInt("target_language_id", 0), "english"), model.prefs.getString("base_language_name", ""));
                                AppUtils.registerPurchase(p, productId, model.context);
                            } else if (productId.equals("com.seltavik.ld.lang.subscription_onemonth")) {
                                // The one-month subscription writes its flags with apply, not
                                // commit, and turns off the first-time, second-time and expiry
                                // purchase dialogs.
                                model.prefsEditor.putBoolean("subs_for_global_package", true);
                                model.prefsEditor.putBoolean("inapp_purchase", true);
                                model.prefsEditor.putBoolean("show_sub_purchase_dialog_first_time", false);
                                model.prefsEditor.putBoolean("show_sub_purchase_dialog_second_time", false);
                                model.prefsEditor.putBoolean("show_sub_purchase_dialog_expire", false);
                                // Copies all_languages_count (0 if absent) into
                                // subs_for_target_lang_purchased_count.
                                model.prefsEditor.putInt("subs_for_target_lang_purchased_count", model.prefs.getInt("all_languages_count", 0));
                                // Reads isPreviousSelected here, before the common tail resets it
                                // to false: when true previous_selected_target_language_id is
                                // stored, otherwise target_language_id.
                                model.prefsEditor.putInt("subs_buy_time_target_id", ActionBarHomeActivity.isPreviousSelected ? model.prefs.getInt("previous_selected_target_language_id", 0) : model.prefs.getInt("target_language_id", 0));
                                model.prefsEditor.apply();
                                AppUtils.getInstance(model.context).logEvent("user_action", "premium_item_clicked", "premium_subs_one_month_purchase_success");
                                NewSubscriptionsActivity activity = (NewSubscriptionsActivity) model.activity;
                                // Declared outside the loop, so when a later purchase matches no
                                // case below it keeps the value computed for an earlier one, or 0
                                // on the first.
                                long expireTimeMillis = 0;
                                // Walks the whole purchaseList again, not only p, so every
                                // purchase in the list has its expiry inserted or updated.
                                for (Purchase purchase : purchaseList) {
                                    AppUtils.getInstance(activity);
                                    if (AppUtils.isFirstPurchase()) {
                                        // First purchase: expiry is purchase.c() plus
                                        // thirtyDayMillis, e.g. 1,000 plus 500 gives 1,500, and a
                                        // new row is inserted.
                                        expireTimeMillis = purchase.c() + activity.viewModel.thirtyDayMillis;
                                        AppUtils.getInstance(activity);
                                        AppUtils.insertSubscriptionDetail(purchase, expireTimeMillis);
                                        Log.i("NewSubscriptions", "storePurchaseDetail  first time purchased :-  expireTimeMillis " + expireTimeMillis);
                                    } else {
                                        AppUtils.getInstance(activity);
                                        // getSubscriptionDetail takes no product argument, so the
                                        // comparison below decides whether the stored row belongs
                                        // to this purchase.
                                        SubscriptionDetail detail = AppUtils.getSubscriptionDetail();
                                        if (detail != null) {
                                            Log.i("NewSubscriptions", "subscription detail get from db is not null");
                                            // Renewal: only when the stored productId equals the
                                            // first entry of purchase.e(), ignoring case, the new
                                            // expiry is the old one plus thirtyDayMillis, e.g.
                                            // 10,000 plus 500 gives 10,500; a different product or
                                            // a missing row leaves expireTimeMillis unchanged.
                                            long oldExpireTime = detail.expiryTime;
                                            boolean sameProduct = detail.productId.equalsIgnoreCase((String) purchase.e().get(0));
                                            Log.i("NewSubscriptions", "storePurchaseDetail  already purchased :- old ExpireTime " + oldExpireTime + "---" + sameProduct);
                                            if (detail.productId.equalsIgnoreCase((String) purchase.e().get(0))) {
                                                expireTimeMillis = oldExpireTime + activity.viewModel.thirtyDayMillis;
                                            }
                                        } else {
                                            Log.i("NewSubscriptions", "subscription detail get from db is null");
                                        }
                                        Log.i("NewSubscriptions", "storePurchaseDetail  already purchased :- New expireTimeMillis " + expireTimeMillis);
                                        AppUtils.getInstance(activity);
                                        // The update matches rows whose product_id equals the
                                        // first entry of purchase.e(); c() goes to purchase_time
                                        // and autoRenewing becomes 1 when optBoolean reports true,
                                        // else 0.
                                        ContentValues contentValues = new ContentValues();
                                        contentValues.put("'order_id'", purchase.a());
                                        contentValues.put("'purchase_token'", purchase.d());
                                        contentValues.put("'product_id'", (String) purchase.e().get(0));
                                        contentValues.put("'purchase_time'", Long.valueOf(purchase.c()));
                                        contentValues.put("'expire_time'", Long.valueOf(expireTimeMillis));
                                        contentValues.put("'is_auto_renewing'", Integer.valueOf(purchase.c.optBoolean("autoRenewing") ? 1 : 0));
                                        try {
                                            // A failed update is printed and swallowed, so the
                                            // loop still goes on to re-read and apply the stored
                                            // detail.
                                            AppUtils.database.update("subscription_detail", contentValues, "product_id = ?", new String[]{(String) purchase.e().get(0)});
                                            Log.i("NewSubscriptions", "subscrption detail updated from db " + ((String) purchase.e().get(0)));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    AppUtils.getInstance(activity);
                                    // The detail is read back from the database after insert or
                                    // update, so applySubscription works from the stored row; with
                                    // no row nothing is applied.
                                    SubscriptionDetail storedDetail = AppUtils.getSubscriptionDetail();
                                    if (storedDetail != null) {
                                        Log.i("NewSubscriptions", "subscription detail get from db is not null");
                                        AppUtils.applySubscription(activity, storedDetail);
                                    } else {
                                        Log.i("NewSubscriptions", "subscription detail get from db is null");
                                    }
                                }
                            } else if (productId.equals("android.test.purchased")) {
                                // For android.test.purchased the benefit comes from the view
                                // model's selection flags, checked in the order global premium,
                                // remove ads, ads, single target; the first one set wins and
                                // model.currentPurchase is registered under the real product id,
                                // while with none set only the common tail below runs.
                                if (model.globalPremiumSelected) {
                                    AppUtils.getInstance(model.context).logEvent("user_action", "premium_item_clicked", "premium_global_purchase_success");
                                    if (model.prefs.getBoolean("CHANGE_CALL_SELECT_TARGET_LANG", false)) {
                                        AppUtils analytics2 = AppUtils.getInstance(model.context);
                                        DatabaseHelper dbHelper = DatabaseHelper.getInstance(model.context);
                                        // Unlike the real global branch, this path also logs the
                                        // current target language name before unlocking it.
                                        analytics2.logEvent("language_selection", "current_target_language_select", dbHelper.getLanguageName(model.prefs.getInt("target_language_id", 0)));
                                        DatabaseHelper.getInstance(model.context).unlockTargetLanguage(model.context, model.prefs.getInt("target_language_id", 0));
                                        model.prefsEditor.putBoolean("CHANGE_CALL_SELECT_TARGET_LANG", false);
                                        CategoryStore.updateLanguages(DatabaseHelper.getInstance(model.context).getLanguageName(model.prefs.getInt("target_language_id", 0), "english"), model.prefs.getString("base_language_name", ""));
                                    }
                                    model.prefsEditor.putBoolean("to_check_inapp_for_global_package", true);
                                    model.prefsEditor.putBoolean("to_check_inapp_for_base_language_switch", true);
                                    model.prefsEditor.putBoolean("isPremium", true);
                                    model.prefsEditor.putBoolean("to_check_remove_ads_inapp", true);
                                    model.prefsEditor.putBoolean("isTargetPurchased", true);
                                    model.prefsEditor.putBoolean("inapp_for_full_target_package", true);
                                    model.prefsEditor.putBoolean("single_target_lang_purchased", true);
                                    model.prefsEditor.commit();
                                    BenefitStore store3 = new BenefitStore(model.context, 0);
                                    store3.load(model.context);
                                    for (int j4 = 0; j4 < model.subscriptionTypes.size(); j4++) {
                                        store3.add((String) model.subscriptionTypes.get(j4));
                                    }
                                    store3.save(model.context);
                                    BenefitStore store4 = new BenefitStore(model.context, 1);
                                    store4.load(model.context);
                                    for (int j5 = 0; j5 < model.subscriptionTypes.size(); j5++) {
                                        store4.add((String) model.subscriptionTypes.get(j5));
                                    }
                                    store4.save(model.context);
                                    AppUtils.registerPurchase(model.currentPurchase, "com.seltavik.ld.lang.global_premium", model.context);
                                } else if (model.removeAdsSelected) {
                                    AppUtils.getInstance(model.context).logEvent("user_action", "premium_item_clicked", "premium_unlock_words_and_ads_free_purchase_success");
                                    model.prefsEditor.putBoolean("isPremium", true);
                                    model.prefsEditor.putBoolean("to_check_remove_ads_inapp", true);
                                    model.prefsEditor.commit();
                                    AppUtils.registerPurchase(model.currentPurchase, "com.seltavik.ld.lang.removeads", model.context);
                                } else if (model.adsSelected) {
                                    AppUtils.getInstance(model.context).logEvent("user_action", "premium_item_clicked", "premium_ads_free_purchase_success");
                                    model.prefsEditor.putBoolean("to_check_remove_ads_inapp", true);
                                    model.prefsEditor.commit();
                                    AppUtils.registerPurchase(model.currentPurchase, "com.seltavik.ld.lang.ads", model.context);
                                } else if (model.targetLanguageSelected) {
                                    AppUtils analytics3 = AppUtils.getInstance(model.context);
                                    analytics3.logEvent("user_action", "premium_item_clicked", "premium_single_target_purchase_success_" + model.targetLanguage);
                                    DatabaseHelper.getInstance(model.context).unlockTargetLanguage(model.context, model.prefs.getInt("target_language_id", 0));
                                    model.prefsEditor.putBoolean("isTargetPurchased", true);
                                    model.prefsEditor.putBoolean("single_target_lang_purchased", true);
                                    model.prefsEditor.putBoolean("calling_for_target_language", true);
                                    model.prefsEditor.putBoolean("calling for base language", true);
                                    model.prefsEditor.commit();
                                    // Same ArrayStore kind 8 update as the real single-target
                                    // branch.
                                    ArrayStore arrayStore2 = new ArrayStore(model.context, 8);
                                    arrayStore2.load(model.context);
                                    System.out.println("ArrayStore call to add single_target_click benefit Test mode.");
                                    arrayStore2.add(DatabaseHelper.getInstance(model.context).getLanguageName(model.prefs.getInt("target_language_id", 0)).toUpperCase(Locale.ENGLISH));
                                    arrayStore2.save(model.context);
                                    CategoryStore.updateLanguages(DatabaseHelper.getInstance(model.context).getLanguageName(model.prefs.getInt("target_language_id", 0), "english"), model.prefs.getString("base_language_name", ""));
                                    // The registered id uses the English language name from the
                                    // database rather than the model.targetLanguage used for the
                                    // real product match.
                                    AppUtils.registerPurchase(model.currentPurchase, "com.seltavik.ld.lang.convert_target_language_" + DatabaseHelper.getInstance(model.context).getLanguageName(model.prefs.getInt("target_language_id", 0), "english"), model.context);
                                }
                            }
                            // This tail runs for every purchase with a non-null productId, matched
                            // or not: it marks inapp_purchase, clears IS_CHANGE_BASE_LANG and
                            // applies them.
                            model.prefsEditor.putBoolean("inapp_purchase", true);
                            model.prefsEditor.putBoolean("IS_CHANGE_BASE_LANG", false);
                            model.prefsEditor.apply();
                            // Static flags shared with ActionBarHomeActivity are reset only after
                            // the subscription branch has read isPreviousSelected.
                            ActionBarHomeActivity.isPreviousSelected = false;
                            ActionBarHomeActivity.isChangeCall = false;
                            ((NewSubscriptionsActivity) model.activity).returnToSplash();
                        }
                    }
                }
                return;
        }
    }
}
