// Stand-in for material datepicker YearGridAdapter (d = its MaterialCalendar), as the year click branch of
// ActionClickListener reads it (members called only).
package com.google.android.material.datepicker;

public class y_2 {
    public k_2 d;
}
