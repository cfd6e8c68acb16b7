/*
 * Completion callback for platform tasks, whose target object and action depend on a mode. Mode 0
 * runs whether or not the task succeeded and enqueues MigrateAnonymousUserDataToPrimary, setting
 * that service's static fields from the sign-up listener's activity. Mode 1 notifies a
 * ContributionUploader, but only on success. Mode 2 stores a successful task's result as the FCM
 * registration service's token. Any other mode hands the outcome to the target: the result, null
 * on cancel, or a value built from the exception.
 */
package app.listeners;

import android.content.Intent;
import android.util.Log;

import androidx.core.app.JobIntentService;

import com.seltavik.ld.lang.activity.ActionBarWithNavigationActivity;
import com.seltavik.ld.lang.service.MigrateAnonymousUserDataToPrimary;
import com.seltavik.ld.notificationFcm.FcmRegistrationIntentService;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.bridge.WordQuizFragment;
import app.dialogs.LingoDialogHolder;
import app.contribution.ContributionUploader;
import app.util.AppUtils;

/**
 * Handles the result of a task, selected by mode.
 * Mode 0: after the display name update, starts migrating the anonymous user's data.
 * Mode 1: after a contribution was added, notifies the ContributionUploader.
 * Mode 2: stores the FCM registration token.
 * Any other mode: resumes the waiting continuation with the task's outcome.
 */
public final class TaskCompleteHandler implements OnCompleteListener {

    public final int    mode;
    /**
     * Its type depends on the mode: LingoDialogHolder for 0, ContributionUploader for 1 and
     * FcmRegistrationIntentService for 2; a mismatched pair throws ClassCastException when the
     * task completes.
     */
    public final Object target;

    public TaskCompleteHandler(Object target, int mode) {
        this.target = target;
        this.mode   = mode;
    }

    @Override
    public void onComplete(Task task) {
        switch (mode) {

            case 0: {
                // Success is only logged; the migration below is enqueued either way.
                if (task.isSuccessful()) {
                    System.out.println("Display name updated");
                }
                LingoDialogHolder lhs = (LingoDialogHolder) target;
                SignUpClickListener signUp = (SignUpClickListener) lhs.target;
                Intent migrationIntent = new Intent(signUp.activity, MigrateAnonymousUserDataToPrimary.class);
                ActionBarWithNavigationActivity activity = signUp.activity;
                String userId = AppUtils.getUserId();
                boolean isGuestUser = signUp.activity.isGuestUser;
                WordQuizFragment callback = new WordQuizFragment(this, 13);
                // The work is enqueued with job id 10089, and the service's static fields are
                // assigned right after, in this same call.
                JobIntentService.enqueueWork(activity,
                        MigrateAnonymousUserDataToPrimary.class, 10089, migrationIntent);
                MigrateAnonymousUserDataToPrimary.syncHelper = callback;
                MigrateAnonymousUserDataToPrimary.anonymousUserId = null;
                MigrateAnonymousUserDataToPrimary.primaryUserId = userId;
                // migrationDone takes the activity's guest flag, and anonymousUserId is cleared to
                // null.
                MigrateAnonymousUserDataToPrimary.migrationDone = isGuestUser;
                MigrateAnonymousUserDataToPrimary.appContext = activity;
                break;
            }

            case 1: {
                if (task.isSuccessful()) {
                    ContributionUploader ah = (ContributionUploader) target;
                    ah.onContributionAdded();
                    Log.d("FireStore", "Added contribution");
                }
                break;
            }

            case 2: {
                if (!task.isSuccessful()) {
                    Log.w("RegIntentService", "Fetching FCM registration token failed", task.getException());
                    // A failed fetch is logged with its exception and leaves any stored token
                    // unchanged.
                    return;
                }
                FcmRegistrationIntentService rifs = (FcmRegistrationIntentService) target;
                rifs.token = (String) task.getResult();
                break;
            }

            default: {
                ae.g_2 done =
                        (ae.g_2) target;
                Exception e = task.getException();
                // An exception takes precedence; only a task without one is checked for
                // cancellation, and only a task neither failed nor cancelled has its result read.
                if (e == null) {
                    if (task.isCanceled()) {
                        done.e(null);
                        return;
                    }
                    done.resumeWith(task.getResult());
                    return;
                }
                done.resumeWith(gd.g_2.i(e));
                break;
            }
        }
    }
}
