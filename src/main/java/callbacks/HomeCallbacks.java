package callbacks;

/**
 * The home screen as its category pages see it: open the word list of a category.
 */
public interface HomeCallbacks {

    Void unusedResult();

    void openCategory(int categoryId, String categoryName);
}
