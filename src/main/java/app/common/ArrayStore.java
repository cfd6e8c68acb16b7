package app.common;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import helpers.ConsoleLog;

/**
 * A stored set of names. Kind 8 is the list of target languages bought one by one, the
 * preferences file "purchased_target_language_list" that the word list reads. Built with a
 * ConsoleLog it holds the parts of a billing product choice (productDetails, offerToken) instead,
 * and first/second/queue carry a pair or a task queue for the callers that use it that way.
 */
public class ArrayStore {
    public int kind;
    public HashMap<String, Boolean> entries = new HashMap<>();
    public Object productDetails;
    public Object offerToken;
    public Object first;
    public Object second;
    public Object queue;

    public ArrayStore(Context context, int kind) {
        this.kind = kind;
    }

    public ArrayStore(ConsoleLog log) {
    }

    private SharedPreferences file(Context context) {
        return context.getSharedPreferences(kind == 8 ? "purchased_target_language_list" : "array_store_" + kind, Context.MODE_PRIVATE);
    }

    public void load(Context context) {
        entries.clear();
        for (Map.Entry<String, ?> entry : file(context).getAll().entrySet()) {
            entries.put(entry.getKey(), Boolean.TRUE);
        }
    }

    public void save(Context context) {
        SharedPreferences.Editor editor = file(context).edit().clear();
        for (String key : entries.keySet()) {
            editor.putBoolean(key, true);
        }
        editor.apply();
    }

    public void add(String name) {
        entries.put(name.toUpperCase(Locale.ENGLISH), Boolean.TRUE);
    }
}
