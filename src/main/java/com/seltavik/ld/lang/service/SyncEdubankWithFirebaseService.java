/*
 * Each queued work item starts a FirebaseSyncTask with a null argument on AsyncTask's thread pool
 * and returns at once; the Activity and listener are static, shared across service instances.
 */
package com.seltavik.ld.lang.service;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;

import androidx.core.app.JobIntentService;

import callbacks.FavouriteListener;

import sync.FirebaseSyncTask;

public class SyncEdubankWithFirebaseService extends JobIntentService {
    public static Activity activity;
    public static FavouriteListener edubankHelper;

    @Override
    public final void onHandleWork(Intent intent) {
        new FirebaseSyncTask(null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
