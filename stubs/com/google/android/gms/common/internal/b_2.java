// Stand-in for Google Play services BaseGmsClient.BaseConnectionCallbacks (members called only).
package com.google.android.gms.common.internal;

import android.os.Bundle;

public interface b_2 {
    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause);
}
