/*
 * Handles taps on two kinds of rows, chosen by type: type 0 is a language row owned by
 * LanguageListAdapter, and any other type is a product row owned by PackageListAdapter. A language
 * tap writes the previous and new target language into the adapter's shared preferences. Then,
 * depending on purchase flags and a billing check, it either applies the target through
 * DatabaseHelper and restarts at SplashActivity or opens SingleLanguageBePro, and finally finishes
 * the host activity. A product tap first checks from preference flags whether the product may
 * still be offered. It then stores the product on the SubscriptionViewModel, passes an auth check
 * and a network check, marks which purchase kind was chosen and shows the restore dialog.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.l0_2;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.SingleLanguageBePro;
import com.seltavik.ld.lang.activity.SplashActivity;
import com.seltavik.ld.lang.activity.TargetLanguageSelectionDialogs;
import com.seltavik.ld.lang.french.R;
import com.seltavik.ld.lang.subscription.ui.NewSubscriptionsActivity;
import com.google.firebase.auth.FirebaseAuth;

import app.model.LanguageItem;
import app.subscription.PackageListAdapter;
import app.subscription.SubscriptionViewModel;
import app.util.AppUtils;
import app.util.DatabaseHelper;
import app.utils.ProductItem;

public final class LanguageClickListener implements View.OnClickListener {
   public final l0_2 adapter;
   /**
    * 0 selects the language-row branch; every other value is treated as a product row, and adapter
    * must then be a PackageListAdapter or the cast throws.
    */
   public final int type;
   public final int position;

   public LanguageClickListener(l0_2 adapter, int position, int type) {
      this.type = type;
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      switch (this.type) {
         case 0:
            LanguageListAdapter adp = (LanguageListAdapter) this.adapter;
            // The current target is saved as the previous one only while go_to_single_bepro is
            // unset, so after the upgrade screen has opened, further taps do not overwrite the
            // remembered language; the save happens even if the tap is then refused below.
            if (!adp.prefs.getBoolean("go_to_single_bepro", false)) {
               adp.prefsEditor.putString("previous_selected_target_language", adp.prefs.getString("target_language_name", ""));
               adp.prefsEditor.putInt("previous_selected_target_language_id", adp.prefs.getInt("target_language_id", 0));
               adp.prefsEditor.apply();
               System.out.println("set previous traget :- " + adp.prefs.getString("previous_selected_target_language", ""));
            }

            // A language whose id equals the stored base_language_id is refused with a message and
            // never becomes the target.
            if (((LanguageItem) adp.items.get(this.position)).id != adp.prefs.getInt("base_language_id", 0)) {
               ((LanguageItem) adp.items.get(this.position)).selected = true;
               adp.prefsEditor.putString("target_language_name", ((LanguageItem) adp.items.get(this.position)).name);
               adp.prefsEditor.putInt("target_language_id", ((LanguageItem) adp.items.get(this.position)).id);
               adp.prefsEditor.putBoolean("calling_for_target_language", true);
               // commit writes synchronously, so every later read of target_language_id in this
               // branch returns the id just tapped.
               adp.prefsEditor.commit();
               adp.d();
               System.out.println("Language id:- " + adp.prefs.getInt("target_language_id", 0));
               // When the full target package flag is set, no billing check is made and the final
               // else branch applies the target straight away.
               if (!adp.context.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).getBoolean("inapp_for_full_target_package", false)) {
                  // The target is applied here only when the isTargetPurchased flag and the
                  // billing store both agree, using the key that DatabaseHelper.languageKey gives
                  // for the new id.
                  if (adp.context.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).getBoolean("isTargetPurchased", false) && adp.billingHelper.isPurchased(DatabaseHelper.getInstance(adp.context).languageKey(adp.prefs.getInt("target_language_id", 0)))) {
                     DatabaseHelper.getInstance(adp.context).setTargetLanguage(adp.context, adp.prefs.getInt("target_language_id", 0));
                     if (ActionBarHomeActivity.callFromSetting) {
                        ActionBarHomeActivity.callFromSetting = false;
                     }

                     Intent intent = new Intent();
                     intent.setClass(adp.context, SplashActivity.class);
                     // NEW_TASK with CLEAR_TOP restarts the app at the splash screen; in each
                     // branch that applies the target, the static callFromSetting flag is reset
                     // first.
                     intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                     view.getContext().startActivity(intent);
                  } else {
                     System.out.println("Not purchased till now");
                     System.currentTimeMillis();
                     // If the billing store reports the key as purchased, the target is applied
                     // when AppUtils.isNullOrEmpty rejects the stored name or when
                     // job_schedule_change_target_lang is set; otherwise a further check chooses
                     // between applying and the upgrade screen.
                     if (adp.billingHelper.isPurchased(DatabaseHelper.getInstance(adp.context).languageKey(adp.prefs.getInt("target_language_id", 0)))) {
                        if (!AppUtils.getInstance(adp.context).isNullOrEmpty(adp.prefs.getString("target_language_name", (String) null))) {
                           DatabaseHelper.getInstance(adp.context).setTargetLanguage(adp.context, adp.prefs.getInt("target_language_id", 0));
                           Intent intent = new Intent();
                           intent.setClass(adp.context, SplashActivity.class);
                           if (ActionBarHomeActivity.callFromSetting) {
                              ActionBarHomeActivity.callFromSetting = false;
                           }

                           intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                           view.getContext().startActivity(intent);
                        } else if (adp.prefs.getBoolean("job_schedule_change_target_lang", false)) {
                           DatabaseHelper.getInstance(adp.context).setTargetLanguage(adp.context, adp.prefs.getInt("target_language_id", 0));
                           if (ActionBarHomeActivity.callFromSetting) {
                              ActionBarHomeActivity.callFromSetting = false;
                           }

                           Intent intent = new Intent();
                           intent.setClass(adp.context, SplashActivity.class);
                           intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                           view.getContext().startActivity(intent);
                        } else {
                           if (adp.billingHelper.isPurchased(DatabaseHelper.getInstance(adp.context).languageKey(adp.prefs.getInt("target_language_id", 0)))) {
                              DatabaseHelper.getInstance(adp.context).setTargetLanguage(adp.context, adp.prefs.getInt("target_language_id", 0));
                              if (ActionBarHomeActivity.callFromSetting) {
                                 ActionBarHomeActivity.callFromSetting = false;
                              }

                              Intent intent = new Intent();
                              intent.setClass(adp.context, SplashActivity.class);
                              intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                              view.getContext().startActivity(intent);
                           } else {
                              // The upgrade screen receives upgradeCallFor 2 and the adapter's
                              // fromPage; it opens only while go_to_single_bepro is unset, and the
                              // flag is written right after startActivity so repeat taps do not
                              // open it again.
                              Intent intent = new Intent(adp.context, SingleLanguageBePro.class);
                              intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                              intent.putExtra("upgradeCallFor", 2);
                              intent.putExtra("fromPage", adp.fromPage);
                              if (!adp.prefs.getBoolean("go_to_single_bepro", false)) {
                                 view.getContext().startActivity(intent);
                                 adp.prefsEditor.putBoolean("go_to_single_bepro", true).apply();
                              }
                           }
                        }
                     } else {
                        // Not purchased: the target is stored again through a fresh editor that
                        // replaces adp.prefsEditor, and the upgrade screen opens without
                        // upgradeCallFor, again only while go_to_single_bepro is unset.
                        Intent intent = new Intent(adp.context, SingleLanguageBePro.class);
                        ((LanguageItem) adp.items.get(this.position)).selected = true;
                        adp.prefsEditor = adp.prefs.edit();
                        adp.prefsEditor.putString("target_language_name", ((LanguageItem) adp.items.get(this.position)).name);
                        adp.prefsEditor.putInt("target_language_id", ((LanguageItem) adp.items.get(this.position)).id);
                        adp.prefsEditor.putBoolean("calling_for_target_language", true);
                        adp.prefsEditor.commit();
                        intent.putExtra("fromPage", adp.fromPage);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        if (!adp.prefs.getBoolean("go_to_single_bepro", false)) {
                           view.getContext().startActivity(intent);
                           System.out.println("Tcall for next single bepro activity purchase target ");
                           adp.prefsEditor.putBoolean("go_to_single_bepro", true).apply();
                        }
                     }
                  }
               } else {
                  DatabaseHelper.getInstance(adp.context).setTargetLanguage(adp.context, adp.prefs.getInt("target_language_id", 0));
                  if (ActionBarHomeActivity.callFromSetting) {
                     ActionBarHomeActivity.callFromSetting = false;
                  }

                  Intent intent = new Intent();
                  intent.setClass(adp.context, SplashActivity.class);
                  intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                  view.getContext().startActivity(intent);
               }

               // Runs after every branch for a different language, including those where
               // go_to_single_bepro stopped the upgrade screen from opening; adp.context must be
               // an Activity or the cast throws.
               Activity activity = (Activity) adp.context;
               activity.finish();
            } else {
               // The text comes from the adapter's label map under lblSelectDiffLangMsg.
               adp.activity.showMessage(adp.context, (String) adp.strings.get("lblSelectDiffLangMsg"));
            }
            break;
         default:
            PackageListAdapter adapter = (PackageListAdapter) this.adapter;
            boolean isRemoveAds = ((ProductItem) adapter.packages.get(this.position)).sku.equalsIgnoreCase("com.seltavik.ld.lang.removeads");
            SharedPreferences sharedPreferences = adapter.prefs;
            // Decides whether the product can still be bought: removeads only while isPremium is
            // false, ads only while to_check_remove_ads_inapp is false, the per-language target
            // product while the full target flag is false or target_lang_purchased_count differs
            // from all_languages_count, and global_premium, convert_target_full and
            // convert_base_language whenever reached; any other SKU makes the tap do nothing. For
            // example, with the full flag set and counts of 5 and 5 the target product is blocked,
            // but with 5 and 4 it stays open.
            if (isRemoveAds ? !sharedPreferences.getBoolean("isPremium", false) : ((ProductItem) adapter.packages.get(this.position)).sku.equalsIgnoreCase("com.seltavik.ld.lang.ads") ? !sharedPreferences.getBoolean("to_check_remove_ads_inapp", false) : ((ProductItem) adapter.packages.get(this.position)).sku.equalsIgnoreCase("com.seltavik.ld.lang.convert_target_language_" + adapter.model.targetLanguage) ? !sharedPreferences.getBoolean("inapp_for_full_target_package", false) || sharedPreferences.getInt("all_languages_count", 0) != sharedPreferences.getInt("target_lang_purchased_count", 0) : ((ProductItem) adapter.packages.get(this.position)).sku.equalsIgnoreCase("com.seltavik.ld.lang.global_premium") || ((ProductItem) adapter.packages.get(this.position)).sku.equalsIgnoreCase("com.seltavik.ld.lang.convert_target_full") || ((ProductItem) adapter.packages.get(this.position)).sku.equalsIgnoreCase("com.seltavik.ld.lang.convert_base_language")) {
               SubscriptionViewModel model = ((NewSubscriptionsActivity) adapter.activity).viewModel;
               // The branches below test the product id, while the eligibility test above used the
               // sku.
               String a1 = ((ProductItem) adapter.packages.get(this.position)).id;
               model.selectedProduct = ((ProductItem) adapter.packages.get(this.position)).details;
               // If this FirebaseAuth check fails, login_from_subscription_page is set and
               // AppUtils.openLogin runs instead of the purchase flow.
               if (FirebaseAuth.getInstance().f != null && !FirebaseAuth.getInstance().f.j()) {
                  Log.i("NewSubscriptions", "selectedPackageId on buyClick :- " + a1);
                  if (AppUtils.isNetworkAvailable(model.context)) {
                     // Each of the four recognised ids below sets its own selection flag and
                     // clears the other three.
                     if (a1.equalsIgnoreCase("com.seltavik.ld.lang.global_premium")) {
                        model.globalPremiumSelected = true;
                        model.targetLanguageSelected = false;
                        model.adsSelected = false;
                        model.removeAdsSelected = false;
                     } else if (a1.equalsIgnoreCase("com.seltavik.ld.lang.convert_target_language_" + model.targetLanguage)) {
                        Log.i("NewSubscriptions", "check single bePro click on buyClick :- " + a1 + " -- com.seltavik.ld.lang.convert_target_language_" + model.targetLanguage + " callFromSetting :-" + ActionBarHomeActivity.callFromSetting);
                        model.fromSubExpireDialog = false;
                        // When called from settings, the target-language product skips the restore
                        // dialog: it opens TargetLanguageSelectionDialogs with the same fromPage,
                        // finishes the subscription activity and returns; fromSubExpireDialog
                        // becomes true only when fromPage equals the dialog_sub_expire string,
                        // ignoring case.
                        if (ActionBarHomeActivity.callFromSetting) {
                           try {
                              if (model.fromPage.equalsIgnoreCase(model.context.getString(R.string.dialog_sub_expire))) {
                                 System.out.println("NewSubscriptions is call from dialog sub expire.");
                                 model.fromSubExpireDialog = true;
                              }

                              Intent intent = new Intent(model.context, TargetLanguageSelectionDialogs.class);
                              intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                              intent.putExtra("fromPage", model.fromPage);
                              model.context.startActivity(intent);
                              Activity activity = (Activity) model.activity;
                              activity.finish();
                           } catch (Exception e) {
                              e.printStackTrace();
                           }
                           return;
                        } else {
                           model.targetLanguageSelected = true;
                           model.globalPremiumSelected = false;
                           model.adsSelected = false;
                           model.removeAdsSelected = false;
                        }
                     } else if (a1.equalsIgnoreCase("com.seltavik.ld.lang.removeads")) {
                        model.removeAdsSelected = true;
                        model.globalPremiumSelected = false;
                        model.targetLanguageSelected = false;
                        model.adsSelected = false;
                     } else if (a1.equalsIgnoreCase("com.seltavik.ld.lang.ads")) {
                        model.adsSelected = true;
                        model.globalPremiumSelected = false;
                        model.targetLanguageSelected = false;
                        model.removeAdsSelected = false;
                     } else if (!a1.equalsIgnoreCase("com.seltavik.ld.lang.upgrade_premium") && !a1.equalsIgnoreCase("com.seltavik.ld.lang.convert_base_language") && !a1.equalsIgnoreCase("com.seltavik.ld.lang.convert_target_full")) {
                        return;
                     }

                     model.showRestoreDialog(a1);
                  } else {
                     // With no network only an error dialog is shown, and selectedProduct stays
                     // set on the model.
                     model.showInternetErrorDialog();
                  }
               } else {
                  model.prefsEditor.putBoolean("login_from_subscription_page", true).apply();
                  AppUtils.openLogin(model.context);
               }
            }
            return;
      }

   }
}
