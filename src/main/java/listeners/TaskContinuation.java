package listeners;

import android.util.Log;

import app.update.IntentHolder;

import billing.BillingResult;
import billing.PurchaseListener;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * One listener class for two one-shot results; kind picks the role. Kind 1 receives the in-app
 * update info of the home screen's resume check (type = update availability, 1 = not available).
 * Kind 5 is told that a purchase was acknowledged.
 */
public final class TaskContinuation implements OnSuccessListener<IntentHolder>, PurchaseListener {
    public final int kind;

    public TaskContinuation(int kind) {
        this.kind = kind;
    }

    /** Kind 1: the update info is only logged. */
    @Override
    public final void onSuccess(IntentHolder updateInfo) {
        Log.d("HomePhoneActivity", "update availability: " + updateInfo.type);
    }

    /** Kind 5: the acknowledgement result is only logged. */
    @Override
    public final void onPurchaseSuccess(BillingResult result) {
        Log.d("NewSubscriptions", "acknowledgePurchase: " + result.responseCode);
    }
}
