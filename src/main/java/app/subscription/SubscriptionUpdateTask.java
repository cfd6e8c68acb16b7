/*
 * Runs one of three unrelated jobs chosen by kind, casting its four Object fields to the types
 * that job expects. Kind 0 fills a NewSubscriptionsActivity for a user without a purchase: it
 * loads the package list into the adapters, shows the message and a price, and enables the buy
 * button. Kind 1 looks up a transport backend by name in a TransportScheduler and encodes the
 * payload. It then queues a SchedulingRunnable on the scheduler's executor and reports the outcome
 * to a TaskCallback. Any other kind blocks on a TaskCompletionSource and passes its result, with a
 * Context and the text field, to a CallbackHolder.
 */
package app.subscription;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.z_2;

import com.seltavik.ld.lang.subscription.ui.NewSubscriptionsActivity;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;

import scheduling.SchedulingRunnable;
import scheduling.TransportScheduler;
import executor.EventExecutor;
import execution.ExecutorRef;
import a5.h_2;
import encoding.BackendEncoder;
import callbacks.TaskCallback;
import events.EventPayload;
import events.EventRequest;
import oa.r_2;
import results.TaskResult;
import handlers.CallbackHolder;
import billing.ImageDialogFragment;
import billing.SignOutStepRunnable;
import j3.p_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.logging.Logger;

/**
 * The meaning of each field depends on kind; if the stored objects do not match the chosen branch,
 * run fails with a ClassCastException.
 */
public final class SubscriptionUpdateTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object firstArg;
    public final Object secondArg;
    public final Object text;

    /**
     * Shortcut for kind 0: the message goes into text and details into secondArg, which is where
     * run reads them back.
     */
    public SubscriptionUpdateTask(NewSubscriptionsActivity activity,
                                  z_2 mPurchaseData,
                                  String msg,
                                  z_2 details) {
        this.kind = 0;
        this.target = activity;
        this.firstArg = mPurchaseData;
        this.text = msg;
        this.secondArg = details;
    }

    /**
     * General form for every kind; callers must pass objects whose types match the casts in the
     * branch that kind selects.
     */
    public SubscriptionUpdateTask(Object target,
                                  Object firstArg,
                                  Object secondArg,
                                  Object text,
                                  int kind) {
        this.kind = kind;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                NewSubscriptionsActivity this_ = (NewSubscriptionsActivity) this.target;
                z_2 mPurchaseData = (z_2) this.firstArg;
                String msg = (String) this.text;
                z_2 details = (z_2) this.secondArg;

                int i = NewSubscriptionsActivity.DEFAULT_FLAG;
                this_.setLoadingState(true);
                ArrayList inApppackageArrayList = new ArrayList();
                // Here an empty purchase list is treated like a missing one and also falls back to
                // buildProductList.
                if (mPurchaseData.d() == null || ((ArrayList) mPurchaseData.d()).size() <= 0) {
                    inApppackageArrayList = this_.buildProductList();
                } else {
                    inApppackageArrayList = this_.mapPurchasesToItems((List) mPurchaseData.d());
                }

                Log.d("NewSubscriptions", "setAdapterDetailNoPurchased inApppackageArrayList size :- " + inApppackageArrayList.size());
                PackageListAdapter adapter = this_.async;
                adapter.items = inApppackageArrayList;
                PackageRecyclerAdapter recyclerAdapter = adapter.recyclerAdapter;
                // The old list is kept only to tell whether this is the first list the recycler
                // adapter receives.
                ArrayList previousItems = recyclerAdapter.items;
                recyclerAdapter.items = inApppackageArrayList;
                // the first list is announced as inserted, later ones refresh the whole view
                if (previousItems == null) {
                    recyclerAdapter.a.c(inApppackageArrayList.size());
                } else {
                    recyclerAdapter.d();
                }
                recyclerAdapter.activity = this_;
                this_.setLoadingState(false);

                // Fixed price text, kept when details holds no value.
                String str1 = "$9";
                this_.binding.packagesRecycler.setAdapter(recyclerAdapter);
                this_.binding.messageText.setText(msg);

                // The price is taken from the first offer's first price entry of the first
                // element, so none of those lists may be empty.
                if (details.d() != null) {
                    ArrayList priceDetails = (ArrayList) details.d();
                    str1 = ((SignOutStepRunnable) ((List) ((ImageDialogFragment)
                            ((p_2) priceDetails.get(0)).offers.get(0))
                            .pricing.priceEntries).get(0)).formattedPrice;
                }
                TextView text = this_.binding.priceText;
                text.setText(str1);

                // With no purchase there is no expiry check, so the buy button is always made
                // clickable on this path.
                this_.binding.buyButton.setClickable(true);

                View removeAdsView = this_.binding.removeAdsView;
                boolean isAnonymous = FirebaseAuth.getInstance().f != null &&
                        FirebaseAuth.getInstance().f.j();
                // Same rule as the purchased path: hidden only when the FirebaseAuth check is
                // true.
                removeAdsView.setVisibility(isAnonymous ? View.GONE : View.VISIBLE);
                return;
            }

            case 1: {
                TransportScheduler transportScheduler = (TransportScheduler) this.target;
                EventRequest req = (EventRequest) this.firstArg;
                TaskCallback callback = (TaskCallback) this.secondArg;
                EventPayload pctx = (EventPayload) this.text;

                Logger logger = TransportScheduler.logger;

                try {
                    // Backends are keyed by req.backendName; an unknown name is logged and
                    // reported to the callback as an IllegalArgumentException instead of being
                    // thrown.
                    h_2 backend = transportScheduler.backends.get(req.backendName);
                    if (backend == null) {
                        String errorMessage = String.format("Transport backend '%s' is not registered", req.backendName);
                        logger.warning(errorMessage);
                        callback.complete(new IllegalArgumentException(errorMessage));
                    } else {
                        EventPayload encoded = ((BackendEncoder) backend).encode(pctx);
                        ExecutorRef executorRef = transportScheduler.executor;
                        // The queued SchedulingRunnable receives the encoded payload, not the
                        // original pctx.
                        SchedulingRunnable task = new SchedulingRunnable(transportScheduler, req, encoded, 0);
                        ((EventExecutor) executorRef).execute(task);
                        // complete(null) is sent as soon as the task is handed to the executor,
                        // before the queued task has necessarily run.
                        callback.complete(null);
                    }
                } catch (Exception e) {
                    // Exceptions from lookup, encoding or execute are logged and passed to the
                    // callback rather than propagated out of run.
                    logger.warning("Error scheduling event " + e.getMessage());
                    callback.complete(e);
                }
                return;
            }

            default: {
                CallbackHolder param = (CallbackHolder) this.target;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.firstArg;
                Context context = (Context) this.secondArg;
                r_2 settings = (r_2) this.text;

                try {
                    // Tasks.await blocks until the task finishes and throws if called on the main
                    // thread, so this branch must run on a worker thread.
                    param.handle(context, (TaskResult) Tasks.await(taskCompletionSource.getTask()), settings);
                    break;
                } catch (ExecutionException e) {
                    // A failed or interrupted wait is rethrown wrapped in RuntimeException,
                    // because run cannot throw checked exceptions.
                    throw new RuntimeException(e);
                } catch (InterruptedException e2) {
                    throw new RuntimeException(e2);
                }
            }
        }
        return;
    }
}
