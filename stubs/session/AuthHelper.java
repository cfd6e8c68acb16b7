// Stand-in for FirebaseUI Auth: EmailLinkPersistenceManager.clearAllData (the stand-in keeps no e-mail link data).
package session;

import android.app.Application;

public final class AuthHelper {
    public static void reset(Application application) {
    }
}
