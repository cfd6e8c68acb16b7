/*
 * Worker run by WorkManager that, while sp_show_wod_notification is on (default true), runs
 * WordOfTheDayTask and then calls SettingsDialog.schedule, the same call the boot receiver makes;
 * with the preference off it does nothing.
 */
package com.seltavik.ld.lang.notificationWod;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import reminder.SettingsDialog;

import wordofday.WordOfTheDayTask;

public class WordOfTheDayWorkManager extends Worker {

    public final Context context;
    public final SharedPreferences prefs;

    public WordOfTheDayWorkManager(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
        prefs = context.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
    }

    @Override
    public final ListenableWorker.Result doWork() {
        if(prefs.getBoolean("sp_show_wod_notification", true)){
            System.out.println("notification work manager in ");
            new WordOfTheDayTask(context).execute();
            new SettingsDialog(getApplicationContext()).schedule();
        }
        // Success is returned on both paths, including when the preference is off, so WorkManager
        // does not retry this work.
        return ListenableWorker.Result.success();
    }
}
