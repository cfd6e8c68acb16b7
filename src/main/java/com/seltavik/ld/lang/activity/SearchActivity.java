/*
 * Builds its whole layout in code, a text field and microphone button above a result list, and
 * reruns the lookup on every text change. Voice input joins the same path: a recognition result is
 * written into the text field, which fires the watcher and so the search. Permission handling
 * branches between a rationale dialog and a direct request with code 503, whose grant re-enters
 * the voice search. The recognizer is created lazily and released in onDestroy.
 */
package com.seltavik.ld.lang.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.listeners.SearchPermissionDialogListener;
import app.listeners.SearchRecognizerRunnable;
import app.util.AppUtils;
import app.util.DatabaseHelper;

/**
 * Word search: typed or spoken (in the base language) text is looked up in the words of the
 * content; a hit opens the word (SearchResultAdapter). The microphone needs RECORD_AUDIO; after a
 * refusal a dialog leads to the app settings (SearchPermissionDialogListener, request 12345).
 */
public class SearchActivity extends AppCompatActivity implements RecognitionListener {
    /**
     * Raw map, so each value is cast to String where it is used.
     */
    public HashMap langStrings;
    public String searchQuery;
    public List searchResults = new ArrayList();
    public int adapterMode = 0;
    public ListView resultsView;
    public EditText searchText;
    public SpeechRecognizer speechRecognizer;
    public Intent recognizerIntent;
    public SharedPreferences prefs;
    /** Shown in place of the list when a searched word is not in the content. */
    public TextView notFoundText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.getInstance(this);
        prefs = getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
        langStrings = ActionBarHomeActivity.getLabels();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        searchText = new EditText(this);
        searchText.setHint((String) langStrings.get("lblSearchHint"));
        bar.addView(searchText, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        ImageButton mic = new ImageButton(this);
        mic.setImageResource(android.R.drawable.ic_btn_speak_now);
        mic.setOnClickListener(view -> startVoiceSearch());
        bar.addView(mic);
        root.addView(bar);
        resultsView = new ListView(this);
        root.addView(resultsView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        notFoundText = new TextView(this);
        notFoundText.setPadding(24, 24, 24, 24);
        root.addView(notFoundText);
        // As the list's empty view, the not-found text is shown only while the adapter has no
        // rows; for an empty query that text is blank, so the space looks empty.
        resultsView.setEmptyView(notFoundText);
        setContentView(root);
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming first means text made only of spaces counts as an empty query and skips
                // the database.
                search(s.toString().trim());
            }
        });
    }

    /**
     * The lookup runs on the calling thread; only the step after it is posted to the UI thread
     * through SearchRecognizerRunnable kind 3.
     */
    public final void search(String query) {
        searchQuery = query;
        // Example: typing "ab" and then deleting both letters ends with query "" and an empty
        // list, with no database call.
        searchResults = query.length() == 0 ? new ArrayList() : DatabaseHelper.getWordsMatching(this, query);
        notFoundText.setText(query.length() == 0 ? "" : (String) langStrings.get("lblSearchTermNotFound"));
        runOnUiThread(new SearchRecognizerRunnable(this, 3));
    }

    public final void startVoiceSearch() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) {
            // This is true after an earlier refusal, so the explanation dialog appears instead of
            // a repeated system prompt.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.RECORD_AUDIO")) {
                new AlertDialog.Builder(this).setCancelable(false)
                        .setMessage((String) langStrings.get("msgNeedRecordPermission"))
                        .setPositiveButton((String) langStrings.get("lblOpenSetting"), new SearchPermissionDialogListener(this, 0))
                        .setNegativeButton((String) langStrings.get("lblCancelAlert"), new SearchPermissionDialogListener(this, 1))
                        .show();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.RECORD_AUDIO"}, 503);
            }
            return;
        }
        // The recognizer is kept across taps and created once with this activity as its listener,
        // while a fresh intent is built on each tap so the language follows the current
        // base_language_id.
        if (speechRecognizer == null) {
            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
            speechRecognizer.setRecognitionListener(this);
        }
        recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, DatabaseHelper.getLanguageCode(prefs.getInt("base_language_id", 0)));
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, getPackageName());
        speechRecognizer.startListening(recognizerIntent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Re-enters startVoiceSearch only for request 503 with a grant; a denial or an empty
        // result array leaves voice search idle.
        if (requestCode == 503 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startVoiceSearch();
        }
    }

    @Override
    public void onResults(Bundle results) {
        // Only the first transcription is used; setting it into the text field triggers
        // afterTextChanged and so a search.
        ArrayList<String> heard = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        if (heard != null && heard.size() > 0) {
            searchText.setText(heard.get(0));
        }
    }

    @Override
    public void onError(int error) {
        // Only no-match and speech-timeout are handed to SearchRecognizerRunnable kind 0 on the UI
        // thread; other error codes are dropped.
        if (error == SpeechRecognizer.ERROR_NO_MATCH || error == SpeechRecognizer.ERROR_SPEECH_TIMEOUT) {
            runOnUiThread(new SearchRecognizerRunnable(this, 0));
        }
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
    }

    @Override
    public void onBeginningOfSpeech() {
    }

    @Override
    public void onRmsChanged(float rmsdB) {
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEndOfSpeech() {
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }

    @Override
    public void onDestroy() {
        // The null check covers a visit where the microphone was never used; clearing the field
        // keeps a destroyed recognizer from being reused.
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
            speechRecognizer = null;
        }
        super.onDestroy();
    }
}
