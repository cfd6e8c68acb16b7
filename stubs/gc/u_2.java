// Shim: gc.u_2 = drawable lookup and API-level outlines: p = ContextCompat.getDrawable, z = BuildCompat.isAtLeastT,
// j = kotlin closeFinally (closes the cursor of Room's invalidation check).
package gc;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.io.Closeable;
import java.io.IOException;

public final class u_2 {

    public static Drawable p(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }

    public static boolean z() {
        return Build.VERSION.SDK_INT >= 33;
    }

    public static void j(Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            if (cause == null) {
                throw new RuntimeException(e);
            }
        }
    }
}
