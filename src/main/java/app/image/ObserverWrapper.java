package app.image;

import androidx.lifecycle.Observer;

import app.adapter.WordViewHolder;
import app.images.ImageLoadCallback;
import app.subscription.SingleLiveEvent;

/**
 * One class for three small roles; kind picks the role. Kind 6 holds a purchase's account
 * identifiers for the log line, kind 9 is the load callback of a word's remote image, kind 10
 * hands a SingleLiveEvent value on to its observer only once per set value.
 */
public final class ObserverWrapper implements Observer, ImageLoadCallback {
    public final int kind;
    public final Object first;
    public final Object second;

    public ObserverWrapper(int kind, String obfuscatedAccountId, String obfuscatedProfileId) {
        this.kind = kind;
        this.first = obfuscatedAccountId;
        this.second = obfuscatedProfileId;
    }

    public ObserverWrapper(Object owner, Object target, int kind) {
        this.kind = kind;
        this.first = owner;
        this.second = target;
    }

    /** Kind 10: the value reaches the observer only if it was set since the last hand-over. */
    @Override
    public final void onChanged(Object value) {
        if (((SingleLiveEvent) first).pending.compareAndSet(true, false)) {
            ((Observer) second).onChanged(value);
        }
    }

    /** Kind 9: a failed remote load leaves the holder's image empty and not clickable. */
    @Override
    public final void finishAction() {
        ((WordViewHolder) second).profileImage.setEnabled(false);
    }

    @Override
    public final String toString() {
        if (kind != 6) {
            return super.toString();
        }
        return "AccountIdentifiers{obfuscatedAccountId=" + first + ", obfuscatedProfileId=" + second + "}";
    }
}
