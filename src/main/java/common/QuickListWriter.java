package common;

import android.app.Activity;

import com.google.firebase.firestore.FirebaseFirestore;

import callbacks.FavouriteListener;
import utils.QuickListFetchListener;

/**
 * The upload of the device's unsynced quick lists: when the last one is stored, the cloud lists
 * are read back into the device (QuickListFetchListener).
 */
public final class QuickListWriter {
    public final String userId;
    public final FirebaseFirestore firestore;
    public final FavouriteListener listener;
    public final Activity activity;

    public QuickListWriter(String userId, FirebaseFirestore firestore, FavouriteListener listener, Activity activity) {
        this.userId = userId;
        this.firestore = firestore;
        this.listener = listener;
        this.activity = activity;
    }

    public final void finish() {
        FirebaseFirestore store = firestore != null ? firestore : FirebaseFirestore.d();
        store.b("user_detail").d(userId).a("quick_list").a().addOnCompleteListener(new QuickListFetchListener(activity, listener, 0));
    }
}
