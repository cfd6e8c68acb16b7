// Stand-in for Google Play services internal.base.zaa, the base of a bound service proxy (zaa = obtain the
// request parcel, zad = transact one-way) (members called only).
package com.google.android.gms.internal.base;

import android.os.Parcel;

public abstract class zaa {
    public abstract Parcel zaa();

    public abstract void zad(int code, Parcel data);
}
