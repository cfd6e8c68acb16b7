// Stand-in for HandlerCompat.createAsync (library branch of WordQuizFragment) (members called only).
package app.handler;

import android.os.Looper;

public class HandlerFactory {
    public static Object createAsync(Looper p0) {
        return null;
    }
}
