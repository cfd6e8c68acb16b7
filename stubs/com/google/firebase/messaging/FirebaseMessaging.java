// Stand-in for Firebase Cloud Messaging: FirebaseMessaging with a local token (no server).
// getToken() gives one token per process.
// Internals the app code reaches: m (a static helper), e.m() (auto-init enabled).
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

import app.wrapper.MultiRoleAdapter;

public class FirebaseMessaging {
    public static MultiRoleAdapter m;
    private static FirebaseMessaging instance;

    public final AutoInit e = new AutoInit();
    private final String token = UUID.randomUUID().toString();

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<String> getToken() {
        return Tasks.forResult(token);
    }

    // Auto-init setting (m() = enabled).
    public static class AutoInit {
        public boolean m() {
            return true;
        }
    }
}
