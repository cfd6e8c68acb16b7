/*
 * Runs as a background task: doInBackground loads the app content, asks pickWord for a random
 * unshown word of the chosen category, starting the history over once every word has been shown,
 * records the pick in wod_history, looks the word up in the base and target languages and hands it
 * to notify. notify creates the channel, builds the tap intent carrying the word's id, name and
 * category, and posts the notification. Nothing is posted when the category has no words at all.
 */
package wordofday;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.HomePhoneActivity;
import com.seltavik.ld.lang.french.R;

import app.util.AppUtils;
import app.util.DatabaseHelper;

/**
 * Picks the word of the day from the chosen category (wordOfTheDayCategoryName, English name; all
 * categories when empty), skipping the words already shown (wod_history), and posts the
 * notification. A tap opens the home screen, which shows the word in WordDialog (fromWod).
 */
public class WordOfTheDayTask extends AsyncTask<Void, Void, Void> {
    public static final String CHANNEL_ID = "word_of_the_day";
    public final Context context;
    public final SharedPreferences prefs;

    public WordOfTheDayTask(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
    }

    @Override
    public Void doInBackground(Void... params) {
        // Opens the content and loads the chosen languages when the app is not running.
        AppUtils.getInstance(context);
        // An empty value means pickWord applies no category filter.
        String category = prefs.getString("wordOfTheDayCategoryName", "");
        int setId = pickWord(category);
        // 0 means no word is left outside the history.
        if (setId == 0) {
            // Every word was shown once: the history starts again.
            DatabaseHelper.database.delete("wod_history", null, null);
            // If this second pick is still 0, the category holds no words and the task ends
            // without a notification.
            setId = pickWord(category);
        }
        if (setId == 0) {
            return null;
        }
        ContentValues values = new ContentValues();
        values.put("set_id", setId);
        values.put("category", category);
        values.put("shown_time", System.currentTimeMillis());
        // The pick is recorded at once so later runs skip it.
        DatabaseHelper.database.insert("wod_history", null, values);

        String[] base = DatabaseHelper.getWordParts(setId, AppUtils.baseLanguage);
        String[] target = DatabaseHelper.getWordParts(setId, AppUtils.targetLanguage);
        // The first element of getWordParts is the word text; a missing base entry gives an empty
        // name, and a missing target entry an empty text after the dash.
        String wordName = base != null ? base[0] : "";
        // The flag is cleared for each new word, so a value set for an earlier word does not carry
        // over to this one.
        prefs.edit().putBoolean("word_of_the_day_dialog_showed", false).apply();
        notify(setId, wordName, target != null ? target[0] : "", category);
        return null;
    }

    /** A random word of the category not shown yet, or 0. */
    public final int pickWord(String category) {
        // The history filter spans all categories, so a word shown under one category is also
        // skipped under another until the history is cleared.
        String sql = "select set_id from masterword where set_id not in (select set_id from wod_history)";
        String[] args = null;
        if (category != null && !category.equals("")) {
            // collate nocase makes the category match ignore case.
            sql += " and super_category = ? collate nocase";
            args = new String[]{category};
        }
        // order by random() limit 1 draws one row; an empty result gives 0 below.
        Cursor cursor = DatabaseHelper.database.rawQuery(sql + " order by random() limit 1", args);
        int setId = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        cursor.close();
        return setId;
    }

    public final void notify(int setId, String wordName, String targetWord, String category) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The title comes from the loaded labels and may be null; the channel then takes
        // CHANNEL_ID as its name.
        String title = ActionBarHomeActivity.getLabels().get("msgWordOfTheDay");
        // Notification channels exist from API 26; creating a channel that already exists adds no
        // second one.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title == null ? CHANNEL_ID : title, NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(context, HomePhoneActivity.class);
        intent.putExtra("fromWod", true);
        intent.putExtra("wordId", setId);
        intent.putExtra("wordName", wordName);
        intent.putExtra("wordCategoryName", category);
        // NEW_TASK is needed to start an activity from a non-activity context; CLEAR_TOP reuses a
        // running home screen by clearing the activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_UPDATE_CURRENT puts the new extras into the pending intent with request code 0;
        // FLAG_IMMUTABLE states its mutability, which Android 12 and later require.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(wordName + " - " + targetWord)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        // The word's set id doubles as the notification id, so a new word shows as its own
        // notification while the same word replaces its earlier one.
        manager.notify(setId, builder.build());
    }
}
