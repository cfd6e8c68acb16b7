package com.seltavik.ld.lang.utils;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.SharedPreferences;

import app.util.DatabaseHelper;

/**
 * Job 1005, due two days after a rewarded video unlocked a target language: ends that unlock.
 * When the unlocked language is still the target, the target goes back to the free language
 * (default_language_id) and is reloaded on the next start; the language lists show the lock again
 * (VEDIO_WATCH_TRIAL_OVER_CHECKED_SPLASH).
 */
public class WatchVideoRewardJobService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        SharedPreferences prefs = getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        int videoLanguageId = prefs.getInt("vedio_watch_target_language_id", 0);
        int defaultLanguageId = prefs.getInt("default_language_id", 0);
        if (videoLanguageId != 0 && prefs.getInt("target_language_id", 0) == videoLanguageId && defaultLanguageId != 0) {
            DatabaseHelper.getInstance(this);
            editor.putInt("target_language_id", defaultLanguageId);
            editor.putString("target_language_name", DatabaseHelper.getLanguageName(defaultLanguageId));
            editor.putBoolean("calling_for_target_language", true);
        }
        editor.putBoolean("job_schedule_change_target_lang", false);
        editor.putBoolean("to_check_language_unlock_from_ad", false);
        editor.putBoolean("VEDIO_WATCH_TRIAL_OVER_CHECKED_SPLASH", true);
        editor.commit();
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
