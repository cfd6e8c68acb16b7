/*
 * Work that SearchActivity posts to run later, chosen by a mode. Mode 3 builds a
 * SearchResultAdapter from the activity's current results, query and adapter mode and sets it on
 * the results view. Any other mode restarts speech recognition with the activity's recognizer
 * intent.
 */
package app.listeners;

import android.util.Log;

import com.seltavik.ld.lang.activity.SearchActivity;

import app.adapter.SearchResultAdapter;

/**
 * Runnables posted by SearchActivity.
 *   3 – shows the loaded search results in the list.
 *   any other mode – restarts speech recognizer listening.
 */
public final class SearchRecognizerRunnable implements Runnable {

    public final int mode;
    public final SearchActivity activity;

    public SearchRecognizerRunnable(SearchActivity activity, int mode) {
        this.activity = activity;
        this.mode     = mode;
    }

    @Override
    public void run() {
            switch (mode) {

                case 3:
                    // A null query skips the rebuild, so the list keeps whatever adapter it
                    // already has.
                    if (activity.searchQuery != null) {
                        System.out.println("Searched list size :- " + activity.searchResults.size() + " " + activity.searchQuery);
                        SearchResultAdapter cla = new SearchResultAdapter(activity, activity.searchResults, activity.searchQuery, activity.adapterMode);
                        activity.resultsView.setAdapter(cla);
                    }
                    break;

                default:
                    Log.d("Handler", "Running Handler");
                    // When the recognizer is null the restart is skipped and nothing else happens.
                    if (activity.speechRecognizer != null) {
                        activity.speechRecognizer.startListening(activity.recognizerIntent);
                    }

            }

        }
    }
