/*
 * Each queued work item logs a marker and starts a FirebaseSyncTask, built with a null argument
 * cast to Object, on AsyncTask's thread pool; the Intent is not read, and the context and pending
 * list are static.
 */
package com.seltavik.ld.lang.service;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import androidx.core.app.JobIntentService;

import java.util.List;

import sync.FirebaseSyncTask;

public class SavePendingContributionToFirebase extends JobIntentService {
    public static Context appContext;
    public static List pendingList;

    @Override
    public final void onHandleWork(Intent intent) {
        System.out.println("Split check : onHandleWork");
        new FirebaseSyncTask((Object) null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
