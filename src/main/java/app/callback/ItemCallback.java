package app.callback;

/**
 * Told which row of a list was tapped.
 */
public interface ItemCallback {

    void onItemClick(int position);
}
