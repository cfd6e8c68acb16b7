// Stand-in for Firebase Analytics (measurement) internals merged into app classes: the "app went to background" event (its service holder and times).
package app.wrapper;

import app.common.ArrayStore;

public class BackgroundEvent {
    public ArrayStore serviceHolder;
    public long timestamp;
    public long elapsedRealtime;
}
