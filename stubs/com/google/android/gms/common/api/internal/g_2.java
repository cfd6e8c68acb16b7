// Stand-in for Google Play services GoogleApiClient.ConnectionCallbacks (m = onConnected) (members called only).
package com.google.android.gms.common.api.internal;

public interface g_2 {
    void m();

    void onConnectionSuspended(int cause);
}
