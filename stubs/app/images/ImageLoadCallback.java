// Shim: app.images.ImageLoadCallback = com.squareup.picasso.Callback. Its implementers name the success hook
// runAction / runDeferred / onTaskRun and the error hook finishAction / finishPending / onLoadStarted;
// toPicasso hands them to Picasso.
package app.images;

import com.squareup.picasso.Callback;

public interface ImageLoadCallback {

    default void runAction() {
    }

    default void runDeferred() {
    }

    default void onTaskRun() {
    }

    default void finishAction() {
    }

    default void finishPending() {
    }

    default void onLoadStarted() {
    }

    static Callback toPicasso(final ImageLoadCallback callback) {
        if (callback == null) {
            return null;
        }
        return new Callback() {
            @Override
            public void onSuccess() {
                callback.runAction();
                callback.runDeferred();
                callback.onTaskRun();
            }

            @Override
            public void onError(Exception e) {
                callback.finishAction();
                callback.finishPending();
                callback.onLoadStarted();
            }
        };
    }
}
