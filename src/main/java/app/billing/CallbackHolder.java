/*
 * Wraps a single ErrorCallback in a final public field.
 */
package app.billing;

import app.callbacks.ErrorCallback;

public final class CallbackHolder {
    public final ErrorCallback listener;

    public CallbackHolder(ErrorCallback listenerIn) {
        listener = listenerIn;
    }
}
