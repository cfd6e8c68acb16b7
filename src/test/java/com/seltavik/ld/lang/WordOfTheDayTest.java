/*
 * Follows the word-of-the-day reminder from the settings choices to a scheduled work item, a
 * notification and the word dialog it opens. It also checks the permission prompt and what happens
 * on boot. Before each test, WorkManager and AsyncTask are switched to synchronous executors, so
 * enqueuing and status queries finish on the test thread. Results between the settings screens are
 * passed back by hand. The scheduled worker is built and run directly, and its notification's
 * saved intent is then fed to home.
 */
package com.seltavik.ld.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.Data;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.SynchronousExecutor;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.seltavik.ld.lang.activity.HomePhoneActivity;
import com.seltavik.ld.lang.activity.SelectWOTDNotificationTimeActivity;
import com.seltavik.ld.lang.activity.SettingSelectionActivity;
import com.seltavik.ld.lang.activity.SettingsActivity;
import com.seltavik.ld.lang.activity.SettingsNotificationCategoryActivity;
import com.seltavik.ld.lang.activity.WordDialog;
import com.seltavik.ld.lang.french.R;
import com.seltavik.ld.lang.notificationWod.WordOfTheDayWorkManager;
import com.seltavik.ld.lang.utils.WatchVideoRewardJobService;

import app.util.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.List;

/** J10: category and time from settings, the scheduled reminder, its notification and WordDialog. */
@RunWith(RobolectricTestRunner.class)
public class WordOfTheDayTest {
    /**
     * setDelegate replaces the WorkManager singleton with one whose executors run tasks inline, so
     * getWorkInfosForUniqueWork(...).get() returns without waiting; AsyncTasks are made inline as
     * well.
     */
    @Before
    public void workManagerRunsInline() {
        Context context = RuntimeEnvironment.getApplication();
        Configuration configuration = new Configuration.Builder()
                .setExecutor(new SynchronousExecutor()).setTaskExecutor(new SynchronousExecutor()).build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(context, configuration,
                new WorkManagerTaskExecutor(configuration.getTaskExecutor()), true));
        ShadowPausedAsyncTask.overrideExecutor(new SynchronousExecutor());
    }

    /**
     * The delegate is static, so it is cleared to keep this test's WorkManager from serving the
     * next test.
     */
    @After
    public void dropWorkManager() {
        WorkManagerImpl.setDelegate(null);
    }

    @Test
    public void chosenCategoryAndTimeScheduleTheWordThatOpensInWordDialog() throws Exception {
        Activity home = StartAppTest.startToHome();
        SettingsActivity settings = SettingsTest.openSettings(home);

        settings.selectedCategoryText.performClick();
        // Robolectric records startActivityForResult without delivering results, so each screen in
        // the chain settings → category → selection is built from its recorded intent.
        Intent categoryIntent = shadowOf(settings).getNextStartedActivityForResult().intent;
        Activity category = Robolectric.buildActivity(SettingsNotificationCategoryActivity.class, categoryIntent).setup().get();
        Intent selectionIntent = shadowOf(category).getNextStartedActivityForResult().intent;
        SettingSelectionActivity selection = Robolectric.buildActivity(SettingSelectionActivity.class, selectionIntent).setup().get();
        // Taps list position 1; the assertion below matches it with categories.get(0).
        findList(selection).performItemClick(null, 1, 1);
        // The results are passed back innermost first: selection to category, then category to
        // settings, as the system would on return.
        shadowOf(category).receiveResult(selectionIntent, shadowOf(selection).getResultCode(), shadowOf(selection).getResultIntent());
        shadowOf(settings).receiveResult(categoryIntent, shadowOf(category).getResultCode(), shadowOf(category).getResultIntent());
        assertEquals(AppUtils.formatName(selection.categories.get(0).name), settings.selectedCategoryText.getText().toString());

        settings.selectedTimeText.performClick();
        Intent timeIntent = shadowOf(settings).getNextStartedActivityForResult().intent;
        Activity time = Robolectric.buildActivity(SelectWOTDNotificationTimeActivity.class, timeIntent).setup().get();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 21:30 in the picker is shown back in settings as "9:30 PM", in 12-hour form.
        picker.updateTime(21, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(settings).receiveResult(timeIntent, shadowOf(time).getResultCode(), shadowOf(time).getResultIntent());
        assertEquals("9:30 PM", settings.selectedTimeText.getText().toString());
        List<WorkInfo> work = WorkManager.getInstance(settings).getWorkInfosForUniqueWork("word_of_the_day").get();
        // The unique work name holds exactly one enqueued request after the time is chosen.
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());

        // Runs the work as WorkManager would once its time comes (its delay runs on the wall clock).
        WorkInfo due = work.get(0);
        String workerClass = WordOfTheDayWorkManager.class.getName();
        assertTrue(due.getTags().contains(workerClass));
        // WorkerParameters are assembled from the enqueued item's id and tags with attempt count
        // 0, and the default factory creates the worker from its class name, so doWork runs now
        // instead of after the real delay.
        WorkerParameters parameters = new WorkerParameters(due.getId(), Data.EMPTY, due.getTags(),
                new WorkerParameters.RuntimeExtras(), 0, new SynchronousExecutor(), null, null, null, null);
        Worker worker = (Worker) WorkerFactory.getDefaultWorkerFactory()
                .createWorkerWithDefaultFallback(settings.getApplicationContext(), workerClass, parameters);
        worker.doWork();
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) settings.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> notifications = shadowOf(manager).getAllNotifications();
        // Running the work once posts exactly one notification.
        assertEquals(1, notifications.size());

        // The notification's PendingIntent keeps the intent it wraps, which is the intent a tap
        // would send.
        Intent tapped = shadowOf(notifications.get(0).contentIntent).getSavedIntent();
        String chosen = selection.categories.get(0).english;
        assertEquals(chosen, tapped.getStringExtra("wordCategoryName"));
        // The masterword row whose set_id is the notified word id must have a super_category
        // equal, ignoring case, to the English name of the chosen category; the failure message
        // shows the value found.
        try (android.database.Cursor word = AppUtils.database.rawQuery("select super_category from masterword where set_id = ?",
                new String[]{String.valueOf(tapped.getIntExtra("wordId", 0))})) {
            assertTrue(word.moveToFirst());
            assertTrue(word.getString(0), chosen.equalsIgnoreCase(word.getString(0)));
        }
        // Home started with the tapped intent opens WordDialog, whose title quotes the notified
        // word name.
        Activity wodHome = Robolectric.buildActivity(HomePhoneActivity.class, tapped).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent dialogIntent = shadowOf(wodHome).getNextStartedActivity();
        assertEquals(WordDialog.class.getName(), dialogIntent.getComponent().getClassName());
        WordDialog dialog = Robolectric.buildActivity(WordDialog.class, dialogIntent).setup().get();
        TextView title = dialog.findViewById(R.id.tv_title);
        assertTrue(title.getText().toString(), title.getText().toString().contains("'" + tapped.getStringExtra("wordName") + "'"));
    }

    /** The permission prompt from the settings switch: a denial keeps the reminder off, a grant schedules it. */
    @Test
    public void notificationPermissionDenialKeepsTheReminderOffAndAGrantSchedulesIt() throws Exception {
        Activity home = StartAppTest.startToHome();
        // The reminder is stored off, so the first click asks for the notification permission,
        // which is not yet granted.
        SettingsTest.prefs().edit().putBoolean("sp_show_wod_notification", false).commit();
        SettingsActivity settings = SettingsTest.openSettings(home);

        settings.notificationSwitch.performClick();
        // A denial leaves the switch off, hides the category and time row, stores the reminder off
        // and schedules no work.
        answerPermission(settings, PackageManager.PERMISSION_DENIED);
        assertFalse(settings.notificationSwitch.isChecked());
        assertEquals(View.GONE, settings.categoryTimeLayout.getVisibility());
        assertFalse(SettingsTest.prefs().getBoolean("sp_show_wod_notification", true));
        assertTrue(WorkManager.getInstance(settings).getWorkInfosForUniqueWork("word_of_the_day").get().isEmpty());

        settings.notificationSwitch.performClick();
        // Granted in the shadow application before the result is delivered, so a check made while
        // handling the grant also finds it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        answerPermission(settings, PackageManager.PERMISSION_GRANTED);
        assertTrue(settings.notificationSwitch.isChecked());
        assertEquals(View.VISIBLE, settings.categoryTimeLayout.getVisibility());
        assertEquals(WorkInfo.State.ENQUEUED, WorkManager.getInstance(settings)
                .getWorkInfosForUniqueWork("word_of_the_day").get().get(0).getState());
    }

    /** After a restart the reminder is scheduled again, and a video unlock gets its end job for the time left. */
    @Test
    public void bootReschedulesTheReminderAndTheVideoUnlockEnd() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A video watched 30 hours ago; with job_schedule_change_target_lang set, boot must
        // schedule the end of that unlock.
        long thirtyHoursAgo = System.currentTimeMillis() - 30L * 3600 * 1000;
        SettingsTest.prefs().edit().putBoolean("job_schedule_change_target_lang", true)
                .putLong("last_date_vedio_watch_target_language_id", thirtyHoursAgo).commit();

        // The system hands BOOT_COMPLETED to the receiver the manifest names for it.
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
        // Exactly one receiver in the manifest handles BOOT_COMPLETED; it is created by reflection
        // and called directly, as the system would call it after a restart.
        List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(boot, 0);
        assertEquals(1, receivers.size());
        ((BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name).getDeclaredConstructor().newInstance())
                .onReceive(context, boot);

        assertEquals(WorkInfo.State.ENQUEUED, WorkManager.getInstance(context)
                .getWorkInfosForUniqueWork("word_of_the_day").get().get(0).getState());
        JobInfo job = ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(1005);
        assertEquals(WatchVideoRewardJobService.class.getName(), job.getService().getClassName());
        long eighteenHours = 18L * 3600 * 1000;
        // The expected delay is 18 hours, which places the end 48 hours after the watch time set
        // above (30 + 18); the one-minute lower margin allows for time that passes before the job
        // is scheduled.
        assertTrue(job.getMinLatencyMillis() <= eighteenHours && job.getMinLatencyMillis() > eighteenHours - 60000);
    }

    /**
     * Checks that the last request was for POST_NOTIFICATIONS, then delivers the given answer
     * through onRequestPermissionsResult, as the system does once its dialog closes.
     */
    private static void answerPermission(SettingsActivity settings, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(settings).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);
        settings.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ListView findList(Activity activity) {
        // Only the direct children of the first view under the content frame are searched, and an
        // AssertionError is thrown if none of them is a ListView.
        android.view.ViewGroup root = (android.view.ViewGroup) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof ListView) {
                return (ListView) root.getChildAt(i);
            }
        }
        throw new AssertionError("no list");
    }
}
