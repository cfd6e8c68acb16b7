// Shim: a1.w0_2 = androidx.core.view.ViewCompat (a = animate).
package a1;

import android.view.View;

public final class w0_2 {

    public static j1_2 a(View view) {
        return new j1_2(view);
    }
}
