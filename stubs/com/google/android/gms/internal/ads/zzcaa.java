// Stand-in for Google AdMob (Mobile Ads SDK) internals merged into app classes: its logger (zze = info, zzh / zzk = error, zzl = warning with a throwable).
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzcaa {
    public static void zze(String message) {
        Log.i("Ads", message);
    }

    public static void zzh(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }

    public static void zzk(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }

    public static void zzl(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }
}
