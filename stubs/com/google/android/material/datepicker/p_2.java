// Stand-in for material datepicker Month (package-private in the library) as a library branch of ActionClickListener
// reads it (a = first of the month, b = month, a(year, month) = create) (members called only).
package com.google.android.material.datepicker;

import java.util.Calendar;

public class p_2 {
    public Calendar a;

    public int b;

    public static p_2 a(int year, int month) {
        return null;
    }
}
