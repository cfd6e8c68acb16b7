package com.seltavik.ld.lang.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.j_2;
import androidx.core.app.JobIntentService;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.util.DatabaseHelper;
import callbacks.FavouriteListener;
import model.CategoryItem2;

public class SyncQuickListWithFirebaseService extends JobIntentService {

    public static Activity activity;
    public static FavouriteListener quickListHelper;
    public ArrayList quickList;

    /**
     * The context must be an Activity, or the cast throws after the work is already enqueued. The
     * fields are static, so each call overwrites the previous caller's listener and activity.
     */
    public static void startService(Context context, Intent data, FavouriteListener listener) {
        enqueueWork(context, SyncQuickListWithFirebaseService.class, 1007, data);
        quickListHelper = listener;
        activity = (Activity) context;
    }

    @Override
    public final void onHandleWork(Intent intent) {
        // Each call creates its own single-thread executor. onHandleWork returns as soon as the
        // runnable is queued, and the main-looper handler goes to that runnable.
        // The lists not yet in the cloud (user_cat.is_sync 0) are the ones to upload.
        quickList = new ArrayList();
        for (CategoryItem2 list : DatabaseHelper.getQuickList()) {
            if (list.status == 0) {
                quickList.add(list.name);
            }
        }
        Executor executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(new j_2(23, this, handler));
    }

}
