// Stand-in for FirebaseUI Auth: GoogleApiUtils.getCredentialsClient (the Smart Lock credentials client).
package gms;

import android.content.Context;

import com.google.android.gms.common.api.l_2;

public final class FileUtils {
    public static l_2 getCredentialsClient(Context context) {
        return new l_2();
    }
}
