// Stand-in for Google Play services RemoteCall (accept(client, completionSource)) (members called only).
package com.google.android.gms.common.api.internal;

public interface s_2 {
    void accept(Object client, Object completionSource);
}
