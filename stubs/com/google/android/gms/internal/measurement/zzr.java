// Stand-in for Firebase Analytics (measurement) internals merged into app classes: the log callback (zza(level, message, args, monitored, notMonitoredFallback)).
package com.google.android.gms.internal.measurement;

import java.util.List;

public interface zzr {
    void zza(int level, String message, List args, boolean monitored, boolean plain);
}
