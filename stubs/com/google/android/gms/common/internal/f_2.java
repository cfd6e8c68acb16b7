// Stand-in for Google Play services BaseGmsClient (zzc = its connection-failed listener, getService = the bound
// service). Play services is not available here: no client connects and no listener is set (members called only).
package com.google.android.gms.common.internal;

import java.util.Set;

public abstract class f_2 {
    public static c_2 zzc(f_2 client) {
        return null;
    }

    public abstract void getRemoteService(Object accountAccessor, Set scopes);

    public abstract Set getScopes();

    public abstract Object getService();
}
