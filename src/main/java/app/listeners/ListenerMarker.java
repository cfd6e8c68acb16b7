/*
 * Declares an empty interface with no methods or constants.
 */
package app.listeners;

public interface ListenerMarker {
}
