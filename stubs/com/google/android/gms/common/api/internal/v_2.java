// Stand-in for material BottomSheetBehavior.StateSettlingTracker, as a library branch of MultiTaskRunnable reads it
// (c = posted flag, e = the behaviour, b = target state and b(int) = continueSettlingToState) (members called only).
package com.google.android.gms.common.api.internal;

public class v_2 {
    public boolean c;
    public Object e;
    public int b;

    public void b(int state) {
    }
}
