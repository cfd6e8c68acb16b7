// Stand-in for Google AdMob: InterstitialAd (obfuscated u5.a_2). No ad fills: load always reports
// onAdFailedToLoad with code 3 (no fill), so no instance is ever handed out.
package u5;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import j5.l_2;

public abstract class a_2 {
    public static void load(Context context, String adUnitId, Object adRequest, final b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadCallback.onAdFailedToLoad(new l_2(3, "No fill."));
            }
        });
    }
}
