// Shim: a1.h1_2 = the ViewPropertyAnimatorCompat API helper (b = withLayer).
package a1;

import android.view.ViewPropertyAnimator;

public final class h1_2 {

    public static ViewPropertyAnimator b(ViewPropertyAnimator animator) {
        return animator.withLayer();
    }
}
