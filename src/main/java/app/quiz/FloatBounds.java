/*
 * Holds four public, mutable float edges of a rectangle, with no checks between them.
 */
package app.quiz;

public final class FloatBounds
{
	public float left, top, right, bottom;
}
