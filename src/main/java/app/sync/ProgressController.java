package app.sync;

/**
 * Takes a login progress status code (101, 102) to act on after a delay in milliseconds. A
 * holder that shows no login progress ignores it.
 */
public interface ProgressController {

    default void postStatus(int code, int delayMs) {
    }
}
