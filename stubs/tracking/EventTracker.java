// Shim: tracking.EventTracker = com.squareup.picasso.Picasso (get / getInstance = Picasso.get, load / loadFile / loadUrl = load,
// track / trackEvent / cancelPendingRequests = cancelTag; a URL goes through fileserver.RemoteFiles, the setting
// for the local file server).
package tracking;

import com.squareup.picasso.Picasso;

import java.io.File;

import app.imageloader.ImageRequest;
import fileserver.RemoteFiles;

public final class EventTracker {
    public final Picasso picasso;

    public EventTracker(Picasso picasso) {
        this.picasso = picasso;
    }

    public static EventTracker get() {
        return new EventTracker(Picasso.get());
    }

    public static EventTracker getInstance() {
        return get();
    }

    public final ImageRequest load(File file) {
        return new ImageRequest(picasso.load(file));
    }

    public final ImageRequest load(String path) {
        return new ImageRequest(picasso.load(RemoteFiles.url(path)));
    }

    public final ImageRequest loadFile(File file) {
        return load(file);
    }

    public final ImageRequest loadUrl(String path) {
        return load(path);
    }

    public final void track(Object tag) {
        picasso.cancelTag(tag);
    }

    public final void trackEvent(Object tag) {
        picasso.cancelTag(tag);
    }

    public final void cancelPendingRequests(Object tag) {
        picasso.cancelTag(tag);
    }
}
