// Stand-in for Google Play services BaseGmsClient.ConnectionProgressReportCallbacks (f = onReportServiceBinding)
// (members called only).
package com.google.android.gms.common.internal;

import app.connection.ConnectionResult;

public interface d_2 {
    void f(ConnectionResult result);
}
