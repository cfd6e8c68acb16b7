// Stand-in for Google Play services GoogleApiClient.OnConnectionFailedListener (members called only).
package com.google.android.gms.common.api.internal;

import app.connection.ConnectionResult;

public interface p_2 {
    void onConnectionFailed(ConnectionResult result);
}
