package app.holders;

import java.util.HashMap;

/**
 * What the language-switch loading task works with: the screen that owns it, a context, its
 * progress dialog and the label map it loads.
 */
public final class TaskHolder {
    public Object owner;
    public Object context;
    public Object dialog;
    public HashMap result;
}
