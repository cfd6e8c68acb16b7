package app.callbacks;

/**
 * Told that the user cancelled the loading dialog of the screen.
 */
public interface CancelCallback {

    void onDialogCancel();
}
