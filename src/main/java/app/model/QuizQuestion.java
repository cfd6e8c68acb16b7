package app.model;

import java.util.ArrayList;

/**
 * One Army of Categories question: its id and name, the three clues shown, the three right
 * answers and the other choices.
 */
public final class QuizQuestion {
    public int id;
    public String name;
    public ArrayList<Choice> clues = new ArrayList<>();
    public ArrayList<Choice> answers = new ArrayList<>();
    public ArrayList choices = new ArrayList();
}
