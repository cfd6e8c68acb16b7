// Stand-in for Firebase Cloud Messaging: FirebaseMessaging with a local token (no server).
// getToken() gives one token per process.
// The host part of a notification message (the app has no messaging service of its own): a test's
// deliverTestMessage stands for a message from the server; as the library does, it shows the
// notification, whose tap opens the launcher activity with the message's data as (string) extras.
// Internals the app code reaches: m (a static helper), e.m() (auto-init enabled).
package com.google.firebase.messaging;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;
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

    /** A notification message with its data payload, as the library shows it while the app is in the background. */
    public static void deliverTestMessage(Context context, String title, String body, Map<String, String> data) {
        Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        open.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        for (Map.Entry<String, String> entry : data.entrySet()) {
            open.putExtra(entry.getKey(), entry.getValue());
        }
        int id = (int) System.currentTimeMillis();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel("fcm_fallback_notification_channel",
                "Miscellaneous", NotificationManager.IMPORTANCE_DEFAULT));
        Notification notification = new Notification.Builder(context, "fcm_fallback_notification_channel")
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, id, open,
                        PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE))
                .build();
        manager.notify("FCM-Notification:" + id, 0, notification);
    }

    // Auto-init setting (m() = enabled).
    public static class AutoInit {
        public boolean m() {
            return true;
        }
    }
}
