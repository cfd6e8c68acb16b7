// Stand-in for androidx.core TypefaceCompatUtil stream helpers (library branch of MultiTypeCallback) (members called only).
package fontio;

import android.content.Context;
import android.content.res.Resources;
import java.io.File;
import java.io.InputStream;

public class FontStreams {
    public static File createTempFile(Context p0) {
        return null;
    }

    public static boolean writeResource(File p0, Resources p1, int p2) {
        return false;
    }

    public static void close(InputStream p0) {
    }

    public static boolean writeStream(File p0, InputStream p1) {
        return false;
    }
}
