/*
 * Reacts to saved subscription data. On success it compares the stored SubscriptionDetail's expiry
 * with the clock, then keeps benefits, prompts for renewal or locks them. On failure, when the
 * global-package flag is set, it locks benefits and shows a non-cancelable purchase dialog on the
 * context's Activity. Both handlers clear GlobalApplication.isBillingReady on normal completion,
 * and it also logs rebind and unbind events.
 */
package app.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.widget.TextView;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.application.GlobalApplication;
import com.seltavik.ld.lang.french.R;

import app.billing.SplashRedirectClickListener;
import app.billing.SubscriptionsClickListener;

import common.FileUtils;
import app.callbacks.DataSaveListener;
import model.SubscriptionDetail;
import service.ServiceLogger;
import service.ServiceRuntime;
import app.util.AppUtils;

import java.util.HashMap;

public final class SubscriptionChecker implements DataSaveListener {
    /**
     * Public and mutable. ContextProvider and the other providers read it directly, and
     * onSaveFailure needs it to be an Activity.
     */
    public Context context;

    public SubscriptionChecker(Context context) {
        FileUtils.checkNotNull(context);
        this.context = context;
    }

    /**
     * Fetches the ServiceRuntime instance for this context, with the other two arguments null, and
     * runs checkInitialized on its logger before returning it. It is called afresh for each log
     * call.
     */
    public final ServiceLogger getLogger() {
        ServiceLogger logger = ServiceRuntime.getInstance(this.context, null, null).logger;
        ServiceRuntime.checkInitialized(logger);
        return logger;
    }

    @Override
    public final void onSaveSuccess() {
        Log.i("NewSubscriptions", "subscription data get from firebase and call lockOrUnlockSubBenefitFirestore. ");
        Context context = this.context;
        AppUtils.getInstance(context);

        // With no stored detail, the expiry check is skipped and only the billing flag is cleared.
        SubscriptionDetail subscriptionDetail = AppUtils.getSubscriptionDetail();
        if (subscriptionDetail != null) {
            try {
                long subscriptionExpireTime = subscriptionDetail.expiryTime;
                Log.i("NewSubscriptions", "lockOrUnlockSubBenefitFirestore subscrption table is not empty " + subscriptionDetail.planName + "ExpireTime :- " + subscriptionExpireTime);
                long currentTime = System.currentTimeMillis();
                // start of the last day before expiry
                long lastDay = subscriptionExpireTime - 86400000L;
                // 86400000 ms is 24 hours. Example: expiry 1,000,000,000 gives lastDay
                // 913,600,000. Now 950,000,000 takes the not-expired branch, now 1,000,000,000 or
                // later takes the expired branch, and now below 913,600,000 only ensures the
                // global package subscription.
                if (currentTime >= lastDay) {
                    if (currentTime >= subscriptionExpireTime) {
                        Log.i("NewSubscriptions", " subscription expire");
                        // The show_sub_purchase_dialog_expire flag gates the expired path. While
                        // it is false, each call locks benefits, re-saves the detail and shows the
                        // dialog again.
                        if (!GlobalApplication.getPreferences(context).getBoolean("show_sub_purchase_dialog_expire", false)) {
                            AppUtils.lockAllSubBenefit(context);
                            AppUtils.saveSubscriptionDetail(subscriptionDetail);
                            AppUtils.showSubPurchaseDialog(true, context, subscriptionDetail);
                        }
                    } else {
                        Log.i("NewSubscriptions", "subscription not expire");

                        if (!GlobalApplication.getPreferences(context).getBoolean("subs_for_global_package", false)) {
                            AppUtils.setGlobalPackageSubs(context);
                        }
                        if (currentTime >= lastDay && currentTime < subscriptionExpireTime) {
                            // The renewal dialog shows on each success inside the last day until
                            // show_sub_purchase_dialog_first_time becomes true.
                            if (!GlobalApplication.getPreferences(context).getBoolean("show_sub_purchase_dialog_first_time", false)) {
                                AppUtils.showSubPurchaseDialog(true, context, subscriptionDetail);
                            }
                        }
                    }
                } else {
                    if (!GlobalApplication.getPreferences(context).getBoolean("subs_for_global_package", false)) {
                        AppUtils.setGlobalPackageSubs(context);
                    }
                }
            } catch (Exception e) {
                // Any failure above is rethrown as a RuntimeException whose message is the
                // exception text plus a suffix, which skips the isBillingReady reset below.
                throw new RuntimeException(e + " to lockOrUnlockSubBenefitFirestore");
            }
        }
        GlobalApplication.isBillingReady = false;

        GlobalApplication.isBillingReady = false;
    }

    @Override
    public final void onSaveFailure(Exception exception) {
        // Nothing is locked or shown unless subs_for_global_package is true. Otherwise only a log
        // line is written and isBillingReady cleared.
        if (GlobalApplication.getPreferences(this.context).getBoolean("subs_for_global_package", false)) {
            Log.i("NewSubscriptions", "subscription data get from firebase and call lockAllSubBenefit. ");
            AppUtils.lockAllSubBenefit(context);

            Context context = this.context;
            // The cast requires this.context to be an Activity, else ClassCastException is thrown
            // after the benefits were already locked.
            Activity activity = (Activity) context;
            HashMap<String, String> constants = ActionBarHomeActivity.getLabels();
            // A showing dialog is dismissed only while the activity is not finishing. The finally
            // block clears the static reference whatever dismiss does.
            if (AppUtils.purchaseDialog != null && AppUtils.purchaseDialog.isShowing()) {
                if (!activity.isFinishing()) {
                    try {
                        AppUtils.purchaseDialog.dismiss();
                    } catch (final IllegalArgumentException e) {
                        AppUtils.purchaseDialog = null;
                        System.out.println("NewSubscriptions activity is finishing dialog not dismiss IllegalArgumentException " + e);
                    } catch (final Exception e) {
                        AppUtils.purchaseDialog = null;
                        System.out.println("NewSubscriptions activity is finishing dialog not dismiss Exception " + e);
                    } finally {
                        AppUtils.purchaseDialog = null;
                    }
                } else {
                    AppUtils.purchaseDialog = null;
                    System.out.println("NewSubscriptions activity is finishing dialog not dismiss.");
                }
            }
            // A fresh dialog replaces the static AppUtils.purchaseDialog on each call, and
            // setCancelable(false) keeps back presses from cancelling it.
            AppUtils.purchaseDialog = new Dialog(new ContextThemeWrapper(context, R.style.MyCustomDialogThemeWithParentWidth));
            AppUtils.purchaseDialog.setContentView(R.layout.subs_alert_dialog_layout);
            AppUtils.purchaseDialog.setCancelable(false);
            TextView msg = (TextView) AppUtils.purchaseDialog.findViewById(R.id.txt_subs_alert_msg);
            TextView purchase = (TextView) AppUtils.purchaseDialog.findViewById(R.id.txt_purchase_btn);
            TextView cancel = (TextView) AppUtils.purchaseDialog.findViewById(R.id.txt_cancel_btn);
            msg.setText(constants.get("lblPurchaseMsg"));
            purchase.setText(constants.get("lblPurchaseAlert"));
            cancel.setText(constants.get("lblCancelAlert"));
            cancel.setOnClickListener(new SplashRedirectClickListener(context));
            purchase.setOnClickListener(new SubscriptionsClickListener(activity, context));
            // The dialog is shown, and isBillingReady cleared here, only if the activity is not
            // finishing. Otherwise the dialog stays built but hidden.
            if (!activity.isFinishing()) {
                if (AppUtils.purchaseDialog.isShowing()) {
                    System.out.println("NewSubscriptions activity dialog is showing ,then is finishing dialog again call to show.");
                    AppUtils.purchaseDialog.dismiss();
                }
                System.out.println("NewSubscriptions activity dialog is  call to show.");
                AppUtils.purchaseDialog.show();
                GlobalApplication.isBillingReady = false;
            } else {
                System.out.println("NewSubscriptions activity is finishing dialog not show.");
            }
            System.out.println("call Dialog dialog.show from showDialogSubPurchaseWithoutInterrupt.");
        } else {
            Log.i("NewSubscriptions", "subscription data get from firebase and already lockAllSubBenefit. ");
        }
        GlobalApplication.isBillingReady = false;
    }

    public final void onRebind(Intent intent) {
        if (intent == null) {
            getLogger().errors.log("onRebind called with null intent");
        } else {
            // Logs the intent's action at verbose level, and a null intent goes to the error log
            // instead.
            getLogger().verbose.logValue(intent.getAction(), "onRebind called. action");
        }
    }

    public final void onUnbind(Intent intent) {
        if (intent == null) {
            getLogger().errors.log("onUnbind called with null intent");
        } else {
            getLogger().verbose.logValue(intent.getAction(), "onUnbind called for intent. action");
        }
    }

    /**
     * Stores the context without the FileUtils.checkNotNull call the other constructor makes, so a
     * null context is accepted here.
     */
    public SubscriptionChecker(Context context, int i) {
        this.context = context;
    }
}
