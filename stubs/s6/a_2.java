// Stand-in for Google Play services telemetry logging service proxy (internal.base.zaa) (members called only).
package s6;

import com.google.android.gms.internal.base.zaa;

public abstract class a_2 extends zaa {
}
