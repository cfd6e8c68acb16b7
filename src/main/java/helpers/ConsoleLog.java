package helpers;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;
import androidx.fragment.app.n0_2;

/**
 * Small shared helpers: start a fragment transaction on a manager, join strings, and take an
 * object that is only looked at before the caller gives up.
 */
public final class ConsoleLog {

    public static a_2 beginTransaction(n0_2 manager, n0_2 unused) {
        return new a_2(manager);
    }

    public static a_2 beginTransaction(FragmentManager manager, FragmentManager unused) {
        return new a_2(n0_2.of(manager));
    }

    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static void log(Object value) {
    }
}
