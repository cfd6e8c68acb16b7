package app.listeners;

/**
 * Marks the screen whose scroll views are kept in step with each other.
 */
public interface ScrollSyncListener {
}
