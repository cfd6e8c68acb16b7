/*
 * Click handler for WordsSelectionActivity, chosen by kind. Kind 0 starts or stops speech
 * recognition, kind 1 focuses the search box, kind 2 clears the search and brings back the
 * category list, and any other value opens ContributeDialog with the last search text. The speech
 * branch checks the network and RECORD_AUDIO first. It creates the recognizer lazily with the
 * activity as its listener and sets the field to null when stopping, so the next start builds a
 * new one.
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

import com.seltavik.ld.lang.activity.ContributeDialog;
import com.seltavik.ld.lang.activity.WordsSelectionActivity;
import com.seltavik.ld.lang.french.R;

import app.adapter.WordsExpandableAdapter;
import app.util.AppUtils;
import app.util.DatabaseHelper;
import app.tasks.e_2;
import p0.k_2;

public final class WordsSelectionClickListener implements View.OnClickListener {

	public final int kind;

	public final WordsSelectionActivity activity;

	public WordsSelectionClickListener(WordsSelectionActivity activity, int kind) {
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {

		switch (kind) {
		case 0: {

			// Without a network connection only the internet error label is shown.
			if (AppUtils.isNetworkAvailable(activity)) {

				if (!(k_2.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO)
						== PackageManager.PERMISSION_GRANTED)) {
					// Without RECORD_AUDIO, e_2.a is called with request code 503 and the tap ends
					// there, so the event below is logged only when the permission is already
					// held.
					e_2.a(activity, new String[] { Manifest.permission.RECORD_AUDIO }, 503);
				} else {
					AppUtils.getInstance(activity);
					AppUtils.logEvent("user_action", "microphone_button_clicked", "from_words_selection");

					// isListening chooses the branch: false starts recognition, true stops it and
					// removes the pulse animation.
					if (!activity.isListening) {

						activity.isListening = true;

						if (activity.speechRecognizer == null) {
							System.out.println("error msg isRecognitionAvailable is false");
							activity.speechRecognizer = SpeechRecognizer.createSpeechRecognizer(activity);
							activity.speechRecognizer.setRecognitionListener(activity);
						}

						DatabaseHelper.getInstance(activity.getApplicationContext());
						// The speech language comes from the base_language_id preference, with id
						// 0 when unset, mapped to a code by DatabaseHelper.
						int id = activity.prefs.getInt("base_language_id", 0);
						String language = DatabaseHelper.getLanguageCode(id);
						System.out.println("lang code : " + language);
						activity.recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
						activity.recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
								RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
						activity.recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, language);
						activity.recognizerIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE,
								activity.getPackageName());
						// If startListening throws ActivityNotFoundException it is only printed
						// and isListening stays true, so the next tap runs the stop branch.
						try {
							AppUtils.showMessage(activity, activity.labels.get("lblSpeakNowMsg"));
							activity.pulseAnimation = AnimationUtils.loadAnimation(activity.getApplicationContext(),
									R.anim.blink);
							activity.speechRecognizer.startListening(activity.recognizerIntent);
							activity.audioInsideView.startAnimation(activity.pulseAnimation);
						} catch (ActivityNotFoundException ae) {
							System.out.println("exception : " + ae);
						}
					} else {
						activity.isListening = false;
						// Nulling the recognizer makes the start branch create a new one on the
						// next tap.
						if (activity.speechRecognizer != null) {
							activity.speechRecognizer.cancel();
							activity.speechRecognizer.destroy();
							activity.speechRecognizer = null;
						}
						activity.audioInsideView.clearAnimation();
					}
				}
			} else {
				AppUtils.showMessage(activity, activity.labels.get("msgInternetErrorAlert"));
			}

			break;
		}/*
			*  Listener to handle search word onClick
			* */
		case 1: {
			activity.searchEditText.setFocusable(true);
			activity.searchEditText.requestFocus();
			break;
		}/*
			*  Listener to handle clear search word onClick
			* */
		case 2: {
			// Clearing the search swaps the word results for the category list, hides the clear
			// button and the contribute layout, and shows the save button again.
			activity.searchEditText.setText("");
			activity.wordsListView.setVisibility(View.GONE);
			activity.categoriesListView.setVisibility(View.VISIBLE);
			activity.clearSearchButton.setVisibility(View.GONE);
			activity.contributeLayout.setVisibility(View.GONE);
			activity.saveButton.setVisibility(View.VISIBLE);
			// A new adapter is built from categoryNames and wordsByCategory on every clear, and
			// group 0 is expanded after it is set.
			WordsExpandableAdapter wa = new WordsExpandableAdapter(activity, activity.categoryNames,
					activity.wordsByCategory, activity);
			activity.categoriesListView.setAdapter(wa);
			activity.categoriesListView.expandGroup(0);
			break;
		}/*
			*  Listener to handle contribute layout onClick
			* */
		default: {
			// A failure while logging is rethrown as RuntimeException, which ends this branch
			// before ContributeDialog is started.
			try {
				AppUtils.getInstance(activity);
				AppUtils.logEvent("user_action", "contribute_page_clicked", "from_words_selection");
			} catch (Exception ex) {
				throw new RuntimeException(ex);
			}
			Intent i = new Intent(activity, ContributeDialog.class);
			// The last search text travels to ContributeDialog under the key searchword.
			i.putExtra("searchword", activity.lastSearchText);
			activity.startActivity(i);
			break;
		}
		}
	}
}
