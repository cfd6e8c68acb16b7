package app.callbacks;

/**
 * Told which row of a language list was tapped.
 */
public interface ListAdapterCallback {

    void onItemClick(int position);
}
