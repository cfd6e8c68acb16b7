package app.billing;

/**
 * Languages whose content is partial: some words have no voice clip (new_word_status 1) and the
 * games use the shorter category list. The sample content (English, French, Spanish, German) is
 * complete, so none of its languages is listed.
 */
public class LanguageCodes {
    public static final String[] codes = {"sanskrit", "oriya", "latin", "punjabi", "assamese", "konkani", "maithili",
            "kashmiri", "sindhi", "dogri", "manipuri", "bodo", "santali"};
}
