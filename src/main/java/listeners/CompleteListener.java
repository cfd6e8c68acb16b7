package listeners;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.seltavik.ld.lang.activity.HomeActivity;

import snapshot.DocumentEntry;

/**
 * The cloud's data_version/image document was read (kind 0): its date goes to out[0]; a date newer
 * than the one of the installed pictures (image_package_date, 0 while none are downloaded) marks an
 * image update (is_image_update_available). Then home checks whether to show the update dialog.
 */
public final class CompleteListener implements OnCompleteListener {
    public final int kind;
    public final HomeActivity activity;
    public final long[] out;

    public CompleteListener(int kind, HomeActivity activity, long[] out) {
        this.kind = kind;
        this.activity = activity;
        this.out = out;
    }

    @Override
    public final void onComplete(Task task) {
        SharedPreferences prefs = HomeActivity.prefs;
        if (task.isSuccessful() && task.getResult() instanceof DocumentEntry) {
            Object date = ((DocumentEntry) task.getResult()).get("date");
            if (date instanceof Number) {
                out[0] = ((Number) date).longValue();
                if (out[0] > prefs.getLong("image_package_date", 0L)) {
                    activity.prefsEditor.putBoolean("is_image_update_available", true).apply();
                }
            }
        }
        activity.checkUpdateAndShowDialog();
    }
}
