package store;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.Locale;

import app.bridge.MultiTypeCallback;
import app.util.AppUtils;
import app.util.DatabaseHelper;
import auth.FirebaseUserImpl;
import documents.DocumentRef;

/**
 * Keeps the signed-in user's own data in step with the Firestore stand-in: the language pair,
 * favourites (edubank) and quick lists (user categories). Documents live under
 * user_detail/<uid>; a guest without an account keeps the local copy only.
 */
public class CategoryStore {

    private static String userId() {
        FirebaseUserImpl user = (FirebaseUserImpl) FirebaseAuth.getInstance().f;
        return user == null ? null : user.info.uid;
    }

    /** The user's document; owner (the application or the store) is not needed by the stand-in. */
    public static DocumentRef getUserDocument(Object owner, String userId) {
        return FirebaseFirestore.d().b("user_detail").d(userId);
    }

    /** Stores the language pair (target name in English, base language name) for the user. */
    public static void updateLanguages(String targetLanguage, String baseLanguage) {
        String uid = userId();
        if (uid == null) {
            return;
        }
        HashMap<String, Object> data = new HashMap<>();
        data.put("target_language", targetLanguage);
        data.put("base_language", baseLanguage);
        getUserDocument(null, uid).a("language_pair").d("current").d(data);
    }

    /** As updateLanguages, then tells the caller that the user data is saved. */
    public static void loadCategories(String targetLanguage, String baseLanguage, Object callback) {
        updateLanguages(targetLanguage, baseLanguage);
        if (callback instanceof MultiTypeCallback) {
            ((MultiTypeCallback) callback).runAction();
        }
    }

    /** A favourite: kept in the edubank table and, for a signed-in user, in the cloud. */
    public static void addToEdubank(int wordId, Context context, String word, String image) {
        AppUtils.getInstance(context);
        AppUtils.updateEdubankWord(0, wordId, DatabaseHelper.DB_NAME, 1);
        String uid = userId();
        if (uid != null) {
            HashMap<String, Object> data = new HashMap<>();
            data.put("set_id", wordId);
            data.put("word", word);
            data.put("image", image);
            data.put("db_name", DatabaseHelper.DB_NAME);
            data.put("cat_id", 0);
            data.put("timestamp", System.currentTimeMillis());
            // Same document id as the favourites sync (FirebaseSyncTask): <db name>_<set id>.
            getUserDocument(null, uid).a("edubank").d(DatabaseHelper.DB_NAME + "_" + wordId).d(data);
        }
    }

    public static void removeFromEdubank(Context context, int wordId) {
        AppUtils.getInstance(context);
        AppUtils.updateEdubankWord(0, wordId, DatabaseHelper.DB_NAME, 0);
        String uid = userId();
        if (uid != null) {
            getUserDocument(null, uid).a("edubank").d(DatabaseHelper.DB_NAME + "_" + wordId).delete();
        }
    }

    /** Uploads a quick list with its word ids ("12,40,7", as QuickListFetchListener reads them). */
    public static void recordCategory(Context context, String name) {
        AppUtils.getInstance(context);
        String uid = userId();
        if (uid == null || name == null) {
            return;
        }
        HashMap<String, Object> data = new HashMap<>();
        data.put("name", name);
        data.put("ids", android.text.TextUtils.join(",", AppUtils.getCategoryWordIds(name)));
        data.put("db_name", DatabaseHelper.DB_NAME);
        getUserDocument(null, uid).a("quick_list").d(name.toLowerCase(Locale.ROOT)).d(data);
    }

    public static void refreshCategory(Context context, String name) {
        recordCategory(context, name);
    }

    public static void removeCategory(String name) {
        String uid = userId();
        if (uid != null && name != null) {
            getUserDocument(null, uid).a("quick_list").d(name.toLowerCase(Locale.ROOT)).delete();
        }
    }

    /** Removes a quick list by its local id, here and in the cloud. */
    public static void deleteCategory(Context context, int categoryId) {
        AppUtils.getInstance(context);
        String name = null;
        for (Object o : DatabaseHelper.getQuickList()) {
            model.CategoryItem2 item = (model.CategoryItem2) o;
            if (item.id == categoryId) {
                name = item.name;
            }
        }
        AppUtils.deleteCategoryById(categoryId);
        removeCategory(name);
    }
}
