package app.image;

import app.adapter.WordViewHolder;
import app.images.ImageLoadCallback;

/**
 * Kind 7: the load callback of a word's image taken from the extracted files; a failed load
 * leaves the holder's image empty and not clickable.
 */
public final class ObserverAdapter implements ImageLoadCallback {
    public final Object owner;
    public final Object target;
    public final int kind;

    public ObserverAdapter(Object owner, Object target, int kind) {
        this.owner = owner;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void finishAction() {
        ((WordViewHolder) target).profileImage.setEnabled(false);
    }
}
