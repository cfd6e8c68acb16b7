/*
 * Turns the word-of-the-day preferences into WorkManager state: schedule() reads the on/off switch
 * and the time of day, then either cancels the named work or enqueues one delayed run of
 * WordOfTheDayWorkManager, replacing any run already queued under the same name. The constructor
 * keeps the application context when there is one, and workManager() supplies a WorkManager even
 * when the library was not initialised at startup.
 */
package reminder;

import android.content.Context;
import android.content.SharedPreferences;
import androidx.work.Configuration;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import com.seltavik.ld.lang.notificationWod.WordOfTheDayWorkManager;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * Schedules the word-of-the-day reminder: while the notification is on
 * (sp_show_wod_notification), one run of WordOfTheDayWorkManager at the next chosen time of day
 * (wod_set_time_in_hours / wod_set_time_in_min, 7:00 when unset); otherwise no run.
 */
public final class SettingsDialog {
    private static final String WORK_NAME = "word_of_the_day";

    public final Context context;

    public SettingsDialog(Context context) {
        // The application context is kept when available; SharedPreferences and WorkManager need
        // no Activity, so none is held.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public final void schedule() {
        SharedPreferences prefs = this.context.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
        WorkManager workManager = workManager(this.context);
        if (!prefs.getBoolean("sp_show_wod_notification", true)) {
            workManager.cancelUniqueWork(WORK_NAME);
            return;
        }
        Calendar now = Calendar.getInstance();
        Calendar next = (Calendar) now.clone();
        next.set(Calendar.HOUR_OF_DAY, prefs.getInt("wod_set_time_in_hours", 7));
        next.set(Calendar.MINUTE, prefs.getInt("wod_set_time_in_min", 0));
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        // A chosen time equal to or before now rolls to the next day: at 21:30 with 7:00 chosen,
        // next is today 7:00, which is not after now, so it becomes tomorrow 7:00 and the delay is
        // 9.5 h, 34,200,000 ms.
        if (!next.after(now)) {
            next.add(Calendar.DAY_OF_MONTH, 1);
        }
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(WordOfTheDayWorkManager.class)
                .setInitialDelay(next.getTimeInMillis() - now.getTimeInMillis(), TimeUnit.MILLISECONDS)
                .build();
        workManager.enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, request);
    }

    private static WorkManager workManager(Context context) {
        try {
            return WorkManager.getInstance(context);
        } catch (IllegalStateException notInitialized) {
            // getInstance throws IllegalStateException when WorkManager was not initialised; it is
            // then initialised with a default configuration and fetched again.
            WorkManager.initialize(context, new Configuration.Builder().build());
            return WorkManager.getInstance(context);
        }
    }
}
