/*
 * Holds work that restarts speech listening on the word-selection screen with its recognizer
 * intent. Every mode runs the same code, so the value passed in does not change what happens.
 */
package app.listeners;

import android.util.Log;

import com.seltavik.ld.lang.activity.WordsSelectionActivity;

public final class WordsSelectionSpeechRunnable implements Runnable {

    private final WordsSelectionActivity activity;
    /**
     * The mode is stored and switched on, but every branch is identical.
     */
    private final int mode;

    public WordsSelectionSpeechRunnable(WordsSelectionActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    public void run() {
        switch (mode){
            case 0:
                Log.d("Handler", "Running Handler");
                // When the recognizer field is null at run time the call is skipped, so a late
                // post does nothing instead of throwing.
                if (activity.speechRecognizer != null)
                    activity.speechRecognizer.startListening(this.activity.recognizerIntent);
                break;
            case 1:
                Log.d("Handler", "Running Handler");
                if (activity.speechRecognizer != null)
                    activity.speechRecognizer.startListening(this.activity.recognizerIntent);
                break;
            case 2:
                Log.d("Handler", "Running Handler");
                if (activity.speechRecognizer != null)
                    activity.speechRecognizer.startListening(this.activity.recognizerIntent);
                break;
            case 3:
                Log.d("Handler", "Running Handler");
                if (activity.speechRecognizer != null)
                    activity.speechRecognizer.startListening(this.activity.recognizerIntent);
                break;
            case 4:
                Log.d("Handler", "Running Handler");
                if (activity.speechRecognizer != null)
                    activity.speechRecognizer.startListening(this.activity.recognizerIntent);
                break;
            default:
                Log.d("Handler", "Running Handler");
                if (activity.speechRecognizer != null)
                    activity.speechRecognizer.startListening(this.activity.recognizerIntent);
                break;
        }
    }
}
