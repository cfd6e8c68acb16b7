// Shim: a1.f0_2 = androidx.core.view.ViewCompat (m = postOnAnimation).
package a1;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class f0_2 {

    public static void m(View view, Runnable action) {
        ViewCompat.postOnAnimation(view, action);
    }
}
