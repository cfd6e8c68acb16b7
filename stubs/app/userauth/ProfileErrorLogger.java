// Stand-in for FirebaseUI Auth: TaskFailureLogger (logs a task failure under a tag).
package app.userauth;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

public final class ProfileErrorLogger implements OnFailureListener {
    public final String tag;
    public final String message;

    public ProfileErrorLogger(String tag, String message) {
        this.tag = tag;
        this.message = message;
    }

    @Override
    public void onFailure(Exception e) {
        Log.w(tag, message, e);
    }
}
