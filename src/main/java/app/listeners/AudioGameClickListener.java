/*
 * Handles taps on the speech game's controls, choosing the behaviour from the kind passed at
 * construction: 0 toggles sound, 1 pauses, 2 resumes, 3 skips the current question, and any other
 * value starts or stops the microphone. Every branch reads and writes the game's public fields
 * directly, so the listener keeps no state beyond the kind and the game. The pause, skip and
 * microphone branches tear the speech recognizer down the same way: cancel, destroy, then set it
 * to null. The microphone branch builds a new recognizer whenever that field is null, so a tap
 * after any teardown starts from a fresh instance.
 */
package app.listeners;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.AudioSpeechGame;
import com.seltavik.ld.lang.french.R;

import app.util.AppUtils;
import app.util.DatabaseHelper;
import gc.u_2;
import app.tasks.e_2;
import p0.k_2;

public final class AudioGameClickListener implements View.OnClickListener {

	/**
	 * Picks the branch in onClick; any value outside 0 to 3 falls through to the microphone
	 * branch.
	 */
	public final int kind;

	public final AudioSpeechGame game;

	public AudioGameClickListener(AudioSpeechGame game, int kind) {
		this.kind = kind;
		this.game = game;
	}

	@Override
	public final void onClick(View v) {
		switch (kind) {
		case 0: {
			// Action for sound button click.
			if (game.soundEnabled) {
				game.soundEnabled = false;
				game.btnSoundOn
						.setBackground(u_2.p(ActionBarHomeActivity.instance.getBaseContext(),
										R.drawable.btn_sound_off));

			} else {
				game.soundEnabled = true;
				game.btnSoundOn
						.setBackground(u_2.p(ActionBarHomeActivity.instance.getBaseContext(),
										R.drawable.btn_sound_on));

			}

			// AppUtils.getInstance is called before each static AppUtils call in this listener,
			// and its return value is ignored.
			AppUtils.getInstance(game);
			AppUtils.logEvent("game_sound_button_clicked");
			break;
		}
		case 1: {
			// Listener for pause button click.
			AppUtils.getInstance(game);
			AppUtils.logEvent("game_pause_button_clicked");

			game.pausedByUser = true;
			game.ivTransparent.setVisibility(View.VISIBLE);
			game.tvPaused.setVisibility(View.VISIBLE);
			game.btnResume.setVisibility(View.VISIBLE);
			// Clearing listening makes the next microphone tap take the start branch rather than
			// the stop branch.
			game.listening = false;
			game.insideImageView.clearAnimation();
			// The recognizer is released only when recognition is reported available and one
			// exists; an IllegalArgumentException during teardown is printed and the pause still
			// completes.
			try {
				if (SpeechRecognizer.isRecognitionAvailable(game)) {
					if (game.speechRecognizer != null) {
						game.speechRecognizer.cancel();
						game.speechRecognizer.destroy();
						game.speechRecognizer = null;
					}
				}
			} catch (IllegalArgumentException ex) {
				ex.printStackTrace();
			}
			break;
		}
		case 2: {
			game.ivTransparent.setVisibility(View.INVISIBLE);
			game.tvPaused.setVisibility(View.INVISIBLE);
			game.btnResume.setVisibility(View.INVISIBLE);
			game.pausedByUser = false;
			// Resuming only hides the pause overlay, clears pausedByUser and empties the answer
			// box; it does not touch the recognizer or the timer.
			game.editTxtAnswer.setText("");
			AppUtils.getInstance(game);
			AppUtils.logEvent("game_resume_button_clicked");
			break;
		}
		case 3: {
			AppUtils.getInstance(game);
			AppUtils.logEvent("game_skip_button_clicked");

			game.listening = false;
			// Record the skipped question as [question|answer|false] at index
			// [answeredCount]
			game.details.add(game.answeredCount,
					game.currentQuestion.word + "|" + game.currentQuestion.answer + "|false");
			game.totalTime = game.totalTime + game.pointsPerQuestion;
			// Cancel timer countdown when user click skip button for current
			// question.
			game.timer.cancel();
			// Initialize the TextView which displays the remaining time with
			// empty string.
			game.tvTime.setText("");

			try {
				if (SpeechRecognizer.isRecognitionAvailable(game)) {
					if (game.speechRecognizer != null) {
						game.speechRecognizer.cancel();
						game.speechRecognizer.destroy();
						game.speechRecognizer = null;
					}
				}
			} catch (IllegalArgumentException ex) {
				ex.printStackTrace();
			}

			game.insideImageView.clearAnimation();
			// The increment comes after the record was inserted, so with answeredCount 2 the
			// skipped entry lands at index 2 and the count is 3 before showNextQuestion runs.
			game.answeredCount++;
			game.editTxtAnswer.setHint((CharSequence) game.strings.get("lblAnswerText"));
			game.editTxtAnswer.setText("");
			game.correctAnswer.setHint((CharSequence) game.strings.get("lblAnswerText"));
			game.correctAnswer.setText("");
			// Both answer fields were reset to their hint just above, so no text from the skipped
			// question carries into the next one.
			game.showNextQuestion();
			break;
		}
		default: {
			// Without a network connection only a message is shown and the listening state is left
			// unchanged.
			if (AppUtils.isNetworkAvailable(game)) {
				if (!(k_2.checkSelfPermission(game, Manifest.permission.RECORD_AUDIO)
						== PackageManager.PERMISSION_GRANTED)) {
					// When RECORD_AUDIO is not granted, e_2.a is called with request code 503 and
					// nothing else happens on this tap, so the user must tap again after granting.
					e_2.a(game, new String[] { Manifest.permission.RECORD_AUDIO }, 503);
				} else {
					game.audioPermissionGranted = true;
					if (!game.listening) {
						game.listening = true;
						DatabaseHelper.getInstance(game.getApplicationContext());
						// The recognizer language comes from the target_language_id preference,
						// with id 0 when unset, mapped to a code by DatabaseHelper.
						int id = game.prefs.getInt("target_language_id", 0);
						String language = DatabaseHelper.getLanguageCode(id);
						// A recognizer is created only when none exists, and the game itself
						// receives its recognition callbacks.
						if (game.speechRecognizer == null) {
							System.out.println("SpeechRecognizer is null and initialize here. ");
							game.speechRecognizer = SpeechRecognizer.createSpeechRecognizer(game);
							game.speechRecognizer.setRecognitionListener(game);
						}
						System.out.println("lang code : " + language);
						game.recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

						game.recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
								RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
						game.recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, language);
						game.recognizerIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE,
								game.getPackageName());
						try {
							// speechPending is set before startListening, so it is already true
							// from the moment listening starts.
							game.speechPending = true;
							AppUtils.showMessage(game, (String) game.strings.get("lblSpeakNowMsg"));
							game.blinkAnimation = AnimationUtils.loadAnimation(game.getApplicationContext(),
									R.anim.blink);
							game.editTxtAnswer.setHint((CharSequence) game.strings.get("lblAnswerText"));
							game.editTxtAnswer.setText("");
							game.correctAnswer.setHint((CharSequence) game.strings.get("lblAnswerText"));
							game.correctAnswer.setText("");
							game.speechRecognizer.startListening(game.recognizerIntent);
							game.insideImageView.startAnimation(game.blinkAnimation);
						} catch (ActivityNotFoundException ae) {
							System.out.println("exception : " + ae);
							System.out.println("SpeechRecognizer exception  come to startListening" + ae);
						}
					} else {
						// A tap while listening stops it: the recognizer is torn down to null, the
						// blink animation is removed and both answer fields are emptied.
						game.listening = false;
						try {
							if (game.speechRecognizer != null) {
								game.speechRecognizer.cancel();
								game.speechRecognizer.destroy();
								System.out.println("SpeechRecognizer is not null and destroy.");
								game.speechRecognizer = null;
							}
						} catch (Exception ex) {
							ex.printStackTrace();
							System.out.println("SpeechRecognizer exception on off" + ex);
						}
						game.insideImageView.clearAnimation();
						game.editTxtAnswer.setHint((CharSequence) game.strings.get("lblAnswerText"));
						game.editTxtAnswer.setText("");
						game.correctAnswer.setHint((CharSequence) game.strings.get("lblAnswerText"));
						game.correctAnswer.setText("");
					}
				}

			} else {
				AppUtils.showMessage(game.getApplicationContext(), (String) game.strings.get("msgInternetErrorAlert"));
			}
			break;
		}
		}
	}
}
