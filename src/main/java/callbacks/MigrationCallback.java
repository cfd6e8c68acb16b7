package callbacks;

/**
 * Told how moving a guest's data to the signed-in account goes: it completed, it failed, or
 * there was nothing to move.
 */
public interface MigrationCallback {

    void onComplete();

    void onFailure(Exception e);

    default void finish() {
        onComplete();
    }
}
