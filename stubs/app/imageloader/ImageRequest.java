// Shim: app.imageloader.ImageRequest = com.squareup.picasso.RequestCreator (tag, into(ImageView, Callback)).
package app.imageloader;

import android.widget.ImageView;

import com.squareup.picasso.RequestCreator;

import app.images.ImageLoadCallback;

public final class ImageRequest {
    public final RequestCreator request;

    public ImageRequest(RequestCreator request) {
        this.request = request;
    }

    public final ImageRequest tag(Object tag) {
        request.tag(tag);
        return this;
    }

    public final void into(ImageView target, ImageLoadCallback callback) {
        request.into(target, ImageLoadCallback.toPicasso(callback));
    }
}
