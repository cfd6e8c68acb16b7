package app.subscription;

/**
 * Marks the premium page as a screen whose ads follow the purchase state.
 */
public interface AdsRefreshCallback {
}
