/*
 * Starts one of two background tasks, chosen by intent extras, and returns at once; binding is not
 * supported. onStartCommand first loads the msgDownloadingStarts label through AppUtils. If
 * isImage is true, it sets image_package_downloaded and starts LanguageDownloadTask. Otherwise it
 * starts PackageDownloadTask with productId and the update flag.
 */
package com.seltavik.ld.lang.activity;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

import app.listeners.LanguageDownloadTask;

import app.util.AppUtils;
import z3.PackageDownloadTask;

public class DownloadPackageService extends Service {
    public String productId;
    public ArrayList messages;
    public SharedPreferences.Editor prefsEditor;

    public boolean isImagePackage=false;


    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("LocalService", "Received start id " + startId + ": " + intent);

        HashMap labels = new HashMap();
        messages = new ArrayList();
        messages.add("msgDownloadingStarts");


        prefsEditor = getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).edit();

        AppUtils clinet = AppUtils.getInstance(getApplicationContext());
        clinet.loadLabels(messages);

        isImagePackage=intent.getBooleanExtra("isImage",false);
        productId = intent.getStringExtra("productId");
        if (isImagePackage ){
            // The flag is written with apply before the task starts, not after it ends.
            prefsEditor.putBoolean("image_package_downloaded",true).apply();
            new LanguageDownloadTask(this).execute();
        } else {
            // isUpdateOrOriginal defaults to false when absent and is passed straight to the task.
            boolean packageFlag = intent.getBooleanExtra("isUpdateOrOriginal", false);
            new PackageDownloadTask(this, productId, packageFlag).execute();
        }
        // START_NOT_STICKY means the system does not recreate the service after killing it unless
        // a new start request arrives.
        return START_NOT_STICKY;
    }

}
