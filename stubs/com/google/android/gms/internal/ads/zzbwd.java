// Stand-in for Google AdMob (Mobile Ads SDK) internals merged into app classes: a load callback (zze(code) = onAdFailedToLoad).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class zzbwd {
    public void zze(int errorCode) throws RemoteException {
    }
}
