package app.billing;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Language names (upper case) that a kind of benefit covers, kept in a preferences file per kind:
 * 0 unlocked target languages, 1 unlocked base languages, 2 bought in-app products, 3 Potpurri
 * languages.
 */
public class BenefitStore {
    public final int kind;
    public final HashMap<String, String> entries = new HashMap<>();

    public BenefitStore(Context context, int kind) {
        this.kind = kind;
    }

    private SharedPreferences file(Context context) {
        return context.getSharedPreferences("benefit_store_" + kind, Context.MODE_PRIVATE);
    }

    /** Reads the stored names. */
    public void load(Context context) {
        entries.clear();
        for (Map.Entry<String, ?> entry : file(context).getAll().entrySet()) {
            entries.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
    }

    public void save(Context context) {
        SharedPreferences.Editor editor = file(context).edit().clear();
        for (Map.Entry<String, String> entry : entries.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
    }

    public void clear() {
        entries.clear();
    }

    public void add(String name) {
        if (name != null) {
            entries.put(name.toUpperCase(Locale.ENGLISH), "1");
        }
    }

    public void put(String key, String value) {
        entries.put(key, value);
    }

    public boolean isPurchased(String name) {
        return name != null && entries.containsKey(name.toUpperCase(Locale.ENGLISH));
    }

    public int getCount() {
        return entries.size();
    }

    /** The stored spelling of a name, or null when the store does not hold it. */
    public String findLanguageName(String name) {
        return isPurchased(name) ? name : null;
    }
}
