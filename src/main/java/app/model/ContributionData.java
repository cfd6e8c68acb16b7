package app.model;

import java.util.HashMap;

/**
 * One word contribution or suggested edit as it is uploaded: the word and its details, the
 * languages, the category, the recorded audio, the contributor and where it comes from.
 */
public final class ContributionData {
    public String word;
    public String phonetic;
    public String rendering;
    public String root;
    public String usage;
    public String similarWords;
    public String oppositeWords;
    public int wordSetId;
    public String category;
    public String baseLanguageName;
    public String targetLanguageName;
    public String audioName;
    public String audioPath;
    public String userId;
    public String tableName;
    public String dateTime;
    public String appName;
    public String appId;

    /** The fields as the cloud's user_contribution document keeps them. */
    public HashMap<String, Object> toDocument() {
        HashMap<String, Object> doc = new HashMap<>();
        doc.put("word", word);
        doc.put("phonetic", phonetic);
        doc.put("rendering", rendering);
        doc.put("root", root);
        doc.put("usage", usage);
        doc.put("similar_words", similarWords);
        doc.put("opposite_words", oppositeWords);
        doc.put("word_set_id", wordSetId);
        doc.put("category", category);
        doc.put("base_language", baseLanguageName);
        doc.put("target_language", targetLanguageName);
        doc.put("audio_name", audioName);
        doc.put("user_id", userId);
        doc.put("table_name", tableName);
        doc.put("date_time", dateTime);
        doc.put("app_name", appName);
        doc.put("app_id", appId);
        return doc;
    }
}
