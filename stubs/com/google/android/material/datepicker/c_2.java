// Stand-in for material datepicker CalendarConstraints' non-public state (a = start month, b = end month)
// (members called only).
package com.google.android.material.datepicker;

public class c_2 {
    public p_2 a;

    public p_2 b;
}
