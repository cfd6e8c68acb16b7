package app.callbacks;

/**
 * Told how a file upload goes: its progress in percent, success, or the error it failed with.
 */
public interface ErrorCallback {

    void onUploadProgress(int progress);

    void onSuccess();

    void onError(Exception e);
}
