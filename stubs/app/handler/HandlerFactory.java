// Stand-in for HandlerCompat.createAsync (library branch of WordQuizFragment) (members called only).
package app.handler;

import android.os.Handler;

import android.os.Looper;

public class HandlerFactory {
    public static Handler createAsync(Looper looper) {
        return new Handler(looper);
    }
}
