package app.model;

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
}
