package app.listeners;

import android.content.Context;

/**
 * The context a delayed message is shown in.
 */
public final class MessageHolder {
    public Context context;
}
