/*
 * Plain mutable holder for four float edges: left, top, right and bottom.
 */
package app.quiz;

public final class FloatRect {
    public float left;
    public float top;
    public float right;
    public float bottom;
}
