// Shim: a1.j1_2 = androidx.core.view.ViewPropertyAnimatorCompat (a = the view reference, c = setDuration,
// d = setInterpolator, f = start).
package a1;

import android.view.View;
import android.view.animation.Interpolator;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import java.lang.ref.WeakReference;

public final class j1_2 {
    public final WeakReference<View> a;
    public final ViewPropertyAnimatorCompat animator;

    public j1_2(View view) {
        a = new WeakReference<>(view);
        animator = ViewCompat.animate(view);
    }

    public final j1_2 c(long duration) {
        animator.setDuration(duration);
        return this;
    }

    public final j1_2 d(Interpolator interpolator) {
        animator.setInterpolator(interpolator);
        return this;
    }

    public final void f() {
        animator.start();
    }
}
