package app.purchase;

import android.content.Context;
import android.util.Log;

import app.callbacks.DataSaveListener;
import app.util.AppUtils;

import java.util.ArrayList;

import model.SubscriptionDetail;

/**
 * Told when the subscription row has been restored from the user's cloud record; a subscription
 * still running unlocks its benefits, an expired one gives nothing.
 */
public final class SubscriptionDetailsCallback implements DataSaveListener {
    public final int position;
    public final Context context;
    public final ArrayList skuList;

    public SubscriptionDetailsCallback(int position, Context context, ArrayList skuList) {
        this.position = position;
        this.context = context;
        this.skuList = skuList;
    }

    @Override
    public final void onSaveSuccess() {
        SubscriptionDetail detail = AppUtils.getSubscriptionDetail();
        if (detail != null && detail.expiryTime > System.currentTimeMillis()) {
            AppUtils.setGlobalPackageSubs(context);
        }
    }

    @Override
    public final void onSaveFailure(Exception e) {
        Log.d("NewSubscriptions", "subscription restore failed: " + e.getMessage());
    }
}
