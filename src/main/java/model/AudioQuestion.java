package model;

import java.util.ArrayList;

/**
 * One question of the audio and picture games: its id, word, right answer, the other options,
 * audio file, picture key, category and level.
 */
public final class AudioQuestion {
    public int id;
    public String word;
    public String answer;
    public ArrayList options = new ArrayList();
    public String audioFile;
    public String key;
    public String category;
    public String level;
    public String translation, pronunciation, label;

    public final void setChoices(ArrayList choices) {
        this.options = choices;
    }
}
