package com.seltavik.ld.lang.activity;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import reminder.SettingsDialog;

/**
 * Word-of-the-day time (started for result 801): a time picker at the stored time; the chosen time
 * is stored, the reminder rescheduled and RESULT_OK returned. Cancel returns RESULT_CANCELED.
 */
public class SelectWOTDNotificationTimeActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
        TimePickerDialog dialog = new TimePickerDialog(this, (view, hourOfDay, minute) -> {
            saveTime(this, prefs, hourOfDay, minute);
            setResult(RESULT_OK);
            finish();
        }, prefs.getInt("wod_set_time_in_hours", 7), prefs.getInt("wod_set_time_in_min", 0), false);
        dialog.setOnCancelListener(d -> finish());
        dialog.show();
    }

    /**
     * Stores the reminder time the way the settings page shows it (" default_wod_time" as the
     * 12-hour clock, "wod_set_am_pm" as the AM/PM label) and reschedules the reminder. Returns the
     * text shown on the settings page.
     */
    public static String saveTime(Context context, SharedPreferences prefs, int hourOfDay, int minute) {
        int hour = hourOfDay % 12 == 0 ? 12 : hourOfDay % 12;
        String time = minute == 0 ? String.valueOf(hour) : hour + ":" + (minute < 10 ? "0" : "") + minute;
        String amPm = ActionBarHomeActivity.getLabels().get(hourOfDay < 12 ? "lblSettingAM" : "lblSettingPM");
        prefs.edit()
                .putInt("wod_set_time_in_hours", hourOfDay)
                .putInt("wod_set_time_in_min", minute)
                .putString(" default_wod_time", time)
                .putString("wod_set_am_pm", amPm)
                .putBoolean("  time_seted", true)
                .commit();
        new SettingsDialog(context).schedule();
        return time + " " + amPm;
    }
}
