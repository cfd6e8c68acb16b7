// Stand-in for Google AdMob: AdView (banner). No ad fills: loadAd reports onAdFailedToLoad with code 3
// (no fill) to the listener on the main thread; nothing is ever shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import j5.c_2;
import j5.l_2;

public class AdView extends View {
    private c_2 listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailedToLoad(new l_2(3, "No fill."));
                }
            }
        });
    }
}
