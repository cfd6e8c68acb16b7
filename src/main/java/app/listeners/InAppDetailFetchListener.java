/*
 * Completes the cloud query that the premium page's restore starts. A successful query with at
 * least one result fetches the subscription's details and tells the dialog holder the purchases
 * were restored. Otherwise the holder's target, a SubscriptionViewModel, opens the store's restore
 * dialog.
 */
package app.listeners;

import android.content.Context;
import android.util.Log;

import app.dialogs.LingoDialogHolder;
import app.purchase.SubscriptionDetailsCallback;
import app.subscription.SubscriptionViewModel;
import app.util.AppUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;

import snapshot.QueryResult;

/**
 * Kind 2: the cloud record of the monthly subscription, looked up by the premium page's restore.
 * A record found restores the subscription row; none found opens the store's restore dialog.
 */
public final class InAppDetailFetchListener implements OnCompleteListener {
    public final int kind;
    public final Context context;
    public final LingoDialogHolder dialogHolder;

    public InAppDetailFetchListener(int kind, Context context, LingoDialogHolder dialogHolder) {
        this.kind = kind;
        this.context = context;
        this.dialogHolder = dialogHolder;
    }

    @Override
    public final void onComplete(Task task) {
        // A failed query and an empty result are treated alike and both fall through to the
        // restore dialog.
        if (task.isSuccessful() && ((QueryResult) task.getResult()).size() > 0) {
            Log.d("NewSubscriptions", "subscription found in the cloud record");
            ArrayList skuList = new ArrayList();
            // The details lookup is given a list holding just this one subscription id.
            skuList.add("lang_French_com.seltavik.ld.lang.subscription_onemonth");
            AppUtils.getSubscriptionDetailsFromFirebase(context, new SubscriptionDetailsCallback(1, context, skuList));
            // The holder is told about the restore right after the details fetch starts, without
            // waiting for its result.
            dialogHolder.onPurchasesRestored();
            return;
        }
        ((SubscriptionViewModel) dialogHolder.target).showRestoreDialog(null);
    }
}
