// Stand-in for Google Play services telemetry logging client (a BaseGmsClient) (members called only).
package s6;

import com.google.android.gms.common.internal.f_2;

public abstract class b_2 extends f_2 {
}
