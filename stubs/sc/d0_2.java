// Shim: sc.d0_2 = com.squareup.picasso.RequestCreator (c = tag, b = into(ImageView, Callback)).
package sc;

import android.widget.ImageView;

import com.squareup.picasso.RequestCreator;

import app.images.ImageLoadCallback;

public final class d0_2 {
    public final RequestCreator request;

    public d0_2(RequestCreator request) {
        this.request = request;
    }

    public final d0_2 c(Object tag) {
        request.tag(tag);
        return this;
    }

    public final void b(ImageView target, ImageLoadCallback callback) {
        request.into(target, ImageLoadCallback.toPicasso(callback));
    }
}
