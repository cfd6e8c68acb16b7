package com.seltavik.ld.lang.service;

import android.content.Intent;

import androidx.core.app.JobIntentService;

import app.tasks.BackgroundTask;

/**
 * Sync of data shared with the publisher's other apps: runs BackgroundTask id 13, which has no
 * work to do in this app.
 */
public class SyncCrossAppFirebaseService extends JobIntentService {
    @Override
    public void onHandleWork(Intent intent) {
        new BackgroundTask(this).execute(new Void[0]);
    }
}
