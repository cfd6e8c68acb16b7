/*
 * Reacts to broadcasts in one of two modes fixed by the constructor. The no-argument form sets
 * mode 0, which reads whether the active network is connected and discards the answer. The int
 * form sets mode 1, which calls zzbzz.zzi and then y9.g_2.X with the context.
 */
package app.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.internal.ads.zzbzz;

public final class NetworkChangeReceiver extends BroadcastReceiver {

    public final int mode;

    public NetworkChangeReceiver() {
        super();
        mode = 0;
    }

    // The argument is ignored; this constructor always selects the ads mode.
    public NetworkChangeReceiver(int variant) {
        super();
        mode = 1;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        switch (mode) {
            case 0:
                // "connectivity" is the value of Context.CONNECTIVITY_SERVICE. With no active
                // network, getActiveNetworkInfo returns null and nothing more happens.
                NetworkInfo activeNetwork = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
                if (activeNetwork != null) {
                    activeNetwork.isConnected();
                }
                return;
            default:
                zzbzz.zzi();
                y9.g_2.X(context);
                break;
        }
    }
}
