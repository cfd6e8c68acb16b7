package utils;

import android.app.Activity;
import android.content.ContentValues;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;

import app.util.DatabaseHelper;
import common.QuickListWriter;

/**
 * One local quick list (pending.get(index)) was written to the cloud: it is marked synced; after
 * the last one the writer reads the cloud lists back.
 */
public final class CategoryListener implements OnCompleteListener {
    public final Activity activity;
    public final ArrayList pending;
    public final int index;
    public final QuickListWriter writer;
    public final int kind;

    public CategoryListener(Activity activity, ArrayList pending, int index, QuickListWriter writer, int kind) {
        this.activity = activity;
        this.pending = pending;
        this.index = index;
        this.writer = writer;
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            ContentValues values = new ContentValues();
            values.put("is_sync", 1);
            DatabaseHelper.database.update("user_cat", values, "name = ?", new String[]{(String) pending.get(index)});
        }
        if (index == pending.size() - 1) {
            writer.finish();
        }
    }
}
