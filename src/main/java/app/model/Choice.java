package app.model;

/**
 * One option of an Army of Categories question: its id and text.
 */
public final class Choice {
    public int id;
    public String text;
}
