package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.util.AppUtils;

/**
 * The Potpurri languages: entries maps each language name (upper case) to whether it is chosen
 * for the table, kept in the preferences file "potpurri_language_list". entryList collects
 * languages whose voice packages the table needs; start() marks those not installed yet, so the
 * package download takes them up.
 */
public class ArrayStore2 {
    public Context context;
    public HashMap<String, Boolean> entries = new HashMap<>();
    public HashMap<String, Boolean> extraEntries = new HashMap<>();
    public ArrayList<String> entryList = new ArrayList<>();
    /** Set while a background step of the store runs. */
    public ThreadLocal<Boolean> isRunning = new ThreadLocal<>();

    public ArrayStore2(Context context) {
        this.context = context;
    }

    private static SharedPreferences file(Context context) {
        return context.getSharedPreferences("potpurri_language_list", Context.MODE_PRIVATE);
    }

    public void load(Context context) {
        entries.clear();
        for (Map.Entry<String, ?> entry : file(context).getAll().entrySet()) {
            entries.put(entry.getKey(), Boolean.TRUE.equals(entry.getValue()));
        }
    }

    public void save(Context context) {
        SharedPreferences.Editor editor = file(context).edit().clear();
        for (Map.Entry<String, Boolean> entry : entries.entrySet()) {
            editor.putBoolean(entry.getKey(), entry.getValue());
        }
        editor.apply();
    }

    /** A language offered in Potpurri, not chosen until the user ticks it. */
    public void addLanguage(String name) {
        String key = name.toUpperCase(Locale.ENGLISH);
        if (!entries.containsKey(key)) {
            entries.put(key, Boolean.FALSE);
        }
    }

    public boolean isLanguageStored(String name) {
        return Boolean.TRUE.equals(entries.get(name.toUpperCase(Locale.ENGLISH)));
    }

    public void register(Context context) {
        entryList.clear();
    }

    public void add(String languageName) {
        entryList.add(languageName);
    }

    public void start(Context context) {
        AppUtils appUtils = AppUtils.getInstance(context);
        for (String name : entryList) {
            appUtils.saveLanguage(name);
        }
    }
}
