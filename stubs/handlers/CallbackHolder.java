// Stand-in for Firebase Crashlytics internals merged into app classes: the settings-fetch handler (handle(context, result, settings); nothing is fetched).
package handlers;

import android.content.Context;

import oa.r_2;
import results.TaskResult;

public class CallbackHolder {
    public void handle(Context context, TaskResult result, r_2 settings) {
    }
}
