/*
 * Holds work to run later against the speech game, with the action chosen by the mode given at
 * construction. Mode 0 and any mode outside 1 to 6 clear the answer text, hide the correct/wrong
 * image and move to the next question. Modes 1 to 6 restart speech listening with the game's
 * recognizer intent.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import com.seltavik.ld.lang.activity.AudioSpeechGame;

public final class AudioSpeechRunnable implements Runnable {

    private final int mode;
    /**
     * The game itself is kept, not its recognizer, so the recognizer is read when the runnable
     * runs rather than when it is built.
     */
    private final AudioSpeechGame game;

    public AudioSpeechRunnable(AudioSpeechGame game, int mode) {
        this.mode = mode;
        this.game = game;
    }

    public void run() {
        switch (mode){
            case 0:
                // These calls change views, so this runnable has to run on the thread that owns
                // the game's views.
                game.editTxtAnswer.setText("");
                game.correctAnswer.setText("");
                game.imgCorrectOrWrong.setVisibility(View.GONE);
                game.showNextQuestion();
                break;
            case 1:
                Log.d("Handler", "Running Handler");
                // The null check skips listening when the recognizer field is unset at run time,
                // so a late post does nothing instead of throwing.
                if (game.speechRecognizer != null)
                    game.speechRecognizer.startListening(this.game.recognizerIntent);
                break;
            case 2:
                Log.d("Handler", "Running Handler");
                if (game.speechRecognizer != null)
                    game.speechRecognizer.startListening(this.game.recognizerIntent);
                break;
            case 3:
                Log.d("Handler", "Running Handler");
                if (game.speechRecognizer != null)
                    game.speechRecognizer.startListening(this.game.recognizerIntent);
                break;
            case 4:
                Log.d("Handler", "Running Handler");
                if (game.speechRecognizer != null)
                    game.speechRecognizer.startListening(this.game.recognizerIntent);
                break;
            case 5:
                Log.d("Handler", "Running Handler");
                if (game.speechRecognizer != null)
                    game.speechRecognizer.startListening(this.game.recognizerIntent);
                break;
            case 6:
                Log.d("Handler", "Running Handler");
                if (game.speechRecognizer != null)
                    game.speechRecognizer.startListening(this.game.recognizerIntent);
                break;
            default:
                // Same reset as mode 0, so an unexpected mode still moves the game to the next
                // question.
                game.editTxtAnswer.setText("");
                game.correctAnswer.setText("");
                game.imgCorrectOrWrong.setVisibility(View.GONE);
                game.showNextQuestion();
                break;
        }
    }
}
