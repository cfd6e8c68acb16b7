/*
 * Opens one SQLite file, fills it on first creation from a SQL script in the assets, and answers
 * the app's queries about languages, UI labels, categories, words and user tables. createDatabase
 * is the start path: it copies the asset package to the files folder, opens the database through
 * getInstance, fixes default base and target languages in the preferences, and loads them into
 * AppUtils statics. Most queries read the shared static database and use AppUtils.baseLanguage and
 * targetLanguage as column names, so getInstance and the language setup must run before them. The
 * game question builders all draw from loadWords, which joins words to active super categories,
 * splits each cell into rendering, phonetic and audio, filters by target length and shuffles.
 */
package app.util;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import app.billing.BenefitStore;
import app.model.CategoryItem;
import app.model.Choice;
import app.model.LanguageItem;
import app.model.QuizQuestion;
import app.model.WordEntry;
import app.model.WordItem;
import model.AudioQuestion;
import model.CategoryItem2;

/**
 * The content database (languages, categories, words, UI labels) and the user tables, in one
 * SQLite file. The content ships as plain SQL in the package folder of the assets
 * (assets/pkg_iLP_ldprodlangpkg/content.sql); the first open runs it. The rest of the package
 * folder (voice clips, pictures, help pages) is copied to the files folder by createDatabase.
 * Word columns are named after the languages and hold "rendering=..|phonetic=..|audio=..".
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Used as the database file prefix, the asset folder name, the extracted folder name under the
     * files folder, and the db_name filter of user_cat.
     */
    public static final String DB_NAME = "pkg_iLP_ldprodlangpkg";
    /**
     * Read by onCreate from inside the DB_NAME asset folder; copyAssets leaves it out of the copy.
     */
    static final String CONTENT_SQL = "content.sql";

    /**
     * Single helper for the process, created on the first getInstance call.
     */
    private static DatabaseHelper instance;
    /**
     * Shared handle that every static query uses; getInstance sets it, mirrors it into
     * AppUtils.database, and replaces it when it is null or closed.
     */
    public static SQLiteDatabase database;
    /** Set once the start has unpacked and opened the content in this process. */
    static boolean prepared;
    private final Context context;
    /**
     * One generator shared by every shuffle and random pick below.
     */
    private static final Random random = new Random();

    private DatabaseHelper(Context context) {
        // Version 1 with an empty onUpgrade means onCreate runs only when the database file does
        // not exist yet; later starts reuse the filled file.
        super(context, DB_NAME + ".db", null, 1);
        this.context = context;
    }

    /**
     * Callers mostly use this for its side effect of opening database. The application context is
     * kept rather than the passed one; with a null context AppUtils.appContext is used, and if
     * that is also null the passed context is kept.
     */
    public static DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            Context app = context == null ? AppUtils.appContext : context.getApplicationContext();
            instance = new DatabaseHelper(app != null ? app : context);
        }
        // Covers the first call and a handle closed elsewhere; a reopen also refreshes
        // AppUtils.database.
        if (database == null || !database.isOpen()) {
            database = instance.getWritableDatabase();
            AppUtils.database = database;
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Builds statements line by line: lines starting with "--" and blank lines are dropped,
        // others are appended until a line ends with ";", then the buffer runs. Example: "insert
        // into t values (1," then "'a');" run as one execSQL; a ";" in the middle of a line does
        // not end the statement.
        try (InputStream in = context.getAssets().open(DB_NAME + "/" + CONTENT_SQL)) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            StringBuilder statement = new StringBuilder();
            String line;
            // All script statements run in one transaction, so the content is written in one
            // commit.
            db.beginTransaction();
            while ((line = reader.readLine()) != null) {
                if (line.trim().startsWith("--") || line.trim().isEmpty()) {
                    continue;
                }
                statement.append(line).append('\n');
                if (line.trim().endsWith(";")) {
                    db.execSQL(statement.toString());
                    statement.setLength(0);
                }
            }
            // Marked successful only after the last statement; an exception from execSQL leaves
            // this line unreached.
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (java.io.IOException e) {
            // An unreadable script becomes an unchecked exception, which propagates out of
            // getWritableDatabase.
            throw new IllegalStateException("content package missing from assets", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Every preference in this class lives in the private AppUtils.PREFS file.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(AppUtils.PREFS, Context.MODE_PRIVATE);
    }

    // ---- the start: content package and chosen languages ----

    /**
     * Unpacks the content package from the assets into the files folder (once), opens the
     * database, stores where the package lies and the default languages (English base, French
     * target) when none are chosen yet, and loads them.
     */
    public static void createDatabase(Context context) {
        // Order matters: files are unpacked, paths stored, the database opened, then language ids
        // resolved through queries on the open database.
        SharedPreferences prefs = prefs(context);
        String root = context.getFilesDir().getAbsolutePath() + "/";
        File packageDir = new File(root + DB_NAME);
        // The ".extracted" marker is created only after copyAssets returns, so a copy that throws
        // is retried on the next start; the failure is printed and the start goes on.
        if (!new File(packageDir, ".extracted").exists()) {
            try {
                copyAssets(context.getAssets(), DB_NAME, new File(root));
                new File(packageDir, ".extracted").createNewFile();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
        // Written on every start; getCategories(Context) builds picture paths from
        // mainDBextractionPath.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("mainDBextractionPath", root);
        editor.putString("dbName", DB_NAME);
        editor.putString("extractionPath", root + DB_NAME + "/");
        editor.apply();
        // Opens database before getLanguageId, which queries the static handle.
        getInstance(context);
        // 0 means no base language chosen yet; getLanguageId also returns 0 for an unknown name.
        if (prefs.getInt("base_language_id", 0) == 0) {
            setBaseLanguage(context, getLanguageId("english"));
        }
        if (prefs.getInt("target_language_id", 0) == 0) {
            // The default target goes through unlockTargetLanguage, so it is added to the kind-0
            // store and isTargetLocked reports it unlocked afterwards.
            getInstance(context).unlockTargetLanguage(context, getLanguageId("french"));
        }
        // The app's own free language, which a video unlock returns to (WatchVideoRewardJobService).
        if (prefs.getInt("default_language_id", 0) == 0) {
            prefs.edit().putInt("default_language_id", getLanguageId("french")).apply();
        }
        // A locked pick (kept under select_target_lang_*) does not stay the target unpaid across a
        // start: as back on the upgrade screen does, the target before the pick comes back.
        if (isTargetLocked(context, prefs.getInt("target_language_id", 0))) {
            // Example: target locked, previous 0 or also locked, so default_language_id is used;
            // otherwise previous_selected_target_language_id comes back.
            int previousId = prefs.getInt("previous_selected_target_language_id", 0);
            setTargetLanguage(context, previousId == 0 || isTargetLocked(context, previousId) ? prefs.getInt("default_language_id", 0) : previousId);
        }
        AppUtils.getInstance(context);
        // The second argument is ignored by updateLanguageData.
        updateLanguageData(context, "");
        // Set only after AppUtils holds both languages.
        prepared = true;
    }

    /**
     * AssetManager.list returns no entries for a file, so a path without children is treated as a
     * file and copied to the same relative path under targetRoot; any other path recurses into its
     * children. Example: DB_NAME/image/cat.png goes to files/DB_NAME/image/cat.png.
     */
    private static void copyAssets(AssetManager assets, String path, File targetRoot) throws java.io.IOException {
        String[] children = assets.list(path);
        if (children == null || children.length == 0) {
            // The SQL script is executed by onCreate instead of being copied.
            if (path.endsWith(CONTENT_SQL)) {
                return;
            }
            File out = new File(targetRoot, path);
            // Creates every missing parent folder of the target file.
            out.getParentFile().mkdirs();
            try (InputStream in = assets.open(path); FileOutputStream os = new FileOutputStream(out)) {
                byte[] buffer = new byte[8192];
                int n;
                // Copies in 8 KiB blocks until read returns 0 or -1.
                while ((n = in.read(buffer)) > 0) {
                    os.write(buffer, 0, n);
                }
            }
            return;
        }
        for (String child : children) {
            copyAssets(assets, path + "/" + child, targetRoot);
        }
    }

    /** Loads the chosen languages from the preferences into AppUtils. */
    public static void updateLanguageData(Context context, String unused) {
        // Both ids must be set; if either is 0 AppUtils is left as it was. Names are fetched by
        // id, and audioMissingMessage comes from the label table in the base-language column.
        getInstance(context);
        SharedPreferences prefs = prefs(context);
        int baseId = prefs.getInt("base_language_id", 0);
        int targetId = prefs.getInt("target_language_id", 0);
        if (baseId == 0 || targetId == 0) {
            return;
        }
        AppUtils.baseLanguageId = baseId;
        AppUtils.targetLanguageId = targetId;
        AppUtils.baseLanguage = getLanguageName(baseId);
        AppUtils.targetLanguage = getLanguageName(targetId);
        AppUtils.audioMissingMessage = loadStrings(AppUtils.baseLanguage).get("msgAudioNotFound");
    }

    /**
     * Stores the id, the language's column name, and its name written in its own column
     * (getLanguageName(id, name)); AppUtils is updated too so later queries use the new column at
     * once.
     */
    public static void setBaseLanguage(Context context, int languageId) {
        getInstance(context);
        String name = getLanguageName(languageId);
        prefs(context).edit().putInt("base_language_id", languageId)
                .putString("base_language_name", name)
                .putString("base_language_translation_name", getLanguageName(languageId, name)).apply();
        AppUtils.baseLanguageId = languageId;
        AppUtils.baseLanguage = name;
    }

    /**
     * Stores only the choice; no store entry is added, so lock checks stay separate.
     */
    public static void setTargetLanguage(Context context, int languageId) {
        getInstance(context);
        String name = getLanguageName(languageId);
        prefs(context).edit().putInt("target_language_id", languageId)
                .putString("target_language_name", name).apply();
        AppUtils.targetLanguageId = languageId;
        AppUtils.targetLanguage = name;
    }

    /** A bought or unlocked target language: kept in the target store (kind 0) and chosen. */
    public void unlockTargetLanguage(Context context, int languageId) {
        // Kind 0 is the target-language store and kind 1 the base one; load comes before add so
        // save keeps the earlier entries.
        BenefitStore store = new BenefitStore(context, 0);
        store.load(context);
        store.add(languageKey(languageId));
        store.save(context);
        setTargetLanguage(context, languageId);
    }

    /** A target language that is neither free nor bought: no store entry, subscription, full package or video unlock. */
    public static boolean isTargetLocked(Context context, int languageId) {
        // Id 0 is never locked. Any one of: a store entry, a target subscription count above 0,
        // the full-package flag, or the video flag together with a matching
        // vedio_watch_target_language_id unlocks it. Example: flag true and stored id 2, so
        // language 2 is unlocked, language 3 is not.
        SharedPreferences prefs = prefs(context);
        BenefitStore store = new BenefitStore(context, 0);
        store.load(context);
        return languageId != 0 && !store.isPurchased(languageKey(languageId))
                && prefs.getInt("subs_for_target_lang_purchased_count", 0) == 0
                && !prefs.getBoolean("inapp_for_full_target_package", false)
                && !(prefs.getBoolean("to_check_language_unlock_from_ad", false)
                        && prefs.getInt("vedio_watch_target_language_id", 0) == languageId);
    }

    /**
     * Same steps as unlockTargetLanguage, on the kind-1 store and the base language.
     */
    public void unlockBaseLanguage(Context context, int languageId) {
        BenefitStore store = new BenefitStore(context, 1);
        store.load(context);
        store.add(languageKey(languageId));
        store.save(context);
        setBaseLanguage(context, languageId);
    }

    // ---- languages (ctrl_language) ----

    /** Active languages with their names translated into the column langColumn. */
    public static ArrayList<LanguageItem> getLanguages(Context context, String langColumn) {
        return getLanguages(context, langColumn, "is_active = 1");
    }

    /** The languages where the condition holds (args for its ?), names as in getLanguages. */
    public static ArrayList<LanguageItem> getLanguages(Context context, String langColumn, String where, String... args) {
        // A column name cannot be bound as a parameter, so it is bracketed after removing spaces
        // and "]"; null or empty means english. The where text is inserted as given, with its
        // values passed through args.
        getInstance(context);
        String column = langColumn == null || langColumn.isEmpty() ? "english" : langColumn.replace(" ", "").replace("]", "");
        ArrayList<LanguageItem> languages = new ArrayList<>();
        Cursor cursor = database.rawQuery("select key_type_id, key_type_name, [" + column + "], language_code, audio_name, icon_name"
                + " from ctrl_language where " + where + " order by key_type_id", args);
        // LanguageItem receives code, key name, translated name, audio, icon and id in that order.
        while (cursor.moveToNext()) {
            languages.add(new LanguageItem(cursor.getString(3), cursor.getString(1), cursor.getString(2),
                    cursor.getString(4), cursor.getString(5), cursor.getInt(0)));
        }
        cursor.close();
        return languages;
    }

    /**
     * The where text must hold exactly one "?", bound to arg; the first row's first column is
     * returned, or null when no row matches.
     */
    private static String languageValue(String column, String where, String arg) {
        Cursor cursor = database.rawQuery("select " + column + " from ctrl_language where " + where, new String[]{arg});
        String value = cursor.moveToFirst() ? cursor.getString(0) : null;
        cursor.close();
        return value;
    }

    /** The language name (its column name) for an id, e.g. 2 gives "french". */
    public static String getLanguageName(int languageId) {
        return languageValue("key_type_name", "key_type_id = ?", String.valueOf(languageId));
    }

    /** The name of language languageId written in the language column langColumn. */
    public static String getLanguageName(int languageId, String langColumn) {
        String column = langColumn == null || langColumn.isEmpty() ? "english" : langColumn.replace(" ", "").replace("]", "");
        return languageValue("[" + column + "]", "key_type_id = ?", String.valueOf(languageId));
    }

    /** The language name for a device language code ("fr" or "fr-FR"), or null. */
    public String getLanguageName(String code) {
        // A null code gives null without a query.
        if (code == null) {
            return null;
        }
        return languageValue("key_type_name", "language_code = ? or language_code like ?", code.toLowerCase(Locale.ENGLISH));
    }

    public static int getLanguageId(String languageName) {
        // Matches the name case-insensitively; an unknown name gives 0, which the start treats as
        // not chosen.
        String id = languageValue("key_type_id", "lower(key_type_name) = lower(?)", languageName);
        return id == null ? 0 : Integer.parseInt(id);
    }

    /** The speech-recogniser locale of a language, e.g. "fr-FR". */
    public static String getLanguageCode(int languageId) {
        return languageValue("speech_code", "key_type_id = ?", String.valueOf(languageId));
    }

    /** The key under which a language is bought or unlocked: its name in capitals. */
    public static String languageKey(int languageId) {
        // Example: "french" gives "FRENCH"; getLanguageNames(store) uses the same capitalised
        // form. An unknown id gives null.
        String name = getLanguageName(languageId);
        return name == null ? null : name.toUpperCase(Locale.ENGLISH);
    }

    public static boolean isVoiceSearchSupported(int languageId) {
        // Only the text "1" counts; null or any other value is false.
        return "1".equals(languageValue("is_voice_search", "key_type_id = ?", String.valueOf(languageId)));
    }

    /** The base language as a list item. */
    public static LanguageItem getSelectedLanguage() {
        // Lists active languages with names in the base-language column and picks the base id;
        // null when the base language is not active.
        for (LanguageItem item : getLanguages(AppUtils.appContext, AppUtils.baseLanguage)) {
            if (item.id == AppUtils.baseLanguageId) {
                return item;
            }
        }
        return null;
    }

    /** All active language names. */
    public static ArrayList<String> getLanguageNames() {
        ArrayList<String> names = new ArrayList<>();
        Cursor cursor = database.rawQuery("select key_type_name from ctrl_language where is_active = 1 order by key_type_id", null);
        while (cursor.moveToNext()) {
            names.add(cursor.getString(0));
        }
        cursor.close();
        return names;
    }

    /** The active language names that the store holds. */
    public ArrayList<String> getLanguageNames(BenefitStore store) {
        ArrayList<String> names = new ArrayList<>();
        for (String name : getLanguageNames()) {
            // Looks each name up in capitals, the key form languageKey produces.
            if (store.isPurchased(name.toUpperCase(Locale.ENGLISH))) {
                names.add(name);
            }
        }
        return names;
    }

    // ---- UI labels (ui_label) ----

    /** Every label in the language column (English where the language has none). */
    public static HashMap<String, String> loadStrings(String languageColumn) {
        // An empty map is returned while the database is not open.
        String column = languageColumn == null || languageColumn.isEmpty() ? "english" : languageColumn.replace(" ", "").replace("]", "");
        HashMap<String, String> labels = new HashMap<>();
        if (database == null) {
            return labels;
        }
        Cursor cursor;
        try {
            // ifnull fills rows whose language cell is null with English; a missing language
            // column makes the query fail to compile, which falls back to English for every row.
            cursor = database.rawQuery("select label_key, ifnull([" + column + "], english) from ui_label", null);
        } catch (android.database.sqlite.SQLiteException e) {
            cursor = database.rawQuery("select label_key, english from ui_label", null);
        }
        while (cursor.moveToNext()) {
            // A duplicate label_key keeps the last row read.
            labels.put(cursor.getString(0), cursor.getString(1));
        }
        cursor.close();
        return labels;
    }

    // ---- categories ----

    /** A super category's name in the base language, from its English name. */
    public String getCategoryName(String englishName) {
        // Only the first match is used; with no match the English name is returned unchanged.
        Cursor cursor = database.rawQuery("select [" + AppUtils.baseLanguage + "] from category where lower(english) = lower(?)",
                new String[]{englishName});
        String name = cursor.moveToFirst() ? cursor.getString(0) : englishName;
        cursor.close();
        return name;
    }

    /** English names of the active super categories chosen for the games (the level screen's selection). */
    public static ArrayList<String> getCategories() {
        // Three filters together: super category, active, and chosen for games, in cat_order.
        ArrayList<String> names = new ArrayList<>();
        Cursor cursor = database.rawQuery("select english from category where type = 'super category' and is_active = 1"
                + " and game_cat_activies = 1 order by cat_order", null);
        while (cursor.moveToNext()) {
            names.add(cursor.getString(0));
        }
        cursor.close();
        return names;
    }

    /** The shorter list for languages with little content: the categories chosen for games. */
    public static ArrayList<String> getReducedCategories(Context context) {
        ArrayList<String> names = new ArrayList<>();
        // Same names as getCategories, but built from getGameCategories, which opens the database
        // first.
        for (CategoryItem2 item : getGameCategories(context)) {
            if (item.selected) {
                names.add(item.english);
            }
        }
        return names;
    }

    /** Super categories with picture and word count, for the Potpurri list. */
    public ArrayList<CategoryItem> getCategories(Context context) {
        // Picture paths are the stored extraction root plus DB_NAME/image/ and the image column;
        // the root is empty before createDatabase has run.
        String imageDir = prefs(context).getString("mainDBextractionPath", "") + DB_NAME + "/image/";
        ArrayList<CategoryItem> items = new ArrayList<>();
        Cursor cursor = database.rawQuery("select cat_id, [" + AppUtils.baseLanguage + "], image, english from category"
                + " where type = 'super category' and is_active = 1 order by cat_order", null);
        while (cursor.moveToNext()) {
            CategoryItem item = new CategoryItem(cursor.getInt(0), cursor.getString(1), imageDir + cursor.getString(2));
            // The capitalised English name is the key form loadWords and byCategory also use.
            item.superCategory = cursor.getString(3).toUpperCase(Locale.ENGLISH);
            // One count query per category.
            item.wordCount = countWords(cursor.getString(3));
            items.add(item);
        }
        cursor.close();
        return items;
    }

    private static int countWords(String englishCategory) {
        // The nocase collation matches category names that differ only in ASCII letter case.
        Cursor cursor = database.rawQuery("select count(*) from masterword where super_category = ? collate nocase", new String[]{englishCategory});
        int n = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        cursor.close();
        return n;
    }

    /** Words in a super category given by its name in the base language or in English. */
    public int getWordCount(Context context, String categoryName) {
        // Either name resolves to the English name; with no match the given name is counted as is.
        // The context argument is unused.
        Cursor cursor = database.rawQuery("select english from category where type = 'super category' and ([" + AppUtils.baseLanguage
                + "] = ? or english = ?)", new String[]{categoryName, categoryName});
        String english = cursor.moveToFirst() ? cursor.getString(0) : categoryName;
        cursor.close();
        return countWords(english);
    }

    /** Super categories for the games, with the game selection (game_cat_activies) in selected. */
    public static ArrayList<CategoryItem2> getGameCategories(Context context) {
        getInstance(context);
        ArrayList<CategoryItem2> items = new ArrayList<>();
        Cursor cursor = database.rawQuery("select cat_id, [" + AppUtils.baseLanguage + "], english, game_cat_activies from category"
                + " where type = 'super category' and is_active = 1 order by cat_order", null);
        while (cursor.moveToNext()) {
            // The base-language name is passed twice, as second and fourth constructor arguments.
            CategoryItem2 item = new CategoryItem2(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(1));
            item.selected = cursor.getInt(3) == 1;
            items.add(item);
        }
        cursor.close();
        return items;
    }

    /**
     * True when no active super category is deselected, including when there are none.
     */
    public static boolean areAllCategoriesSelected() {
        Cursor cursor = database.rawQuery("select count(*) from category where type = 'super category' and is_active = 1"
                + " and game_cat_activies = 0", null);
        boolean all = cursor.moveToFirst() && cursor.getInt(0) == 0;
        cursor.close();
        return all;
    }

    public static void selectAllCategories() {
        ContentValues values = new ContentValues();
        values.put("game_cat_activies", 1);
        // Updates every super category, inactive ones included.
        database.update("category", values, "type = 'super category'", null);
    }

    /**
     * The list is ignored; every super category is selected.
     */
    public void saveAllCategories(ArrayList categories) {
        selectAllCategories();
    }

    /** Stores the game selection of each category in the list. */
    public void savePersonalizedCategories(ArrayList categories) {
        // Each element must be a CategoryItem2 or the cast throws; ids not in the table change
        // nothing.
        for (Object o : categories) {
            CategoryItem2 item = (CategoryItem2) o;
            ContentValues values = new ContentValues();
            values.put("game_cat_activies", item.selected ? 1 : 0);
            database.update("category", values, "cat_id = ? and type = 'super category'", new String[]{String.valueOf(item.id)});
        }
    }

    /** Categories whose words have no voice clips in the target language. */
    public static boolean hasNoAudio(String categoryName) {
        // Counts words of the category (by English or base-language name) whose target cell lacks
        // "audio=null". Example: every cell ends in "audio=null", count 0, so true.
        Cursor cursor = database.rawQuery("select count(*) from masterword m, category c where c.type = 'super category'"
                        + " and m.super_category = c.english collate nocase and (c.english = ? or c.[" + AppUtils.baseLanguage + "] = ?)"
                        + " and m.[" + AppUtils.targetLanguage + "] not like '%audio=null%'",
                new String[]{categoryName, categoryName});
        boolean none = !cursor.moveToFirst() || cursor.getInt(0) == 0;
        cursor.close();
        return none;
    }

    /** The fewest words a game needs: the standard question count, 25 for the army challenge. */
    public boolean isWordCountInsufficient(int game, ArrayList<String> categoryNames) {
        // Game 0 needs 25 words, any other game the default_questions resource. Counts of all
        // names are summed; a name given twice counts twice.
        int needed = game == 0 ? 25 : context.getResources().getInteger(com.seltavik.ld.lang.french.R.integer.default_questions);
        int total = 0;
        for (String name : categoryNames) {
            total += getWordCount(context, name);
        }
        return total < needed;
    }

    /** User categories (quick lists) of the current package, newest first. */
    public static ArrayList<CategoryItem2> getQuickList() {
        ArrayList<CategoryItem2> items = new ArrayList<>();
        // Only rows tagged with this package's DB_NAME, newest (highest id) first; the third value
        // is is_sync.
        Cursor cursor = database.rawQuery("select user_cat_id, name, is_sync from user_cat where db_name = ? order by user_cat_id desc",
                new String[]{DB_NAME});
        while (cursor.moveToNext()) {
            items.add(new CategoryItem2(cursor.getInt(0), cursor.getString(1), cursor.getInt(2)));
        }
        cursor.close();
        return items;
    }

    /** True when none of the stored favourites is a word of this package. */
    public static boolean hasNoWords(ArrayList favourites) {
        // Each element is cast to WordEntry; a favourite counts when its id has an english cell
        // that splits. An empty list gives true.
        for (Object o : favourites) {
            if (getWordParts(((WordEntry) o).id, "english") != null) {
                return false;
            }
        }
        return true;
    }

    /** Clears the user's own data: categories, favourites, word-of-the-day history, purchases. */
    public void resetUserData() {
        // Every row of each table is deleted, whatever its db_name; the content tables are left as
        // they are.
        String[] tables = {"user_cat", "key_tag", "user_staple_category", "edubank", "wod_history", "firebase_contribution", "subscription_detail", "inapp_detail"};
        for (String table : tables) {
            database.delete(table, null, null);
        }
    }

    // ---- words (masterword) ----

    /** rendering, phonetic and audio of a word in a language column, or null. */
    public static String[] getWordParts(int setId, String languageColumn) {
        // First row for the set id; null when there is no row or the cell does not split.
        Cursor cursor = database.rawQuery("select [" + languageColumn + "] from masterword where set_id = ?", new String[]{String.valueOf(setId)});
        String value = cursor.moveToFirst() ? cursor.getString(0) : null;
        cursor.close();
        return split(value);
    }

    /**
     * Example: "rendering=chat|phonetic=sha|audio=chat.mp3" gives {"chat","sha","chat.mp3"}. The
     * text after the first "=" of each part is kept, a part without "=" is kept whole, parts past
     * the third are ignored, and missing parts stay null. "audio=null" yields the text "null",
     * which callers compare against.
     */
    static String[] split(String value) {
        if (value == null || !value.contains("|")) {
            return null;
        }
        // String.split drops trailing empty parts, so "rendering=a|" gives one part and leaves
        // phonetic and audio null.
        String[] parts = value.split("\\|");
        String[] values = new String[3];
        for (int i = 0; i < 3 && i < parts.length; i++) {
            int eq = parts[i].indexOf('=');
            values[i] = eq < 0 ? parts[i] : parts[i].substring(eq + 1);
        }
        return values;
    }

    public static int getWordSetId(int wordId) {
        // Word ids and set ids are the same number here.
        return wordId;
    }

    /**
     * The word selection lists (ActionBarHomeActivity.categoryNames and wordsByCategory): each active
     * super category under its base-language name, with its words as checkable items (set id, base word).
     */
    public static void loadSelectionLists() {
        ArrayList<CategoryItem> names = new ArrayList<>();
        HashMap<String, ArrayList<CategoryItem2>> words = new HashMap<>();
        // One join ordered by cat_order then set_order; the first row of each base-language name
        // adds the category, so names follow cat_order.
        Cursor cursor = database.rawQuery("select c.cat_id, c.[" + AppUtils.baseLanguage + "], c.image, m.set_id, m.[" + AppUtils.baseLanguage + "]"
                + " from category c, masterword m where c.type = 'super category' and c.is_active = 1"
                + " and m.super_category = c.english collate nocase order by c.cat_order, m.set_order", null);
        while (cursor.moveToNext()) {
            String name = cursor.getString(1);
            String[] parts = split(cursor.getString(4));
            // Words whose base cell does not split are skipped; a category left with none gets no
            // entry.
            if (parts == null) {
                continue;
            }
            if (!words.containsKey(name)) {
                names.add(new CategoryItem(cursor.getInt(0), name, cursor.getString(2)));
                words.put(name, new ArrayList<CategoryItem2>());
            }
            // Two categories with the same base-language name share one list, under the first
            // one's item.
            words.get(name).add(new CategoryItem2(cursor.getInt(3), parts[0]));
        }
        cursor.close();
        // The static lists are replaced as a whole.
        com.seltavik.ld.lang.activity.ActionBarHomeActivity.categoryNames = names;
        com.seltavik.ld.lang.activity.ActionBarHomeActivity.wordsByCategory = words;
    }

    /**
     * Words whose base-language text contains the query, as entries with the id and
     * " word [category]" in baseWord (the search screen matches the term after a space and the
     * category after "[").
     */
    public static ArrayList<WordEntry> getWordsMatching(Context context, String query) {
        getInstance(context);
        ArrayList<WordEntry> entries = new ArrayList<>();
        // The pattern "rendering=%query%|%" confines the match to the rendering part. Example:
        // "at" matches "rendering=chat|...". SQLite LIKE ignores ASCII case, and "%" or "_" in the
        // query act as wildcards.
        Cursor cursor = database.rawQuery("select m.set_id, m.[" + AppUtils.baseLanguage + "], c.[" + AppUtils.baseLanguage + "]"
                        + " from masterword m, category c where c.type = 'super category' and m.super_category = c.english collate nocase"
                        + " and m.[" + AppUtils.baseLanguage + "] like ? order by m.set_id",
                new String[]{"rendering=%" + query + "%|%"});
        while (cursor.moveToNext()) {
            String[] parts = split(cursor.getString(1));
            if (parts != null) {
                WordEntry entry = new WordEntry(cursor.getInt(0));
                // The leading space and the brackets are the format the search screen parses.
                entry.baseWord = " " + parts[0] + " [" + cursor.getString(2) + "]";
                entries.add(entry);
            }
        }
        cursor.close();
        return entries;
    }

    /**
     * One kept row of loadWords; base and target are the split cells and are non-null for every
     * kept word.
     */
    private static class Word {
        int id;
        String category;
        String image;
        String[] base;
        String[] target;
    }

    /** Words of the categories (or one category id; 0 for all active) within the length limits. */
    private static ArrayList<Word> loadWords(String categoriesInList, int categoryId, int lowerLimit, int upperLimit, String excludeIds) {
        ArrayList<String> args = new ArrayList<>();
        StringBuilder sql = new StringBuilder("select m.set_id, m.super_category, m.image, m.[" + AppUtils.baseLanguage + "], m.["
                + AppUtils.targetLanguage + "] from masterword m, category c where c.type = 'super category'"
                + " and m.super_category = c.english collate nocase and c.is_active = 1");
        if (categoriesInList != null && categoriesInList.trim().length() > 0) {
            sql.append(" and upper(m.super_category) in (");
            String[] names = categoriesInList.split(",");
            for (int i = 0; i < names.length; i++) {
                sql.append(i == 0 ? "?" : ",?");
                args.add(names[i].trim().replace("'", "").toUpperCase(Locale.ENGLISH));
            }
            sql.append(")");
        }
        if (categoryId > 0) {
            sql.append(" and c.cat_id = ?");
            args.add(String.valueOf(categoryId));
        }
        HashSet<String> excluded = new HashSet<>();
        if (excludeIds != null) {
            for (String id : excludeIds.split(",")) {
                excluded.add(id.trim());
            }
        }
        ArrayList<Word> words = new ArrayList<>();
        Cursor cursor = database.rawQuery(sql.toString(), args.toArray(new String[0]));
        while (cursor.moveToNext()) {
            Word word = new Word();
            word.id = cursor.getInt(0);
            word.category = cursor.getString(1);
            word.image = cursor.getString(2);
            word.base = split(cursor.getString(3));
            word.target = split(cursor.getString(4));
            // Rows whose base or target cell does not split never reach the games.
            if (word.base == null || word.target == null || excluded.contains(String.valueOf(word.id))) {
                continue;
            }
            // Length is the target rendering without spaces and applies only when upperLimit is
            // above 0. Example: limits 3 to 5, "la tasse" has length 7, so it is dropped.
            int length = word.target[0].replace(" ", "").length();
            if (upperLimit > 0 && (length < lowerLimit || length > upperLimit)) {
                continue;
            }
            words.add(word);
        }
        cursor.close();
        // Shuffled here, so callers taking the first N words get a random pick on each call.
        Collections.shuffle(words, random);
        return words;
    }

    /**
     * Accepts the StringBuffer or other selection object; null means no category filter.
     */
    private static String text(Object buffer) {
        return buffer == null ? null : buffer.toString();
    }

    /**
     * Fields come from the target cell; answer starts as the target word and some callers replace
     * it. It reads instance.context, so getInstance must have run.
     */
    private static AudioQuestion audioQuestion(Word word) {
        AudioQuestion question = new AudioQuestion();
        question.id = word.id;
        question.word = word.target[0];
        question.answer = word.target[0];
        question.audioFile = word.target[2];
        question.key = word.image;
        question.category = word.category;
        question.translation = word.base[0];
        question.pronunciation = word.target[1];
        // The game levels by word length: 1 (easy) up to easy_upper_limit letters, 2 (hard) above.
        question.level = String.valueOf(word.target[0].replace(" ", "").length()
                > instance.context.getResources().getInteger(com.seltavik.ld.lang.french.R.integer.easy_upper_limit) ? 2 : 1);
        return question;
    }

    /** Word questions for the letter games: the target word to build (word), its meaning (answer). */
    public ArrayList<AudioQuestion> getWords(int lowerLimit, int upperLimit, int count, Context context, Object selectedCategories) {
        ArrayList<AudioQuestion> questions = new ArrayList<>();
        for (Word word : loadWords(text(selectedCategories), 0, lowerLimit, upperLimit, null)) {
            if (questions.size() == count) {
                break;
            }
            AudioQuestion question = audioQuestion(word);
            // Replaces the target word set by audioQuestion with the base word.
            question.answer = word.base[0];
            questions.add(question);
        }
        return questions;
    }

    /** As getWords, over every language of the Potpurri selection: the target language here. */
    public ArrayList<AudioQuestion> getPotpurriWords(int lowerLimit, int upperLimit, int count, Context context, Object selectedCategories) {
        // Same query and result as getWords.
        return getWords(lowerLimit, upperLimit, count, context, selectedCategories);
    }

    /** Picture and word pairs (word = target word, meaning = base word, imageName = picture). */
    public ArrayList<WordItem> getImageMatchWords(int lowerLimit, int upperLimit, int count, Context context, Object selectedCategories) {
        ArrayList<WordItem> items = new ArrayList<>();
        // Up to count pairs from the shuffled list; fewer when not enough words pass.
        for (Word word : loadWords(text(selectedCategories), 0, lowerLimit, upperLimit, null)) {
            if (items.size() == count) {
                break;
            }
            WordItem item = new WordItem();
            item.word = word.target[0];
            item.meaning = word.base[0];
            item.imageName = word.image;
            items.add(item);
        }
        return items;
    }

    public ArrayList<WordItem> getTextMatchWords(int lowerLimit, int upperLimit, int count, Context context, Object selectedCategories) {
        // Same data as getImageMatchWords.
        return getImageMatchWords(lowerLimit, upperLimit, count, context, selectedCategories);
    }

    // ---- quiz questions ----

    private static Choice choice(int id, String text) {
        Choice choice = new Choice();
        choice.id = id;
        choice.text = text;
        return choice;
    }

    /** English name to base-language name of the active super categories. */
    private static HashMap<String, String> categoryNames() {
        // Covers every super category row; keys are capitalised English names to match byCategory
        // keys.
        HashMap<String, String> names = new HashMap<>();
        Cursor cursor = database.rawQuery("select english, [" + AppUtils.baseLanguage + "] from category where type = 'super category'", null);
        while (cursor.moveToNext()) {
            names.put(cursor.getString(0).toUpperCase(Locale.ENGLISH), cursor.getString(1));
        }
        cursor.close();
        return names;
    }

    private static HashMap<String, ArrayList<Word>> byCategory(ArrayList<Word> words) {
        HashMap<String, ArrayList<Word>> groups = new HashMap<>();
        for (Word word : words) {
            // The capitalised key merges names that differ only in case; each group keeps the
            // shuffled order.
            String key = word.category.toUpperCase(Locale.ENGLISH);
            if (!groups.containsKey(key)) {
                groups.put(key, new ArrayList<>());
            }
            groups.get(key).add(word);
        }
        return groups;
    }

    /** Target words (as choices) outside the given categories, excluding some ids. */
    private static ArrayList<Object> otherWords(ArrayList<String> categories, HashSet<Integer> exclude, int count) {
        ArrayList<Object> choices = new ArrayList<>();
        // All active words, shuffled, without length limits; categories must hold capitalised
        // names. May return fewer than count.
        for (Word word : loadWords(null, 0, 0, 0, null)) {
            if (choices.size() == count) {
                break;
            }
            if (!categories.contains(word.category.toUpperCase(Locale.ENGLISH)) && !exclude.contains(word.id)) {
                choices.add(choice(word.id, word.target[0]));
            }
        }
        return choices;
    }

    /**
     * Army of categories: three categories (clues, in the base language); the answers are one
     * target word of each; the six other choices are target words of other categories.
     */
    public ArrayList<QuizQuestion> getQuizQuestions(Context context, int lowerLimit, int upperLimit, int total,
                                                    StringBuffer selectedCategories, ArrayList categories) {
        // Needs at least three categories with words, else an empty list. For each question the
        // keys are reshuffled, the first three picked, a random word taken from each, and the clue
        // is the base-language name.
        HashMap<String, ArrayList<Word>> groups = byCategory(loadWords(text(selectedCategories), 0, lowerLimit, upperLimit, null));
        HashMap<String, String> names = categoryNames();
        ArrayList<String> keys = new ArrayList<>(groups.keySet());
        ArrayList<QuizQuestion> questions = new ArrayList<>();
        if (keys.size() < 3) {
            return questions;
        }
        for (int i = 0; i < total; i++) {
            Collections.shuffle(keys, random);
            QuizQuestion question = new QuizQuestion();
            // Ids run from 1 per attempt, so a dropped question leaves a gap.
            question.id = i + 1;
            ArrayList<String> picked = new ArrayList<>(keys.subList(0, 3));
            HashSet<Integer> used = new HashSet<>();
            for (String key : picked) {
                ArrayList<Word> pool = groups.get(key);
                Word word = pool.get(random.nextInt(pool.size()));
                used.add(word.id);
                question.clues.add(choice(0, names.get(key)));
                question.answers.add(choice(word.id, word.target[0]));
            }
            question.name = question.clues.get(0).text;
            question.choices = otherWords(picked, used, 6);
            // A question without six other words is dropped, so the result can be shorter than
            // total. The categories and context arguments are unused.
            if (question.choices.size() == 6) {
                questions.add(question);
            }
        }
        return questions;
    }

    /** Identify three words of one category: name is the category, answers three of its words. */
    public QuizQuestion getRandomQuestion(int lowerLimit, int upperLimit) {
        // Only categories with at least three words qualify; null when none does.
        HashMap<String, ArrayList<Word>> groups = byCategory(loadWords(null, 0, lowerLimit, upperLimit, null));
        ArrayList<String> keys = new ArrayList<>();
        for (String key : groups.keySet()) {
            if (groups.get(key).size() >= 3) {
                keys.add(key);
            }
        }
        if (keys.isEmpty()) {
            return null;
        }
        String key = keys.get(random.nextInt(keys.size()));
        QuizQuestion question = new QuizQuestion();
        Cursor cursor = database.rawQuery("select cat_id from category where type = 'super category' and upper(english) = ?", new String[]{key});
        // The id is the category's cat_id, or 0 when not found; getChoices takes it back as
        // questionId.
        question.id = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        cursor.close();
        question.name = categoryNames().get(key);
        question.clues.add(choice(3, "3"));
        ArrayList<Word> pool = groups.get(key);
        for (int k = 0; k < 3; k++) {
            // The pool is already shuffled, so its first three words are a random pick.
            question.answers.add(choice(pool.get(k).id, pool.get(k).target[0]));
        }
        return question;
    }

    /** Six target words from categories other than the question's (category id questionId). */
    public ArrayList<Object> getChoices(int answerId, int questionId) {
        // Excludes the question's category and answerId; the other answers are left out with their
        // category.
        Cursor cursor = database.rawQuery("select upper(english) from category where cat_id = ?", new String[]{String.valueOf(questionId)});
        ArrayList<String> categories = new ArrayList<>();
        if (cursor.moveToFirst()) {
            categories.add(cursor.getString(0));
        }
        cursor.close();
        HashSet<Integer> exclude = new HashSet<>();
        exclude.add(answerId);
        return otherWords(categories, exclude, 6);
    }

    /**
     * A word in three languages: name is the base word, clues the three languages (ids and names
     * in the base language), answers the word in each of them.
     */
    public QuizQuestion getRandomWordsQuestion(int lowerLimit, int upperLimit) {
        ArrayList<LanguageItem> languages = new ArrayList<>();
        for (LanguageItem item : getLanguages(context, AppUtils.baseLanguage)) {
            if (item.id != AppUtils.baseLanguageId) {
                // The target language goes to the front and the others are appended. Example: base
                // 1, target 2, others 3 and 4 give clues 2, 3, 4, whatever their id order.
                languages.add(item.id == AppUtils.targetLanguageId ? 0 : languages.size(), item);
            }
        }
        ArrayList<Word> words = loadWords(null, 0, lowerLimit, upperLimit, null);
        // Needs three languages besides the base one and at least one word.
        if (languages.size() < 3 || words.isEmpty()) {
            return null;
        }
        Word word = words.get(0);
        QuizQuestion question = new QuizQuestion();
        question.id = word.id;
        question.name = word.base[0];
        for (int k = 0; k < 3; k++) {
            LanguageItem language = languages.get(k);
            String[] parts = getWordParts(word.id, language.name);
            question.clues.add(choice(language.id, language.translatedName));
            // A language whose cell does not split gets an empty answer.
            question.answers.add(choice(word.id, parts == null ? "" : parts[0]));
        }
        return question;
    }

    /** Six other words, two in each language of the ids ("2,3,4"). */
    public ArrayList<Object> getChoicesForIds(String languageIds) {
        ArrayList<Object> choices = new ArrayList<>();
        ArrayList<Word> words = loadWords(null, 0, 0, 0, null);
        // Words are taken in order from index 1, two per language, so no word is used twice.
        // Example: "2,3,4" uses words 1 and 2 in language 2, 3 and 4 in language 3, 5 and 6 in
        // language 4.
        int next = 1;
        for (String id : languageIds.split(",")) {
            String language = getLanguageName(Integer.parseInt(id.trim()));
            for (int k = 0; k < 2 && next < words.size(); k++, next++) {
                String[] parts = getWordParts(words.get(next).id, language);
                // A cell that does not split still uses up its word, so fewer than six choices can
                // come back.
                if (parts != null) {
                    choices.add(choice(words.get(next).id, parts[0]));
                }
            }
        }
        return choices;
    }

    /** Picture questions: the picture (key) and target word of words in the selected categories. */
    public ArrayList<AudioQuestion> getQuestions(int lowerLimit, int upperLimit, int total, StringBuffer selectedCategories) {
        ArrayList<AudioQuestion> questions = new ArrayList<>();
        // Up to total shuffled words from the selection, each built by audioQuestion.
        for (Word word : loadWords(text(selectedCategories), 0, lowerLimit, upperLimit, null)) {
            if (questions.size() == total) {
                break;
            }
            questions.add(audioQuestion(word));
        }
        return questions;
    }

    /** Three other target words (as text) within the limits. */
    public ArrayList<Object> getAnswerChoices(int lowerLimit, int upperLimit, int questionId) {
        ArrayList<Object> options = new ArrayList<>();
        // The question's id is excluded, so its word is never offered; at most three come back.
        for (Word word : loadWords(null, 0, lowerLimit, upperLimit, String.valueOf(questionId))) {
            if (options.size() == 3) {
                break;
            }
            options.add(word.target[0]);
        }
        return options;
    }

    /** Three other pictures (file names) within the limits. */
    public ArrayList<Object> getOptions(Context context, int lowerLimit, int upperLimit, int questionId) {
        ArrayList<Object> options = new ArrayList<>();
        // Same as getAnswerChoices but returns picture names.
        for (Word word : loadWords(null, 0, lowerLimit, upperLimit, String.valueOf(questionId))) {
            if (options.size() == 3) {
                break;
            }
            options.add(word.image);
        }
        return options;
    }

    /** Speaking questions: say the base word (word) in the target language (answer). */
    public ArrayList<AudioQuestion> getSpeechQuestions(int lowerLimit, int upperLimit, int total, StringBuffer selectedCategories) {
        // Only words with a voice clip, via getAudioQuestions; word becomes the base rendering,
        // answer stays the target word, and a base cell that does not split keeps the target word.
        // One extra query per question.
        ArrayList<AudioQuestion> questions = getAudioQuestions(lowerLimit, upperLimit, total, context, selectedCategories);
        for (AudioQuestion question : questions) {
            String[] base = getWordParts(question.id, AppUtils.baseLanguage);
            question.word = base == null ? question.answer : base[0];
        }
        return questions;
    }

    /** Listening questions: target words with a voice clip in the selected categories. */
    public ArrayList<AudioQuestion> getAudioQuestions(int lowerLimit, int upperLimit, int total, Context context, StringBuffer selectedCategories) {
        ArrayList<AudioQuestion> questions = new ArrayList<>();
        for (Word word : loadWords(text(selectedCategories), 0, lowerLimit, upperLimit, null)) {
            if (questions.size() == total) {
                break;
            }
            // The audio part is skipped when missing or the text "null".
            if (word.target[2] != null && !word.target[2].equalsIgnoreCase("null")) {
                questions.add(audioQuestion(word));
            }
        }
        return questions;
    }

    public ArrayList<Object> getAudioChoicesInRange(int lowerLimit, int upperLimit, int questionId) {
        // Same as getAnswerChoices.
        return getAnswerChoices(lowerLimit, upperLimit, questionId);
    }

    /** Three other words' voice clips (file names under voice/), for Sound Dice's option buttons. */
    public ArrayList<Object> getAudioChoices(Context context, int questionId) {
        ArrayList<Object> clips = new ArrayList<>();
        // No length limits; the loop reads every word and keeps the first three clips.
        for (Word word : loadWords(null, 0, 0, 0, String.valueOf(questionId))) {
            if (clips.size() < 3 && word.target[2] != null && !word.target[2].equalsIgnoreCase("null")) {
                clips.add(word.target[2]);
            }
        }
        return clips;
    }

    // ---- Potpurri word table ----

    /** Rows of one category's words; a column per language of languageMap (base language first). */
    public WordEntry[][] getWordTable(String category, HashMap languageMap, boolean showFavourites) {
        // Columns are the base language, then each languageMap key lowercased, with duplicates
        // dropped; the map's values are unused.
        ArrayList<String> languages = new ArrayList<>();
        languages.add(AppUtils.baseLanguage);
        for (Object key : languageMap.keySet()) {
            String name = ((String) key).toLowerCase(Locale.ENGLISH);
            if (!languages.contains(name)) {
                languages.add(name);
            }
        }
        ArrayList<WordEntry[]> rows = new ArrayList<>();
        Cursor cursor = database.rawQuery("select set_id from masterword where super_category = ? collate nocase order by set_id",
                new String[]{category == null ? "" : category});
        while (cursor.moveToNext()) {
            int setId = cursor.getInt(0);
            // With showFavourites only ids that AppUtils.isFavourite accepts make a row.
            if (showFavourites && !AppUtils.isFavourite(setId)) {
                continue;
            }
            WordEntry[] row = new WordEntry[languages.size()];
            String[] base = getWordParts(setId, AppUtils.baseLanguage);
            for (int i = 0; i < languages.size(); i++) {
                // Each cell runs its own query, plus getLanguageId, so a table costs rows times
                // languages plus one more queries per row.
                String[] parts = getWordParts(setId, languages.get(i));
                WordEntry entry = new WordEntry(setId);
                entry.language = languages.get(i);
                entry.languageId = getLanguageId(languages.get(i));
                entry.baseWord = base == null ? "null" : base[0];
                if (parts != null) {
                    entry.label = parts[0];
                    entry.value = parts[0];
                    entry.rendering = parts[0];
                    entry.phonetic = parts[1];
                    entry.audioFile = parts[2];
                } else {
                    // Missing cells hold the text "null"; phonetic stays unset.
                    entry.label = "null";
                    entry.value = "null";
                    entry.rendering = "null";
                    entry.audioFile = "null";
                }
                row[i] = entry;
            }
            rows.add(row);
        }
        cursor.close();
        return rows.toArray(new WordEntry[0][]);
    }

    public WordEntry[][] getWordDescriptionTable(String category, Object languageSetting, boolean showFavourites, Object tableData,
                                                 String appLanguage, String baseLanguage) {
        // Passes only the base language, so after lowercasing it usually falls on the first column
        // and the table has one column; the other arguments are unused.
        HashMap<String, String> languages = new HashMap<>();
        languages.put(baseLanguage.toUpperCase(Locale.ENGLISH), baseLanguage.toUpperCase(Locale.ENGLISH));
        return getWordTable(category, languages, showFavourites);
    }
}
