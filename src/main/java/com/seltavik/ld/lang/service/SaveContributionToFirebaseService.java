/*
 * Each queued work item logs a marker and starts a new FirebaseSyncTask on AsyncTask's thread
 * pool, returning without waiting for it. The uploader, contribution, type and context are static,
 * so they are shared by every instance rather than carried in the Intent, which is not read.
 */
package com.seltavik.ld.lang.service;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import androidx.core.app.JobIntentService;

import app.contribution.ContributionUploader;

import app.model.ContributionData;

import sync.FirebaseSyncTask;

public class SaveContributionToFirebaseService extends JobIntentService {

    public static ContributionUploader contributionHelper;
    public static ContributionData contribution;
    public static String contributionType;
    public static Context appContext;

    @Override
    public final void onHandleWork(Intent intent) {
        System.out.println("Contribute Firestore : onHandleWork");
        new FirebaseSyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

}
