// Stand-in for Google Play services: its Logger (obfuscated t6.a_2); e(message) logs at error level.
package t6;

import android.util.Log;

public final class a_2 {
    public final String tag;

    public a_2(String tag) {
        this.tag = tag;
    }

    public void e(String message) {
        Log.e(tag, message);
    }
}
