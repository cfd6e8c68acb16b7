// Stand-in for Google AdMob (Mobile Ads SDK) internals merged into app classes: its flag table (zzd = the debug-signal URL path flag; zze() = its value).
package com.google.android.gms.internal.ads;

public final class zzbcy {
    public static final Flag zzd = new Flag("");

    // One flag with its value.
    public static final class Flag {
        private final Object value;

        public Flag(Object value) {
            this.value = value;
        }

        public Object zze() {
            return value;
        }
    }
}
