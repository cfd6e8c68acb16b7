package app.model;

/**
 * One pair of the match games: the word, its meaning (or the word for a picture), the picture
 * name, and whether the pair is already matched.
 */
public final class WordItem {
    public String word;
    public String meaning;
    public String imageName;
    public Boolean matched = Boolean.FALSE;
}
