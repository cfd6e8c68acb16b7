package app.callbacks;

/**
 * Told how saving the user's data to the cloud goes: it started, it was saved, or it failed.
 */
public interface DataSaveListener {

    default void onSaveStarted() {
    }

    default void onSaveSuccess() {
    }

    void onSaveFailure(Exception e);
}
