package model;

/**
 * A checkable list entry: a category or language (id, name, English name, label, status) or a
 * word with its translation.
 */
public final class CategoryItem2 {
    public int id;
    public String name;
    public String english;
    public String label;
    public int status;
    public String word;
    public String translation;
    public boolean selected;

    public CategoryItem2(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public CategoryItem2(int id, String name, int status) {
        this.id = id;
        this.name = name;
        this.status = status;
    }

    public CategoryItem2(int id, String name, String english, String label) {
        this.id = id;
        this.name = name;
        this.english = english;
        this.label = label;
    }
}
