package app.util;

import android.content.ContentValues;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.seltavik.ld.lang.activity.WordsSelectionActivity;

/**
 * A quick list was written to the cloud (kind 1, from the word selection): once it is stored
 * there, the local list is marked as synced (user_cat.is_sync).
 */
public final class QuickListSaveListener implements OnCompleteListener {
    public final WordsSelectionActivity activity;
    public final String name;
    public final int kind;

    public QuickListSaveListener(WordsSelectionActivity activity, String name, int kind) {
        this.activity = activity;
        this.name = name;
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task task) {
        if (!task.isSuccessful()) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("is_sync", 1);
        DatabaseHelper.database.update("user_cat", values, "name = ?", new String[]{name});
    }
}
