/*
 * Handles OnCompleteListener callbacks by kind, with first, second and third carrying the context
 * for each branch. Kind 0 restores in-app purchases from a Firestore query. It collects purchased
 * SKU ids, then either unlocks everything for the global package, or drops SKUs whose details are
 * already stored and starts detail fetches or a subscription lookup for the rest. Kinds 1 and 2
 * finish credential-provider and email-link sign-in steps. Kind 3 builds authorization and App
 * Check headers for a Firestore RPC from two token tasks. Kind 4 starts that RPC with client
 * metadata headers. Any other kind completes a TaskCompletionSource from a continuation.
 */
package app.billing;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.datastore.preferences.protobuf.x1_2;

import app.dialogs.LingoDialogHolder;
import app.listeners.InAppDetailFetchListener;
import app.purchase.SubscriptionDetailsCallback;
import app.subscription.SubscriptionViewModel;
import app.util.AppUtils;

import async.TaskQueue;

import auth.FirebaseUserImpl;

import authapi.LoginCredential;

import authdata.ResultState;
import authdata.UserProfile;

import authtokens.NoSignedInUserException;

import com.seltavik.ld.lang.application.GlobalApplication;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import emaillink.EmailLinkSignInHandler;

import firebasecore.ApiUnavailableException;
import firebasecore.AppOptions;

import heartbeat.DefaultHeartbeatSource;

import app.common.ArrayStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import logging.ResultUtils;

import platform.UserAgentSource;

import remote.CallListener;
import remote.FirebaseMetadataProvider;
import remote.MetadataProvider;
import remote.RpcChannelProvider;
import remote.TokenCallCredentials;

import rpc.HeaderApplier;
import rpc.HeaderKey;
import rpc.Headers;
import rpc.RpcCall;
import rpc.RpcStatus;

import session.AuthHelper;

import smartlock.CredentialProviderHandler;

import snapshot.DocumentEntry;
import snapshot.QueryDocumentEntry;
import snapshot.QueryResult;

import sql.SqlBuilder;

// Completion listener shared by several tasks; kind selects which result is handled.
public final class MultiTaskCompleteListener implements OnCompleteListener {
    /**
     * Values 0 through 4 have their own cases; every other value reaches the continuation branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Callers pass the context objects in the order each branch casts them, with kind last.
     */
    public MultiTaskCompleteListener(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        switch (this.kind) {
            case 0:
                ArrayList<String> skuList = (ArrayList) first;
                Context context = (Context) second;
                LingoDialogHolder dialogHolder = (LingoDialogHolder) third;
                // index walks skuList, while position counts up from 1 and is handed to each
                // detail request.
                int index = 0;
                int position = 0;
                if (task.isSuccessful()) {
                    // The query's document ids are the purchased SKUs; they are appended to the
                    // caller's list, so entries already in it are kept.
                    if (((QueryResult) task.getResult()).size() > 0) {
                        Iterator iterator = ((QueryResult) task.getResult()).iterator();
                        while (((x1_2) iterator).hasNext()) {
                            DocumentEntry document = (QueryDocumentEntry) ((x1_2) iterator).next();
                            Log.d("NewSubscriptions", " list of the purchased product id :-" + document.getId());
                            skuList.add(document.getId());
                        }
                    }
                    // An empty list shows the restore dialog with null and returns before any
                    // preference is written.
                    if (skuList == null || skuList.size() <= 0) {
                        ((SubscriptionViewModel) dialogHolder.target).showRestoreDialog(null);
                        Log.d("NewSubscriptions", " listOfSku is empty");
                        return;
                    }
                    // The flag is saved once at least one purchase is found, before the
                    // global-package check.
                    GlobalApplication.getPreferences(context).edit().putBoolean("get_purchased_inapp_billing_client", true).apply();
                    Log.d("NewSubscriptions", " listOfSku is  not empty");
                    // The global package short-circuits per-SKU handling: all benefits are
                    // unlocked and the holder is told purchases were restored.
                    if (skuList.contains("lang_French_com.seltavik.ld.lang.removeads")) {
                        Log.d("NewSubscriptions", " user purchased global package. call the method unLockAllBenefitAfterGlobalPurchased.");
                        AppUtils.unlockAllBenefitsAfterGlobalPurchase(context);
                        dialogHolder.onPurchasesRestored();
                        AppUtils.unlockAllBenefitsAfterGlobalPurchase(context);
                        return;
                    }
                    Log.d("NewSubscriptions", " user purchased  not global package. call the method checkunLockAllBenefitAccordingPurchasedPackage.");
                    SharedPreferences.Editor editor = GlobalApplication.getPreferences(context).edit();
                    AppUtils.getInstance(context);
                    // Stored SKUs lack the "lang_French_" prefix that query ids carry, so ids are
                    // compared after that prefix is stripped.
                    ArrayList storedSkus = AppUtils.getStoredInAppSkus();
                    ArrayList ownedSkus = new ArrayList();
                    // drop SKUs whose details are already stored
                    for (int i = 0; i < skuList.size(); i++) {
                        if (storedSkus.contains(skuList.get(i).replaceAll("lang_French_", ""))) {
                            ownedSkus.add(skuList.get(i));
                        }
                    }
                    // Removal runs in a second loop so the scan above keeps stable indices;
                    // remove(Object) drops the first matching entry each time.
                    for (int i = 0; i < ownedSkus.size(); i++) {
                        skuList.remove(ownedSkus.get(i));
                    }
                    // Example: the query returns the subscription and ads ids, and the ads details
                    // are already stored. After removal only the subscription id is left, so the
                    // size is 1 and control skips this block for the Firestore lookup below.
                    if (skuList.size() != 1 || !skuList.contains("lang_French_com.seltavik.ld.lang.subscription_onemonth")) {
                        // Every SKU was already stored, so there is nothing to fetch and the
                        // restore dialog is shown.
                        if (skuList.size() == 0) {
                            ((SubscriptionViewModel) dialogHolder.target).showRestoreDialog(null);
                            return;
                        }
                        dialogHolder.onPurchasesRestored();
                        // Example: with [subscription_onemonth, ads] the subscription gets
                        // position 1 and ads gets position 2; an SKU matching none of the four
                        // names still advances position.
                        while (index < skuList.size()) {
                            position++;
                            if (skuList.get(index).equalsIgnoreCase("lang_French_com.seltavik.ld.lang.subscription_onemonth")) {
                                Log.d("NewSubscriptions", " user purchased subscription. call the method getSubscriptionDetailsFromFirebase.");
                                AppUtils.getSubscriptionDetailsFromFirebase(context, new SubscriptionDetailsCallback(position, context, skuList));
                            } else if (skuList.get(index).equalsIgnoreCase("lang_French_com.seltavik.ld.lang.ads")) {
                                Log.d("NewSubscriptions", " user purchased REMOVE_ADS. call the method getInAppDetailAndStoreInDb. and give benefits.");
                                if (!storedSkus.contains(skuList.get(index).replaceAll("lang_French_", ""))) {
                                    // Each product type passes its own last argument to
                                    // DialogCancelListener (0 for ads, 1 for base conversion, 2
                                    // for premium), together with the shared editor and the list.
                                    AppUtils.getInAppDetailAndStoreInDb(context, skuList.get(index), new DialogCancelListener(editor, position, skuList, context, 0));
                                }
                            } else if (skuList.get(index).equalsIgnoreCase("lang_French_com.seltavik.ld.lang.convert_base_language")) {
                                Log.d("NewSubscriptions", " user purchased full BASE_CONVERTION . call the method getInAppDetailAndStoreInDb. and give benefits.");
                                if (!storedSkus.contains(skuList.get(index).replaceAll("lang_French_", ""))) {
                                    AppUtils.getInAppDetailAndStoreInDb(context, skuList.get(index), new DialogCancelListener(editor, position, skuList, context, 1));
                                }
                            } else if (skuList.get(index).equalsIgnoreCase("lang_French_com.seltavik.ld.lang.upgrade_premium")) {
                                Log.d("NewSubscriptions", " user purchased full FULL_PACKAGE . call the method getInAppDetailAndStoreInDb. and give benefits.");
                                if (!storedSkus.contains(skuList.get(index).replaceAll("lang_French_", ""))) {
                                    AppUtils.getInAppDetailAndStoreInDb(context, skuList.get(index), new DialogCancelListener(editor, position, skuList, context, 2));
                                }
                            }
                            index++;
                        }
                        return;
                    }
                    // Reached only when the one-month subscription is the single SKU left. Its
                    // details are queried under user_detail for the uid taken from FirebaseAuth's
                    // f, filtered by app name and SKU, and InAppDetailFetchListener kind 2 handles
                    // the answer.
                    FirebaseFirestore firestore = FirebaseFirestore.d();
                    // When that field is null the branch returns without showing any dialog.
                    if (FirebaseAuth.getInstance().f != null) {
                        firestore.b("user_detail").d(((FirebaseUserImpl) FirebaseAuth.getInstance().f).info.uid).a("inapp_details").c("French", "app_name").c("com.seltavik.ld.lang.subscription_onemonth", "sku").a().addOnCompleteListener(new InAppDetailFetchListener(2, context, dialogHolder));
                        return;
                    }
                    return;
                }
                ((SubscriptionViewModel) dialogHolder.target).showRestoreDialog(null);
                // A failed query has already shown the restore dialog with null, as the
                // empty-result path does.
                Log.d("NewSubscriptions", " task not successfull.");
                return;
            case 1:
                CredentialProviderHandler providerHandler = (CredentialProviderHandler) first;
                String email = (String) second;
                Credential credential = (Credential) third;
                if (task.isSuccessful()) {
                    // On success the task result becomes the profile's provider id, combined with
                    // the known email and two fields of the stored credential.
                    providerHandler.setResult(ResultState.success(new UserProfile((String) task.getResult(), email, null, credential.b, credential.c)));
                } else {
                    providerHandler.setResult(ResultState.failure(task.getException()));
                }
                return;
            case 2:
                EmailLinkSignInHandler linkHandler = (EmailLinkSignInHandler) first;
                LoginCredential loginCredential = (LoginCredential) third;
                Application application = linkHandler.getApp();
                // The helper is reset before the outcome is checked, so it is cleared even when
                // the step failed.
                AuthHelper.reset(application);
                if (task.isSuccessful()) {
                    // On success, sign-in continues with the LoginCredential passed as third.
                    linkHandler.startSignIn(loginCredential);
                    return;
                } else {
                    linkHandler.setResult(ResultState.failure(task.getException()));
                    return;
                }
            case 3:
                Task authTokenTask = (Task) first;
                HeaderApplier applier = (HeaderApplier) second;
                Task appCheckTask = (Task) third;
                HeaderKey authorizationKey = TokenCallCredentials.AUTHORIZATION_HEADER;
                Headers headers = new Headers();
                // A missing auth token is tolerated: the header is added only for a non-null
                // token, and an unavailable Auth API or no signed-in user also continue without
                // authorization.
                if (authTokenTask.isSuccessful()) {
                    String authToken = (String) authTokenTask.getResult();
                    ResultUtils.log(1, "FirestoreCallCredentials", "Successfully fetched auth token.");
                    if (authToken != null) {
                        headers.put(TokenCallCredentials.AUTHORIZATION_HEADER, "Bearer " + authToken);
                    }
                } else {
                    Exception exception = authTokenTask.getException();
                    if (exception instanceof ApiUnavailableException) {
                        ResultUtils.log(1, "FirestoreCallCredentials", "Firebase Auth API not available, not using authentication.");
                    } else if (exception instanceof NoSignedInUserException) {
                        ResultUtils.log(1, "FirestoreCallCredentials", "No user signed in, not using authentication.");
                    } else {
                        // Any other auth-token failure fails the call with AUTH_ERROR and never
                        // reaches the App Check step.
                        ResultUtils.log(2, "FirestoreCallCredentials", "Failed to get auth token: %s.", exception);
                        applier.fail(RpcStatus.AUTH_ERROR.withCause(exception));
                        return;
                    }
                }
                // The App Check step runs after either auth outcome, so the headers may hold
                // neither token, one, or both; a null or empty App Check token is left out.
                if (appCheckTask.isSuccessful()) {
                    String appCheckToken = (String) appCheckTask.getResult();
                    if (appCheckToken != null && !appCheckToken.isEmpty()) {
                        ResultUtils.log(1, "FirestoreCallCredentials", "Successfully fetched AppCheck token.");
                        headers.put(TokenCallCredentials.APP_CHECK_HEADER, appCheckToken);
                    }
                    applier.apply(headers);
                    return;
                }
                Exception appCheckError = appCheckTask.getException();
                // Only an unavailable App Check API is tolerated; any other error fails the call
                // even when an auth token was obtained.
                if (appCheckError instanceof ApiUnavailableException) {
                    ResultUtils.log(1, "FirestoreCallCredentials", "Firebase AppCheck API not available.");
                    applier.apply(headers);
                    return;
                }
                ResultUtils.log(2, "FirestoreCallCredentials", "Failed to get AppCheck token: %s.", appCheckError);
                applier.fail(RpcStatus.AUTH_ERROR.withCause(appCheckError));
                return;
            case 4:
                RpcChannelProvider channelProvider = (RpcChannelProvider) first;
                RpcCall[] calls = (RpcCall[]) second;
                ArrayStore arrayStore = (ArrayStore) third;
                HeaderKey clientHeaderKey = RpcChannelProvider.CLIENT_HEADER;
                // The task yields the RPC call, stored in calls[0] so the CallListener built next
                // shares the same array.
                RpcCall call = calls[0] = (RpcCall) task.getResult();
                CallListener callListener = new CallListener(channelProvider, arrayStore, calls);
                Headers callHeaders = new Headers();
                // The client header joins the client language with the listed library versions;
                // the resource-prefix and request-params headers both carry the provider's
                // resourcePrefix.
                callHeaders.put(RpcChannelProvider.CLIENT_HEADER, String.format("%s fire/%s grpc/", RpcChannelProvider.CLIENT_LANGUAGE, "24.7.1"));
                callHeaders.put(RpcChannelProvider.RESOURCE_PREFIX_HEADER, channelProvider.resourcePrefix);
                callHeaders.put(RpcChannelProvider.REQUEST_PARAMS_HEADER, channelProvider.resourcePrefix);
                MetadataProvider metadataProvider = channelProvider.metadataProvider;
                // Metadata headers need both the heartbeat and the user-agent providers to return
                // values. The heartbeat header is sent only for a nonzero code, and the app id
                // only when options exist and the id is non-empty.
                if (metadataProvider != null) {
                    FirebaseMetadataProvider firebaseProvider = (FirebaseMetadataProvider) metadataProvider;
                    if (firebaseProvider.heartbeatProvider.get() != null && firebaseProvider.userAgentProvider.get() != null) {
                        int heartbeatCode = SqlBuilder.codeOf(((DefaultHeartbeatSource) firebaseProvider.heartbeatProvider.get()).getHeartbeatCode());
                        if (heartbeatCode != 0) {
                            callHeaders.put(FirebaseMetadataProvider.HEARTBEAT_HEADER, Integer.toString(heartbeatCode));
                        }
                        callHeaders.put(FirebaseMetadataProvider.USER_AGENT_HEADER, ((UserAgentSource) firebaseProvider.userAgentProvider.get()).getUserAgent());
                        AppOptions options = firebaseProvider.options;
                        if (options != null) {
                            String applicationId = options.applicationId;
                            if (applicationId.length() != 0) {
                                callHeaders.put(FirebaseMetadataProvider.APP_ID_HEADER, applicationId);
                            }
                        }
                    }
                }
                // The call is started with the listener and headers, then a task is queued on the
                // store's TaskQueue, and only then is one message requested from calls[0].
                call.start(callListener, callHeaders);
                ((TaskQueue) arrayStore.queue).enqueue(new androidx.activity.b_2(arrayStore, 26));
                calls[0].request(1);
                return;
            default:
                com.google.firebase.storage.l_2 storageTask = (com.google.firebase.storage.l_2) first;
                Continuation continuation = (Continuation) second;
                TaskCompletionSource completionSource = (TaskCompletionSource) third;
                HashMap stateMap = com.google.firebase.storage.l_2.j;
                Object continuationResult;
                try {
                    // The continuation runs against the storage task, and its outcome is mirrored
                    // into the completion source.
                    continuationResult = continuation.then(storageTask);
                } catch (RuntimeExecutionException e) {
                    // A RuntimeExecutionException is unwrapped so the source fails with the
                    // underlying Exception; a cause that is not an Exception keeps the wrapper.
                    if (e.getCause() instanceof Exception) {
                        completionSource.setException((Exception) e.getCause());
                        return;
                    } else {
                        completionSource.setException(e);
                        return;
                    }
                } catch (Exception e) {
                    completionSource.setException(e);
                    return;
                }
                // The result is set only while the source is incomplete, because setResult throws
                // on a source that has already been completed.
                if (!completionSource.getTask().isComplete()) {
                    completionSource.setResult(continuationResult);
                }
                return;
        }
    }
}
