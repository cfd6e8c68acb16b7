package model;

/**
 * The word shown in the word dialog: rendering, phonetic and audio file, new-word status and
 * whether it is a favourite.
 */
public final class WordItem2 {
    public String rendering;
    public String phonetic;
    public String audio;
    public int newWordStatus;
    public boolean favourite;
}
