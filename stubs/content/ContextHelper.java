// Shim: content.ContextHelper = androidx.core.content.ContextCompat (getColor, getNoBackupFilesDir).
package content;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.io.File;

public final class ContextHelper {

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public static File getNoBackupFilesDir(Context context) {
        return ContextCompat.getNoBackupFilesDir(context);
    }
}
