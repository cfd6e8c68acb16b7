// Stand-in for material datepicker MaterialCalendar's non-public members (i0 = constraints, j0 = current month,
// c0 = setCurrentMonth, d0 = setSelector) (members called only).
package com.google.android.material.datepicker;

public class k_2 {
    public c_2 i0;

    public p_2 j0;

    public void c0(p_2 month) {
    }

    public void d0(int selector) {
    }
}
