// Stand-in for Google AdMob (Mobile Ads SDK) internals merged into app classes: ad listener (zze(code) = onAdFailedToLoad).
package ads;

import android.os.RemoteException;

public interface AdEventListener {
    void zze(int errorCode) throws RemoteException;
}
