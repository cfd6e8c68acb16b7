/*
 * Adapts one object to four callback interfaces so that a single instance can serve the upload
 * dialogs, a purchase query and a sign-up flow. What client and someItem hold depends on which
 * callback method is invoked. The upload callbacks treat client as an edit or contribute dialog
 * and someItem as a ProgressDialog. The purchase methods treat client as the purchase screen and
 * someItem as a SKU string or a forwarding ResultCallback. The completion and failure methods
 * treat client as a SignUpClickListener and someItem as a user id string.
 */
package app.listeners;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

import auth.InvalidCredentialsException;
import auth.WeakPasswordException;
import billing.BillingCallback;
import billing.PurchaseQueryResult;
import billing.ResultCallback;
import app.bridge.MultiTypeCallback;
import app.callbacks.ErrorCallback;
import callbacks.MigrationCallback;
import app.tasks.ActivityLauncher;
import app.util.AppUtils;
import com.android.billingclient.api.Purchase;
import com.seltavik.ld.lang.activity.ActionBarWithNavigationActivity;
import com.seltavik.ld.lang.activity.ContributeDialog;
import com.seltavik.ld.lang.activity.EditWordDialog;
import com.seltavik.ld.lang.activity.SingleLanguageBePro;
import com.seltavik.ld.lang.service.MigrateAnonymousUserDataToPrimary;

import java.util.ArrayList;
import java.util.List;

public final class PurchaseCallback implements MigrationCallback, ErrorCallback, ResultCallback, BillingCallback {
    /**
     * Only the upload callbacks read this: 1 selects ContributeDialog, and any other value selects
     * EditWordDialog.
     */
    public final int kind;
    public final Object client;
    /**
     * Holds a ProgressDialog, a SKU string, a ResultCallback or a user id, depending on the
     * callback used. A value of the wrong type fails with ClassCastException at the cast.
     */
    public final Object someItem;

    public PurchaseCallback(int kind, Object client, Object someItem) {
        this.kind = kind;
        this.client = client;
        this.someItem = someItem;
    }

    @Override
    public final void onSuccess() {
        switch (kind) {
            default:
                // The progress dialog stays open while the client's contributeCounter is true;
                // only a false flag dismisses it.
                if (!((EditWordDialog)client).contributeCounter)
                    ((ProgressDialog)someItem).dismiss();
                break;
            case 1:
                if (!((ContributeDialog)client).contributeCounter)
                    ((ProgressDialog)someItem).dismiss();
                break;
        }
    }

    @Override
    public final void onError(Exception exp) {
        switch (kind) {
            default:
                if (!((EditWordDialog)client).contributeCounter)
                    ((ProgressDialog)someItem).dismiss();
                // The failure alert is shown even when the progress dialog stays open because
                // contributeCounter is true.
                AppUtils.showAlert(((EditWordDialog)client),"Upload failed, please try again");
                break;
            case 1:
                if (!((ContributeDialog)client).contributeCounter)
                    ((ProgressDialog)someItem).dismiss();
                AppUtils.showAlert(((ContributeDialog)client),"Upload failed, please try again");
                break;
        }
    }

    /**
     * Passes the result and list on unchanged, so someItem must itself be a ResultCallback for
     * this path.
     */
    @Override
    public final void onResultForward(PurchaseQueryResult result, ArrayList arrayList) {
        ((ResultCallback)someItem).onResultForward(result, arrayList);
    }

    @Override
    public final void onUploadProgress(int progress) {
        // Both kinds format the message the same way: a progress of 42 shows Uploading 42%.
        switch (kind) {
            default:
                ((ProgressDialog)someItem).setMessage("Uploading "+progress+"%");
                break;
            case 1:
                ((ProgressDialog)someItem).setMessage("Uploading "+progress+"%");
                break;
        }
    }

    @Override
    public final void onPurchasesResult(PurchaseQueryResult result, List list) {
        Activity activity;
        Runnable r;
        // Only response code 0 leads to the purchase scan; any other code posts RunnableTask code
        // 2.
        if (result.responseCode == 0) {
            // The flag is reset before the scan so a match from an earlier query does not carry
            // over. The empty-list and error branches leave it at its previous value.
            if (list != null && list.size() > 0) {
                ((SingleLanguageBePro)client).isIdPurchased = false;
                Purchase purchased = null;
                for (Object item : list) {
                    Purchase j = (Purchase) item;
                    ArrayList arrayList = j.e();
                    System.out.println("ArrayStore purchased list size of sku :- " + arrayList.size());
                    if (arrayList.size() > 0) {
                        for (int count = 0; count < arrayList.size(); count++) {
                            String id = (String) arrayList.get(count);
                            // Every id of every purchase is checked with no early exit. If
                            // purchases A and B both list the SKU, purchased ends as B, the last
                            // one in list order.
                            if (id.equals((String) someItem)) {
                                ((SingleLanguageBePro) client).isIdPurchased = true;
                                System.out.println("ArrayStore purchased isIdPurchased is purchased :- " + ((SingleLanguageBePro) client).isIdPurchased);
                                purchased = j;
                            }
                        }
                    }
                }
                if (!((SingleLanguageBePro) client).isIdPurchased) {
                    System.out.println("ArrayStore purchased isIdPurchased is not purchased :- "
                            + ((SingleLanguageBePro) client).isIdPurchased);
                    activity = (SingleLanguageBePro) client;
                    r = new RunnableTask(this,0);
                } else {
                    System.out.println("ArrayStore purchased isIdPurchased is  purchased call to restore :- "
                            + ((SingleLanguageBePro) client).isIdPurchased);
                    activity = (SingleLanguageBePro) client;
                    String sku = (String) someItem;
                    r = new androidx.emoji2.text.n_2(this,purchased,sku,2);
                }
            }
            else {
                System.out.println("ArrayStore purchased listOfPurchased is null :- " + ((SingleLanguageBePro) client).isIdPurchased);
                activity = (SingleLanguageBePro) client;
                r = new RunnableTask(this,1);
            }
        } else {
            System.out.println("purchased get result is null :- " + ((SingleLanguageBePro) client).isIdPurchased);
            activity = (SingleLanguageBePro) client;
            r = new RunnableTask(this,2);
        }
        // All four branches assign activity and r, so this single post runs the chosen runnable on
        // the purchase screen's UI thread: code 0 for no match, n_2 for a match, code 1 for an
        // empty or null list, code 2 for a failed query.
        activity.runOnUiThread(r);
    }

    @Override
    public final void onComplete() {
        SignUpClickListener signUpBtn = (SignUpClickListener) client;
        String pem = (String) someItem;
        Intent i = new Intent(signUpBtn.activity, MigrateAnonymousUserDataToPrimary.class);
        ActionBarWithNavigationActivity abwna = signUpBtn.activity;
        String anonymousGUIDLdcWorld = AppUtils.getAnonymousUserId();
        // The host activity's migrationPending flag is handed to the service unchanged as
        // migrationDone.
        boolean isMigrationPendingForceAppUpdate = signUpBtn.activity.migrationPending;
        MultiTypeCallback callback = new MultiTypeCallback(this,10);
        // The launch with request code 10089 is enqueued before the static fields below are
        // assigned, all on this thread. The sign-up dialog is dismissed only after every field is
        // set.
        ActivityLauncher.enqueue(abwna, MigrateAnonymousUserDataToPrimary.class,
                10089, i);
        // The service reads its inputs from these static fields
        MigrateAnonymousUserDataToPrimary.syncHelper =  callback;
        MigrateAnonymousUserDataToPrimary.primaryUserId = pem;
        MigrateAnonymousUserDataToPrimary.anonymousUserId = anonymousGUIDLdcWorld;
        MigrateAnonymousUserDataToPrimary.migrationDone = isMigrationPendingForceAppUpdate;
        MigrateAnonymousUserDataToPrimary.appContext = abwna;
        signUpBtn.dialog.dismiss();
    }

    @Override
    public final void onFailure(Exception exception) {
        SignUpClickListener signUpBtn = (SignUpClickListener) client;
        // Restores the submit and finish buttons and hides the spinner before reporting the error,
        // so the user can try again.
        signUpBtn.btnSubmitEmail.setVisibility(View.VISIBLE);
        signUpBtn.btnFinish.setVisibility(View.VISIBLE);
        signUpBtn.progressForgotEmail.setVisibility(View.GONE);
        try {
            // Rethrowing lets the catch clauses dispatch on the runtime type. A weak password gets
            // its own message, while invalid credentials and any other exception both show the
            // incorrect-password message.
            throw exception;
        } catch (InvalidCredentialsException e) {
            e.printStackTrace();
            signUpBtn.edTxtpassword.setError("Password is incorrect");
        } catch (WeakPasswordException e) {
            e.printStackTrace();
            signUpBtn.edTxtpassword.setError("Password not strong enough, use at least 6 character.");
        } catch (Exception e) {
            e.printStackTrace();
            signUpBtn.edTxtpassword.setError("Password is incorrect");
        }
    }
}
