// Stand-in for Google Play Billing internals: zzu.zzj = ImmutableList.copyOf(collection).
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class zzu {
    public static List zzj(Collection collection) {
        return Collections.unmodifiableList(new ArrayList(collection));
    }
}
