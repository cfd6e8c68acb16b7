package app.quiz;

/**
 * One line drawn in the word-match practice game: its start (left, top) and end (right, bottom).
 */
public final class LineSegment {
    public float left;
    public float top;
    public float right;
    public float bottom;
}
