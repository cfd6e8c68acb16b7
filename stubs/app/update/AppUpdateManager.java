// Stand-in for Google Play Core in-app update: AppUpdateManager. No update is ever available: getUpdateInfo()
// finishes with an AppUpdateInfo (app.update.IntentHolder) of availability 1 (UPDATE_NOT_AVAILABLE), install status 0.
package app.update;

import android.content.Context;

import androidx.emoji2.text.t_2;

public class AppUpdateManager {
    public AppUpdateManager(Context context) {
    }

    public t_2 getUpdateInfo() {
        t_2 task = new t_2();
        task.setResult(new IntentHolder(1, 0, 0L, 0L, null, null, null, null));
        return task;
    }
}
