package callbacks;

/**
 * Told how a sync of the user's favourites or quick lists with the cloud goes: it started, it
 * completed (the local lists were refreshed), or it stopped without anything new.
 */
public interface FavouriteListener {

    default void showLoading() {
    }

    void onRefreshComplete();

    void onRefreshStopped();
}
