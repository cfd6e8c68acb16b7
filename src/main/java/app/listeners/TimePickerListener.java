package app.listeners;

import android.app.TimePickerDialog;
import android.content.SharedPreferences;
import android.widget.TimePicker;

import com.seltavik.ld.lang.activity.SelectWOTDNotificationTimeActivity;
import com.seltavik.ld.lang.activity.SettingsActivity;

/**
 * Time picker of the settings page: stores the word-of-the-day time, reschedules the reminder and
 * shows the new time.
 */
public final class TimePickerListener implements TimePickerDialog.OnTimeSetListener {
    public final SettingsActivity activity;
    public final SharedPreferences preferences;

    public TimePickerListener(SettingsActivity activity, SharedPreferences preferences) {
        this.activity = activity;
        this.preferences = preferences;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        activity.selectedTimeText.setText(SelectWOTDNotificationTimeActivity.saveTime(activity, preferences, hourOfDay, minute));
    }
}
