// Stand-in for Firebase Analytics (measurement) internals merged into app classes: stored measurement preferences (backgroundFlag).
package app.wrapper;

import java.util.concurrent.atomic.AtomicBoolean;

public class StoredPreferences {
    public final AtomicBoolean backgroundFlag = new AtomicBoolean();
}
