/*
 * Runs one of three cloud jobs on AsyncTask's background thread, chosen by the constructor and
 * kept in kind. The inputs are not passed in but read, when the job runs, from static fields of
 * SaveContributionToFirebaseService, SavePendingContributionToFirebase and
 * SyncEdubankWithFirebaseService. doInBackground dispatches on kind; each job blocks on its
 * Firestore or Storage calls with Tasks.await, and every listener callback is posted to the main
 * looper. A thrown exception ends the job and is reported to the contribution or favourites
 * listener, while the pending job only prints it.
 */
package sync;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.FirebaseFirestore;
import com.seltavik.ld.lang.service.SaveContributionToFirebaseService;
import com.seltavik.ld.lang.service.SavePendingContributionToFirebase;
import com.seltavik.ld.lang.service.SyncEdubankWithFirebaseService;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import app.model.ContributionData;
import app.util.AppUtils;
import app.util.DatabaseHelper;
import callbacks.FavouriteListener;
import models.PendingContribution;
import snapshot.QueryDocumentEntry;

/**
 * Cloud work of the sync services, by constructor: () stores the contribution handed to
 * SaveContributionToFirebaseService; (Object) stores the offline contributions of
 * SavePendingContributionToFirebase and removes them locally; (FavouriteListener) merges the
 * favourites (edubank) with the signed-in user's cloud copy and tells the service's listener.
 */
public class FirebaseSyncTask extends AsyncTask<Void, Void, Void> {
    public static final int CONTRIBUTION = 0, PENDING = 1, EDUBANK = 2;
    public final int kind;

    public FirebaseSyncTask() {
        this.kind = CONTRIBUTION;
    }

    /**
     * The argument only selects the kind; it is not stored.
     */
    public FirebaseSyncTask(Object unused) {
        this.kind = PENDING;
    }

    public FirebaseSyncTask(FavouriteListener unused) {
        this.kind = EDUBANK;
    }

    @Override
    public Void doInBackground(Void... params) {
        try {
            if (kind == CONTRIBUTION) {
                saveContribution();
            } else if (kind == PENDING) {
                savePending();
            } else {
                syncEdubank();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failed contribution write reports onUploadFailed and a failed favourites sync
            // reports onRefreshStopped; for PENDING the rows not yet deleted simply stay in
            // firebase_contribution for a later run.
            if (kind == CONTRIBUTION && SaveContributionToFirebaseService.contributionHelper != null) {
                new Handler(Looper.getMainLooper()).post(() -> SaveContributionToFirebaseService.contributionHelper.onUploadFailed());
            }
            if (kind == EDUBANK && SyncEdubankWithFirebaseService.edubankHelper != null) {
                new Handler(Looper.getMainLooper()).post(() -> SyncEdubankWithFirebaseService.edubankHelper.onRefreshStopped());
            }
        }
        return null;
    }

    public final void saveContribution() throws Exception {
        ContributionData data = SaveContributionToFirebaseService.contribution;
        if (data == null) {
            return;
        }
        // The document id joins the contribution's table name with the current milliseconds, so
        // contributions from the same table get separate documents unless saved in the same
        // millisecond.
        HashMap<String, Object> doc = data.toDocument();
        doc.put("contribution_type", SaveContributionToFirebaseService.contributionType);
        Tasks.await(FirebaseFirestore.d().b("user_contribution").d(data.tableName + "_" + System.currentTimeMillis()).d(doc));
        // Reached only after await returned, that is after the write succeeded; a failed write
        // throws into doInBackground's catch instead.
        if (SaveContributionToFirebaseService.contributionHelper != null) {
            new Handler(Looper.getMainLooper()).post(() -> SaveContributionToFirebaseService.contributionHelper.onContributionAdded());
        }
    }

    public final void savePending() throws Exception {
        List list = SavePendingContributionToFirebase.pendingList;
        if (list == null) {
            return;
        }
        // AppUtils.getInstance runs before DatabaseHelper.database is used below.
        AppUtils.getInstance(SavePendingContributionToFirebase.appContext);
        for (Object o : list) {
            PendingContribution item = (PendingContribution) o;
            HashMap<String, Object> doc = new HashMap<>();
            doc.put("category", item.category);
            doc.put("post_details", item.postDetails);
            doc.put("timestamp", item.timestamp);
            doc.put("audio_path", item.audioPath);
            // The recording kept on the device goes up under the name the contribution carries.
            java.io.File audio = item.audioPath == null ? null : new java.io.File(item.audioPath);
            if (audio != null && audio.exists()) {
                // The storage name comes from the audio_name field of the post_details JSON; text
                // that is not a JSON object throws JSONException and stops the whole loop.
                String audioName = new org.json.JSONObject(item.postDetails).optString("audio_name");
                Tasks.await(com.google.firebase.storage.b_2.a().getReference().child("user_contribution/user_audio/" + audioName)
                        .putFile(android.net.Uri.fromFile(audio)));
            }
            // Document id is pending_<c_id>_<timestamp>, e.g. row 3 gives pending_3_ followed by
            // its timestamp; a retried row writes the same id again instead of a second document.
            Tasks.await(FirebaseFirestore.d().b("user_contribution").d("pending_" + item.id + "_" + item.timestamp).d(doc));
            // The local row is deleted only after the audio upload and the document write have
            // both returned, so a row whose upload throws stays for the next run, while rows
            // handled earlier in the loop are already gone.
            DatabaseHelper.database.delete("firebase_contribution", "c_id = ?", new String[]{String.valueOf(item.id)});
        }
    }

    /** Local favourites go up, cloud favourites missing locally come down. */
    public final void syncEdubank() throws Exception {
        FavouriteListener listener = SyncEdubankWithFirebaseService.edubankHelper;
        AppUtils.getInstance(SyncEdubankWithFirebaseService.activity);
        // Without a signed-in user there is no cloud copy: the listener is told to stop and
        // nothing is read or written.
        String uid = AppUtils.getUserId();
        if (uid == null) {
            if (listener != null) {
                new Handler(Looper.getMainLooper()).post(listener::onRefreshStopped);
            }
            return;
        }
        // The screen shows its "Syncing..." bar while the sync runs (compare the quick lists).
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::showLoading);
        }
        // Ids have the form <db_name>_<set_id>, the key CategoryStore.addToEdubank also uses, e.g.
        // set 12 of database D gives D_12; the set later filters the download.
        HashSet<String> local = new HashSet<>();
        // Column order matters below: 0 set_id, 1 cat_id, 2 db_name, 3 timestamp.
        Cursor cursor = DatabaseHelper.database.rawQuery("select set_id, cat_id, db_name, timestamp from edubank", null);
        try {
            while (cursor.moveToNext()) {
                String id = cursor.getString(2) + "_" + cursor.getInt(0);
                local.add(id);
                HashMap<String, Object> doc = new HashMap<>();
                doc.put("set_id", cursor.getInt(0));
                doc.put("cat_id", cursor.getInt(1));
                doc.put("db_name", cursor.getString(2));
                doc.put("timestamp", cursor.getLong(3));
                // Each local favourite is written one at a time, overwriting the cloud document
                // with the same id.
                Tasks.await(FirebaseFirestore.d().b("user_detail").d(uid).a("edubank").d(id).d(doc));
            }
        } finally {
            // Closed in finally so a failing write does not leave the cursor open.
            cursor.close();
        }
        // The download runs after the upload, so each local id is already in the cloud and only
        // cloud entries absent locally are inserted; this method deletes no local rows.
        for (QueryDocumentEntry doc : Tasks.await(FirebaseFirestore.d().b("user_detail").d(uid).a("edubank").a())) {
            if (!local.contains(doc.getId())) {
                ContentValues values = new ContentValues();
                values.put("set_id", String.valueOf(doc.get("set_id")));
                values.put("cat_id", String.valueOf(doc.get("cat_id")));
                values.put("db_name", String.valueOf(doc.get("db_name")));
                values.put("timestamp", String.valueOf(doc.get("timestamp")));
                DatabaseHelper.database.insert("edubank", null, values);
            }
        }
        // Reached only when every write and the read succeeded.
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onRefreshComplete);
        }
    }
}
