// Stand-in for Firebase Auth: FirebaseUser (obfuscated q9.n_2). j() = isAnonymous(), k(credential) = linkWithCredential.
package q9;

import account.AccountUser;

import com.google.android.gms.tasks.Task;

public abstract class n_2 extends AccountUser {
    public abstract boolean j();

    public abstract Task k(e_2 credential);
}
