// Stand-in for Google Play services TelemetryData (library branch of CallbackHub) (members called only).
package com.google.android.gms.common.internal;

public class u_2 {
}
