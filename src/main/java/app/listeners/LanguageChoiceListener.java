/*
 * Handles the English-variant dialog on the splash screen, which has one checkbox for American and
 * one for British English. Modes 0 and 1 confirm the choice. The other modes only keep the two
 * boxes from both being checked. Mode 1 also stores the matching language as the target in
 * preferences, sets it in the database, records it in the benefit store, reschedules the
 * watch-video reward job when a watch-video language is set, and then calls
 * proceedAfterLanguageSelection. Each confirming path clears NO_ENGLISH_LANGUAGE_SELECTED and
 * dismisses the dialog.
 */
package app.listeners;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import app.billing.BenefitStore;
import app.model.LanguageItem;
import app.util.AppUtils;
import app.util.DatabaseHelper;
import com.seltavik.ld.lang.activity.SplashActivity;
import com.seltavik.ld.lang.utils.WatchVideoRewardJobService;

import java.util.ArrayList;

public final class LanguageChoiceListener implements View.OnClickListener {

    private final CheckBox americanBox;
    private final int mode;
    private final CheckBox britishBox;
    private final SplashActivity activity;


    public LanguageChoiceListener(SplashActivity activity, CheckBox sBox, CheckBox tBox, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.americanBox = sBox;
        this.britishBox = tBox;
    }

    public void onClick(View v) {
        ArrayList lst;
        String ame;
        switch (mode){
            case 0:
                // American wins unless only British is checked, so both checked or both unchecked
                // give American.
                if (americanBox.isChecked() || !britishBox.isChecked()) {
                    lst = activity.languageList;
                    ame = "American English";
                } else {
                    lst = activity.languageList;
                    ame = "British English";
                }
                SplashActivity.changeBaseLanguage(activity, lst, ame);
                activity.editor.putBoolean("NO_ENGLISH_LANGUAGE_SELECTED", false).apply();
               activity.languageDialog.dismiss();
                break;
            case 1:
                if (americanBox.isChecked()) {
                    lst = activity.languageList;
                    ame = "American English";
                } else if (britishBox.isChecked()) {
                    lst = activity.languageList;
                    ame = "British English";
                } else {
                    // With neither box checked, American is applied and the switch exits early,
                    // skipping the loop and proceedAfterLanguageSelection.
                    SplashActivity.changeBaseLanguage(activity, activity.languageList, "American English");
                    activity.editor.putBoolean("NO_ENGLISH_LANGUAGE_SELECTED", false).apply();
                    activity.languageDialog.dismiss();
                   break;
                }
                String tl = ame;
                ArrayList bl = lst;
                // Every entry whose name matches, ignoring case, is processed. If nothing matches,
                // nothing is stored, but proceedAfterLanguageSelection still runs.
                for (int q = 0; q < bl.size(); q++) {
                    System.out.println(" change base lang : " + ((LanguageItem) bl.get(q)).name + " " + tl);

                    if (((LanguageItem) bl.get(q)).name.equalsIgnoreCase(tl)) {
                        // The base language and default id change only while no watch-video
                        // language is set, that is, while its id is 0.
                        if (activity.sharedPreferences.getInt("vedio_watch_target_language_id", 0) == 0) {
                            AppUtils.baseLanguage = tl;
                            activity.editor.putInt("default_language_id", ((LanguageItem) bl.get(q)).id);
                        }
                        activity.editor.putString("target_language_name", ((LanguageItem) bl.get(q)).name);
                        activity.editor.putInt("target_language_id", ((LanguageItem) bl.get(q)).id);
                        activity.editor.putBoolean("NO_ENGLISH_LANGUAGE_SELECTED", false).apply();
                        // apply updates the in-memory preferences at once, so the reads of
                        // target_language_id below already see the new id.
                        activity.editor.apply();
                        System.out.println("change base lang : " + activity.sharedPreferences.getString("target_language_name", "") + " " + activity.sharedPreferences.getInt("target_language_id", 0) + " " + q);


                        DatabaseHelper.getInstance(activity).setTargetLanguage(activity, activity.sharedPreferences.getInt("target_language_id", 0));
                        BenefitStore benefitsStore = new BenefitStore(activity, 0);
                        // The store is loaded before the language name is added and saved after.
                        benefitsStore.load(activity);
                        System.out.println("call add in arraystore splash 1901");
                        benefitsStore.add(DatabaseHelper.getInstance(activity).getLanguageName(activity.sharedPreferences.getInt("target_language_id", 0)));
                        benefitsStore.save(activity);

                        // Reschedule the watch-video reward job: in 2 minutes once 48 hours have passed, else after the time left
                        if (activity.sharedPreferences.getInt("vedio_watch_target_language_id", 0) != 0) {
                            // The stored last-launch value is parsed as a decimal number of epoch
                            // milliseconds, since it is compared with currentTimeMillis.
                            long dateLastLaunch = Long.parseLong(AppUtils.getInstance(activity.context).getDateLastLaunch(DatabaseHelper.getInstance(activity.context).languageKey(activity.sharedPreferences.getInt("vedio_watch_target_language_id", 0))));
                            System.out.println("dateLastLaunch= " + dateLastLaunch);
                            // 1000 * 60 * 60 * 48 is 172,800,000 ms, which is 48 hours and fits in
                            // an int.
                            if (System.currentTimeMillis() >= dateLastLaunch + 1000 * 60 * 60 * 48) {
                                System.out.println("job service 2 min");
                                JobScheduler jobScheduler = (JobScheduler) activity.context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
                                ComponentName componentName = new ComponentName(activity.context, WatchVideoRewardJobService.class);
                                // Both branches use job id 1005, so scheduling replaces a pending
                                // job with that id instead of adding a second one.
                                JobInfo.Builder builder = new JobInfo.Builder(1005, componentName);
                                builder.setMinimumLatency(1000 * 60 * 2);
                                // The job becomes eligible after 2 minutes and must run by 4
                                // minutes.
                                builder.setOverrideDeadline(1000 * 60 * 2 * 2);
                                JobInfo jobInfo = builder.build();
                                System.out.println(" job service  schedule " + jobInfo.getId());
                                jobScheduler.schedule(jobInfo);
                            } else {
                                String languageName = DatabaseHelper.getInstance(activity.context).getLanguageName(activity.sharedPreferences.getInt("vedio_watch_target_language_id", 0));
                                // If the watch-video language is English, it is switched to the
                                // new target language before the job is rescheduled.
                                if (languageName!=null && languageName.equalsIgnoreCase("english")){
                                    activity.editor.putInt("vedio_watch_target_language_id", activity.sharedPreferences.getInt("target_language_id", 0)).apply();
                                    System.out.println("chnage english to choose lang"+DatabaseHelper.getInstance(activity.context).getLanguageName(activity.sharedPreferences.getInt("vedio_watch_target_language_id", 0)));
                                }




                                long d2 = System.currentTimeMillis();
                                long d1 = dateLastLaunch;
                                // This is the time left of the 48 hours. For example, a last
                                // launch 40 hours ago gives 28,800,000 ms (8 hours), and the
                                // deadline is 2 minutes after that.
                                long left = (1000 * 60 * 60 * 48) - (d2 - d1);
                                System.out.println("job serviced1 - " + d2 + "d2 - " + d1 + " = " + (d2 - d1) + "left time" + left);
                                JobScheduler jobScheduler = (JobScheduler) activity.context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
                                ComponentName componentName = new ComponentName(activity.context, WatchVideoRewardJobService.class);
                                JobInfo.Builder builder = new JobInfo.Builder(1005, componentName);
                                builder.setMinimumLatency(left);
                                builder.setOverrideDeadline(left + 1000 * 60 * 2);
                                JobInfo jobInfo = builder.build();
                                System.out.println(" job service  schedule " + jobInfo.getId());
                                jobScheduler.schedule(jobInfo);
                            }
                            // Records that the reward job was rescheduled because of a
                            // target-language change.
                            activity.editor.putBoolean("job_schedule_change_target_lang", true).apply();
                        }

                        // selectedLanguages is static on SplashActivity, so the added name
                        // outlives this activity instance.
                        SplashActivity.selectedLanguages.add(((LanguageItem) bl.get(q)).name);
                        AppUtils.getInstance(activity.context).saveLanguage(((LanguageItem) bl.get(q)).name.toLowerCase());

                    }
                }
                activity.proceedAfterLanguageSelection();
               activity.editor.putBoolean("NO_ENGLISH_LANGUAGE_SELECTED", false).apply();
              activity.languageDialog.dismiss();
                break;
            case 2:
                // British is unchecked only when American is checked. The mode 2 and default
                // branches act the same, and neither ever changes British while American is off.
                if (americanBox.isChecked()) {
                    americanBox.setChecked(true);
                    if (britishBox.isChecked())
                        britishBox.setChecked(false);
                } else
                    americanBox.setChecked(false);
                break;
            default:
                if (americanBox.isChecked()) {
                    americanBox.setChecked(true);
                    if (britishBox.isChecked())
                        britishBox.setChecked(false);
                } else
                    americanBox.setChecked(false);
                break;
        }
    }
}
