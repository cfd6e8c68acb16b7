/*
 * Completion handler for the read of the user's cloud quick lists: on success it walks the
 * returned documents, recreates locally each list whose name is not yet in user_cat, marks it
 * synced, and finally calls onRefreshComplete once; on failure it calls onRefreshStopped and
 * changes nothing. Lists already on the device are left as they are.
 */
package utils;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.util.AppUtils;
import app.util.DatabaseHelper;
import callbacks.FavouriteListener;
import snapshot.QueryDocumentEntry;
import snapshot.QueryResult;

/**
 * The user's quick lists as stored in the cloud (user_detail/{uid}/quick_list): a list that is
 * not on this device yet is added with its words (ids "12,40,7") and marked synced; then the
 * screen is told (onRefreshComplete, or onRefreshStopped when the read failed).
 */
public final class QuickListFetchListener implements OnCompleteListener {
    public final Activity activity;
    public final FavouriteListener listener;
    public final int kind;

    public QuickListFetchListener(Activity activity, FavouriteListener listener, int kind) {
        this.activity = activity;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task task) {
        if (!task.isSuccessful()) {
            listener.onRefreshStopped();
            return;
        }
        // AppUtils.getInstance runs before DatabaseHelper.database is used.
        AppUtils.getInstance(activity);
        for (QueryDocumentEntry doc : (QueryResult) task.getResult()) {
            String name = String.valueOf(doc.get("name"));
            // The match ignores case: a cloud list named Verbs is skipped when verbs exists
            // locally.
            Cursor cursor = DatabaseHelper.database.rawQuery("select count(*) from user_cat where lower(name) = lower(?)", new String[]{name});
            boolean known = cursor.moveToFirst() && cursor.getInt(0) > 0;
            cursor.close();
            if (known) {
                continue;
            }
            Object ids = doc.get("ids");
            if (ids != null) {
                // "12,40,7" adds words 12, 40 and 7 to the list; blank pieces, as in "12,,7" or
                // after a trailing comma, are skipped.
                for (String id : String.valueOf(ids).split(",")) {
                    if (!id.trim().equals("")) {
                        AppUtils.addWordToCategory(Integer.parseInt(id.trim()), name);
                    }
                }
            } else {
                // Without an ids field the list is still created, empty, under its name.
                AppUtils.saveCategory(name);
            }
            ContentValues values = new ContentValues();
            values.put("is_sync", 1);
            // The new list came from the cloud, so it is marked synced.
            DatabaseHelper.database.update("user_cat", values, "name = ?", new String[]{name});
        }
        listener.onRefreshComplete();
    }
}
