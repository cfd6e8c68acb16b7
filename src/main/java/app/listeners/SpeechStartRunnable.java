/*
 * Delayed task for speech recognition on WordsActivity. Modes 0 to 4 run identical code: log, then
 * start listening with the activity's speechIntent if the recognizer exists. Any other mode sets
 * needsReload, calls onResume directly, and posts a TaskRunner in mode 6, built with this
 * runnable, after 2300 ms.
 */
package app.listeners;

import android.os.Handler;
import android.speech.SpeechRecognizer;
import android.util.Log;

import com.seltavik.ld.lang.activity.WordsActivity;

public final class SpeechStartRunnable implements Runnable {
    public final int mode;
    public final WordsActivity activity;

    public SpeechStartRunnable(WordsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                Log.d("Handler", "Running Handler");
                SpeechRecognizer speechRecognizer0 = this.activity.speechRecognizer;
                // When the recognizer field is null, the run only logs and does nothing else.
                if (speechRecognizer0 != null) {
                    // Android requires startListening to be called from the main thread, so this
                    // runnable must be posted to the main looper.
                    speechRecognizer0.startListening(this.activity.speechIntent);
                    return;
                }
                return;
            case 1:
                Log.d("Handler", "Running Handler");
                SpeechRecognizer speechRecognizer = this.activity.speechRecognizer;
                if (speechRecognizer != null) {
                    speechRecognizer.startListening(this.activity.speechIntent);
                    return;
                }
                return;
            case 2:
                Log.d("Handler", "Running Handler");
                SpeechRecognizer speechRecognizer2 = this.activity.speechRecognizer;
                if (speechRecognizer2 != null) {
                    speechRecognizer2.startListening(this.activity.speechIntent);
                    return;
                }
                return;
            case 3:
                Log.d("Handler", "Running Handler");
                SpeechRecognizer speechRecognizer3 = this.activity.speechRecognizer;
                if (speechRecognizer3 != null) {
                    speechRecognizer3.startListening(this.activity.speechIntent);
                    return;
                }
                return;
            case 4:
                Log.d("Handler", "Running Handler");
                SpeechRecognizer speechRecognizer4 = this.activity.speechRecognizer;
                if (speechRecognizer4 != null) {
                    speechRecognizer4.startListening(this.activity.speechIntent);
                    return;
                }
                return;
            default:
                // needsReload is set before the direct onResume call so that call sees it.
                this.activity.needsReload = true;
                this.activity.onResume();
                // new Handler() uses the current thread's Looper; the follow-up task runs 2300 ms
                // later.
                new Handler().postDelayed(new TaskRunner(this, 6), 2300);
                return;
        }
    }
}
