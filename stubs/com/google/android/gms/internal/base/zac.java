// Stand-in for Google Play services internal.base.zac, the parcel helper (zac = write a parcelable) (members called only).
package com.google.android.gms.internal.base;

import android.os.Parcel;

public final class zac {
    public static void zac(Parcel parcel, Object value) {
    }
}
