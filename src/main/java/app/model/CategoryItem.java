package app.model;

/**
 * One category row: id, name and picture, with its word count, super category, whether it is an
 * existing (user) category and whether it is selected.
 */
public final class CategoryItem {
    public int id;
    public String name;
    public String imagePath;
    public int wordCount;
    public String superCategory;
    public int isExisting;
    public boolean selected;

    public CategoryItem(int id, String name, String imagePath) {
        this.id = id;
        this.name = name;
        this.imagePath = imagePath;
    }
}
