package app.model;

/**
 * One word. In the word lists: its set id, base word and base phonetic, the target word with its
 * phonetic and audio file, picture, sample and new-word status, favourite and unlock flags. In the
 * Potpurri table a cell: its label, value, audio file and state, rendering, phonetic and language.
 */
public final class WordEntry {
    public int id;
    public String baseWord;
    public String basePhonetic;
    public String targetWord;
    public String phonetic;
    public String audioFile;
    public String image;
    public int isSample;
    public int newWordStatus;
    public boolean favourite;
    public int unlocked;
    public String label;
    public String value;
    public int audioState;
    public int languageId;
    public String rendering;
    public String language;

    public WordEntry() {
    }

    public WordEntry(int id) {
        this.id = id;
    }
}
