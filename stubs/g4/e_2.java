// Stand-in for FirebaseUI Auth: AuthUI (obfuscated g4.e_2). a(app) = getInstance(app), b(context) = sign out of the
// identity providers (the stand-in has none, so it succeeds at once), b = its FirebaseAuth.
package g4;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;

import i9.h_2;

public final class e_2 {
    private static e_2 instance;

    public final FirebaseAuth b = FirebaseAuth.getInstance();

    public static synchronized e_2 a(h_2 app) {
        if (instance == null) {
            instance = new e_2();
        }
        return instance;
    }

    public static Task<Void> b(Context context) {
        return Tasks.forResult(null);
    }
}
