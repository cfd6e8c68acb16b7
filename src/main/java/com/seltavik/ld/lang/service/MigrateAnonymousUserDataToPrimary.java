/*
 * Work queued to this JobIntentService is handed to a BackgroundTask built around the service and
 * run on AsyncTask's shared thread pool, so onHandleWork returns at once. The static fields live
 * across service instances, unlike migrationStep and retryCount, which belong to each instance.
 */
package com.seltavik.ld.lang.service;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import androidx.core.app.JobIntentService;

import app.tasks.BackgroundTask;

import callbacks.MigrationCallback;

public class MigrateAnonymousUserDataToPrimary extends JobIntentService {
    public static Context appContext;
    public static String anonymousUserId;
    public static String primaryUserId;
    public static MigrationCallback syncHelper;
    public int migrationStep;
    public static boolean migrationDone;
    public int retryCount;

    @Override
    public final void onHandleWork(Intent intent) {
        new BackgroundTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

}
