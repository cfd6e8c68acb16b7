// Stand-in for Google Play services BaseGmsClient.BaseOnConnectionFailedListener (members called only).
package com.google.android.gms.common.internal;

import app.connection.ConnectionResult;

public interface c_2 {
    void onConnectionFailed(ConnectionResult result);
}
