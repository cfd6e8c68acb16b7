package com.seltavik.ld.notificationFcm;

import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.google.firebase.messaging.FirebaseMessaging;

import app.listeners.TaskCompleteHandler;

/**
 * Fetches the push (FCM) registration token; TaskCompleteHandler mode 2 stores it in token.
 */
public class FcmRegistrationIntentService extends JobIntentService {
    public String token;

    @Override
    public void onHandleWork(Intent intent) {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new TaskCompleteHandler(this, 2));
    }
}
