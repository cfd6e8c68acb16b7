package androidx.recyclerview.widget;

import com.seltavik.ld.lang.subscription.billing.NewBillingClientLifecycle;

import j3.BillingResult;
import j3.PurchaseQueryListener;

import java.util.List;

/**
 * Receives the result of the in-app purchases query of the billing lifecycle.
 */
public final class e0_2 implements PurchaseQueryListener {
    public final NewBillingClientLifecycle lifecycle;

    public e0_2(NewBillingClientLifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public final void g(BillingResult billingResult, List purchasesList) {
        lifecycle.processPurchased("inapp", purchasesList);
    }
}
