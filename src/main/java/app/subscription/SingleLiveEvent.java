/*
 * Holds a pending flag that every k call sets before passing the value to the parent z_2, and
 * wraps each observer given to e in an ObserverWrapper built with this holder.
 */
package app.subscription;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.z_2;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleLiveEvent extends z_2 {

    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public final void e(LifecycleOwner lifecycleOwner, Observer observer) {
        // Only a warning is logged here; registration still goes ahead.
        if (this.c > 0) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }
        super.e(lifecycleOwner, new app.image.ObserverWrapper(this, observer, 10));
    }

    @Override
    public final void k(Object obj) {
        this.pending.set(true);
        super.k(obj);
    }
}
