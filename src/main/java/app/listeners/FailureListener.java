/*
 * Acts as a failure callback whose behaviour is fixed by the mode. Mode 0 prints the stack trace.
 * Mode 1 tells the uploader the upload failed and logs a warning. Mode 2 schedules another refresh
 * with a growing delay. Any other mode, including 3 set by the task-source constructor, completes
 * the waiting task with an empty result.
 */
package app.listeners;

import android.util.Log;

import app.contribution.ContributionUploader;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class FailureListener implements OnFailureListener {

    private final Object payload;
    private final int mode;

    public FailureListener(TaskCompletionSource<r9.y_2> source){
        // Mode 3 matches no case, so this listener always takes the default branch.
        this.mode = 3;
        payload = source;
    }

    public FailureListener( Object payload, int mode) {
        this.mode = mode;
        this.payload = payload;
    }
    public void onFailure(Exception e) {
        switch (mode){
            case 0:
                e.printStackTrace();
                break;
            case 1:
                ((ContributionUploader)payload).onUploadFailed();
                Log.w("FireStore", "Error adding contribution", e);
                break;
            case 2:
                if (e instanceof i9.j_2) {

                    t6.a_2 logger = r9.f_2.f;
                    logger.e("Failure to refresh token; scheduling refresh after failure");
                    final r9.f_2 refresher = (r9.f_2) ((p6.h_2) payload).c;
                    // The delay in seconds doubles through 30, 60, 120, 240 and 480, holds at 960,
                    // and resets any other value to 30. For example, 240 becomes 480, 960 stays
                    // 960, and 0 becomes 30.
                    final long newBackoff
                            = refresher.b == 30
                            || refresher.b == 60
                            || refresher.b == 120
                            || refresher.b == 240
                            || refresher.b == 480
                            ? 2 * refresher.b
                            : refresher.b == 960 ? 960 : 30;
                    refresher.b = newBackoff;
                    // a is set to the absolute time in milliseconds of the next attempt, matching
                    // the delay passed to postDelayed below.
                    refresher.a = System.currentTimeMillis() + refresher.b * 1000;
                    logger.e("Scheduling refresh for " + refresher.a);
                    refresher.d.postDelayed(refresher.e, refresher.b * 1000);
                    break;
                }
                // Mode 2 ignores exceptions of any other type.
                break;
            default:
                Log.e("p",
                        String.format(
                                "Failed to get reCAPTCHA token with error [%s]- calling backend without app verification",
                                e.getMessage()));
                ((TaskCompletionSource) payload).setResult(new r9.y_2(null, null));
               break;
        }
    }
}
