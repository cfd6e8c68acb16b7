/*
 * Reacts to the boot-completed broadcast by restoring two kinds of scheduling. It reschedules the
 * word-of-the-day reminder when its preference is on. It reschedules the
 * WatchVideoRewardJobService job when the job_schedule_change_target_lang flag is set. That job
 * goes in under the fixed id 1005 for whatever remains of a 48-hour window counted from the stored
 * last-watch time, or about two minutes from now once that window has passed. prefs and
 * prefsEditor are reassigned on every broadcast, and any other broadcast only prints the current
 * time.
 */
package com.seltavik.ld.lang.notificationWod;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.seltavik.ld.lang.utils.WatchVideoRewardJobService;

import reminder.SettingsDialog;

import java.util.Calendar;

public class GetBootEventBroadcastReceiver extends BroadcastReceiver {

    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    @Override
    public final void onReceive(final Context context, Intent intent) {
        // Same preferences file that WordOfTheDayWorkManager reads, so both see the same
        // sp_show_wod_notification switch.
        prefs = context.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        Calendar calendar = Calendar.getInstance();
        System.out.println("Current time =&gt; " + calendar.getTime());

        // Calendar.HOUR is the 12-hour field and nothing is zero-padded, so 3:05:07 PM prints as
        // 3:5:7; the string is only logged.
        String timeString = calendar.get(Calendar.HOUR) + ":" + calendar.get(Calendar.MINUTE) + ":" + calendar.get(Calendar.SECOND);
        System.out.println(timeString);

        // The null check has to come first because equalsIgnoreCase is called on the action
        // itself.
        if (intent.getAction() != null && intent.getAction().equalsIgnoreCase("android.intent.action.BOOT_COMPLETED")) {
            if (prefs.getBoolean("sp_show_wod_notification", true)) {
                prefsEditor.putBoolean("wod_call_for_first_time", true).apply();
                new SettingsDialog(context).schedule();
            } else {
                System.out.println("Alarm service gets Stopped");
            }
            boolean is_service_started_for_target_language = prefs.getBoolean("job_schedule_change_target_lang", false);
            if (is_service_started_for_target_language) {
                System.out.println("job service after reboot");
                // With the default 0, as when no watch time was ever stored, the current time is
                // already past 48 hours, so the two-minute branch runs.
                long d2 = prefs.getLong("last_date_vedio_watch_target_language_id", 0);
                JobScheduler mJobScheduler;
                JobInfo jobInfo;
                // The reward job is due 48 hours after the last watched video.
                if (System.currentTimeMillis() >= (d2 + 172800000)) {
                    mJobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
                    ComponentName mServiceComponent = new ComponentName(context, WatchVideoRewardJobService.class);
                    JobInfo.Builder builder = new JobInfo.Builder(1005, mServiceComponent);
                    // The job may run between 2 and 4 minutes from now.
                    builder.setMinimumLatency(120000);
                    builder.setOverrideDeadline(120000 + 120000);
                    jobInfo = builder.build();
                    System.out.println(" job service  schedule " + jobInfo.getId());
                } else {
                    long d1 = System.currentTimeMillis();
                    long diff = (d1 - d2);
                    // Remaining wait: a watch 10 hours ago gives diff 36,000,000 ms and d3 =
                    // 136,800,000 ms, so the job window opens in 38 hours and closes 2 minutes
                    // later.
                    long d3 = 172800000 - diff;

                    System.out.println("job serviced1 - " + d1 + "d2 - " + d2 + " = " + diff + "left time" + d3);

                    mJobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
                    ComponentName mServiceComponent = new ComponentName(context, WatchVideoRewardJobService.class);
                    JobInfo.Builder builder = new JobInfo.Builder(1005, mServiceComponent);

                    builder.setMinimumLatency(d3);
                    builder.setOverrideDeadline(d3 + 120000);

                    jobInfo = builder.build();
                    System.out.println(" job service  schedule " + jobInfo.getId());
                }
                // Both branches use job id 1005, so an already pending job with that id is
                // replaced rather than duplicated.
                mJobScheduler.schedule(jobInfo);
            }
        }
    }
}
