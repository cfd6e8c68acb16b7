/*
 * Dialog button handler with two behaviours chosen by the constructor. Kind 0, built from
 * SingleLanguageBePro and a Purchase, unlocks the current target language in the database, sets
 * the purchase flags, logs events, registers the purchase and restarts at the splash screen. Kind
 * 1, built from a Context, a product id and labels, dismisses the dialog. Then, online and with no
 * download running, it resets the product's benefit entry and starts DownloadPackageService for
 * it.
 */
package app.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.android.billingclient.api.Purchase;
import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.DownloadPackageService;
import com.seltavik.ld.lang.activity.SingleLanguageBePro;
import com.seltavik.ld.lang.activity.SplashActivity;

import java.util.HashMap;

import app.billing.BenefitStore;
import app.util.AppUtils;
import app.util.DatabaseHelper;

public final class PurchaseDialogListener implements DialogInterface.OnClickListener {
    /**
     * Fixed by the constructor; payload and target change meaning with it.
     */
    public final int kind;
    /**
     * A Purchase in kind 0, a Context in kind 1.
     */
    public final Object payload;
    public final String productId;
    /**
     * The SingleLanguageBePro in kind 0, the label map in kind 1.
     */
    public final Object target;

    public PurchaseDialogListener(SingleLanguageBePro pro, Purchase productPurchase, String productId) {
        this.kind = 0;
        this.target = pro;
        this.payload = productPurchase;
        this.productId = productId;
    }

    public PurchaseDialogListener(Context context, String productId, HashMap labels) {
        this.kind = 1;
        this.payload = context;
        this.productId = productId;
        this.target = labels;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                SingleLanguageBePro pro = (SingleLanguageBePro) this.target;
                // The unlocked language id comes from the saved target_language_id, defaulting to
                // 0.
                DatabaseHelper.getInstance(pro).unlockTargetLanguage(pro, pro.sharedPreferences.getInt("target_language_id", 0));
                pro.editor.putBoolean("isTargetPurchased", true);
                pro.editor.putBoolean("calling_for_target_language", true);
                pro.editor.putBoolean("calling for base language", true);
                // commit writes these three flags synchronously, before the events are logged and
                // the purchase is registered.
                pro.editor.commit();
                AppUtils.getInstance((SingleLanguageBePro) this.target).logEvent("user_action", "premium_item_clicked", "premium_single_target_restore_success_" + ((SingleLanguageBePro) this.target).targetLanguageName);
                AppUtils.getInstance((SingleLanguageBePro) this.target).logEvent("language_selection", "change_target_language_button_clicked", ((SingleLanguageBePro) this.target).targetLanguageName);
                AppUtils.registerPurchase((Purchase) this.payload, this.productId, (SingleLanguageBePro) this.target);
                // An exception in this block is printed and the click ends; the unlock and the
                // committed flags above stay in effect.
                try {
                    ((SingleLanguageBePro) this.target).editor.putBoolean("inapp_purchase", true);
                    ((SingleLanguageBePro) this.target).editor.putBoolean("single_target_lang_purchased", true);
                    ((SingleLanguageBePro) this.target).editor.apply();
                    // Ads are turned off and any pending ad request flag is cleared before the
                    // restart.
                    ActionBarHomeActivity.showAds = false;
                    if (ActionBarHomeActivity.adRequested) {
                        ActionBarHomeActivity.adRequested = false;
                    }
                    // The restart goes to SplashActivity; the number passed to addFlags is
                    // 268435456 + 67108864 = 335544320.
                    Intent intent = new Intent().setClass((SingleLanguageBePro) this.target, SplashActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
                    intent.addFlags(335544320);
                    ((SingleLanguageBePro) this.target).startActivity(intent);
                    ((SingleLanguageBePro) this.target).finish();
                    return;
                } catch (Exception e) {
                    System.out.print(e);
                    return;
                }
            default:
                // In kind 1 the dialog is dismissed first, whatever the checks below decide.
                dialog.dismiss();
                Context context = (Context) this.payload;
                // Offline, the alert text is taken from the label map and nothing else happens.
                if (!AppUtils.isNetworkAvailable(context)) {
                    AppUtils.showAlert(context, (String) ((HashMap) this.target).get("msgInternetErrorAlert"));
                    return;
                } else if (!AppUtils.isDownloadRunning(context) && !AppUtils.isDownloadRunning(context)) {
                    String str = this.productId;
                    // A null or empty id skips the store reset, but the service is still started
                    // with it. For example, "Pkg_A" is stored under "pkg_a" with value "0.0".
                    if (!(str == null || str.equalsIgnoreCase(""))) {
                        BenefitStore benefitStore = new BenefitStore(context, 2);
                        benefitStore.load(context);
                        benefitStore.put(str.toLowerCase(), "0.0");
                        benefitStore.save(context);
                    }
                    Intent intent2 = new Intent(context, DownloadPackageService.class);
                    intent2.putExtra("productId", str);
                    // The service receives the product id with isPackageOrAudio set to false.
                    intent2.putExtra("isPackageOrAudio", false);
                    context.startService(intent2);
                    return;
                } else {
                    return;
                }
        }
    }
}
