// Stand-in for Firebase Auth: the token refresher (obfuscated r9.f_2): a = next refresh time, b = back-off seconds,
// d = its handler, e = the refresh runnable, f = its logger. The stand-in's tokens never expire, so nothing starts it.
package r9;

import android.os.Handler;
import android.os.Looper;

import t6.a_2;

public final class f_2 {
    public static final a_2 f = new a_2("TokenRefresher");

    public long a;
    public long b = 30;
    public final Handler d = new Handler(Looper.getMainLooper());
    public final Runnable e;

    public f_2(Runnable e) {
        this.e = e;
    }
}
