// Shim: compat.ActivityHolder = androidx.core.os.ConfigurationCompat.getLocales.
package compat;

import android.content.res.Configuration;

import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;

public final class ActivityHolder {

    public static LocaleListCompat getLocales(Configuration configuration) {
        return ConfigurationCompat.getLocales(configuration);
    }
}
