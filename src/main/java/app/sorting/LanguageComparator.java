package app.sorting;

import app.model.LanguageItem;
import java.util.Comparator;

/**
 * Orders language rows alphabetically by the name they are shown with (the translated name, or
 * the name when there is none), ignoring case. The mode tells the base list (4) from the target
 * list (5); both sort the same way.
 */
public final class LanguageComparator implements Comparator<LanguageItem> {
    public final int mode;

    public LanguageComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(LanguageItem first, LanguageItem second) {
        return shownName(first).compareToIgnoreCase(shownName(second));
    }

    private static String shownName(LanguageItem item) {
        String name = item.translatedName != null ? item.translatedName : item.name;
        return name != null ? name : "";
    }
}
