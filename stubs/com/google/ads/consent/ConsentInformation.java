// Stand-in for Google Ads Consent SDK: ConsentInformation. e() = isRequestLocationInEeaOrUnknown: outside the EEA
// (false) unless a test sets it with setRequestLocationInEea.
package com.google.ads.consent;

import android.content.Context;

public class ConsentInformation {
    private static final ConsentInformation instance = new ConsentInformation();
    private static boolean inEea;

    public static ConsentInformation getInstance(Context context) {
        return instance;
    }

    /** Test hook: makes e() report a request location inside the EEA (or unknown). */
    public static void setRequestLocationInEea(boolean value) {
        inEea = value;
    }

    public boolean e() {
        return inEea;
    }
}
