package comparator;

import android.content.Context;
import app.model.WordEntry;
import java.util.Comparator;
import model.CategoryItem2;

/**
 * Orders a list alphabetically, ignoring case: mode 1 orders favourite words by their base word,
 * mode 2 orders language entries by name.
 */
public final class LanguageNameComparator implements Comparator<Object> {
    public final Context context;
    public final int mode;

    public LanguageNameComparator(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    @Override
    public final int compare(Object first, Object second) {
        return nameOf(first).compareToIgnoreCase(nameOf(second));
    }

    private String nameOf(Object item) {
        String name = this.mode == 1 ? ((WordEntry) item).baseWord : ((CategoryItem2) item).name;
        return name != null ? name : "";
    }
}
