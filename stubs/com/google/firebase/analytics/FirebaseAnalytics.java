// Stand-in for Firebase Analytics: FirebaseAnalytics, a plain recorder. getInstance(context), logEvent(name, params)
// keeps each event in memory (loggedEvents() lets a test read them).
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private final ArrayList<String> events = new ArrayList<>();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public synchronized void logEvent(String name, Bundle params) {
        events.add(name + (params == null ? "" : " " + params));
    }

    /** Test hook: the events logged so far, as "name params". */
    public synchronized List<String> loggedEvents() {
        return new ArrayList<>(events);
    }
}
