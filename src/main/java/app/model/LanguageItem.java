package app.model;

/**
 * One language: its code, its (English) name, its name in the base language, its audio and icon
 * names and its id, with the unlock and selection flags of the language lists.
 */
public final class LanguageItem {
    public String code;
    public String name;
    public String translatedName;
    public String audioName;
    public String iconName;
    public int id;
    public boolean isUnlocked;
    public boolean selected;

    public LanguageItem(String code, String name, String translatedName, String audioName, String iconName, int id) {
        this.code = code;
        this.name = name;
        this.translatedName = translatedName;
        this.audioName = audioName;
        this.iconName = iconName;
        this.id = id;
    }
}
