// Stand-in for Firebase Auth: the FirebaseUser implementation (obfuscated r9.h0_2). b = its user info
// (b.a and b.r both the uid).
package r9;

import auth.FirebaseUserImpl;
import auth.UserInfoImpl;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import q9.e_2;
import q9.n_2;

public abstract class h0_2 extends n_2 {
    public final UserInfoImpl b;
    protected boolean anonymous;

    protected h0_2(UserInfoImpl b, boolean anonymous) {
        this.b = b;
        this.anonymous = anonymous;
    }

    @Override
    public boolean j() {
        return anonymous;
    }

    @Override
    public boolean isGuest() {
        return anonymous;
    }

    @Override
    public Task k(e_2 credential) {
        return FirebaseAuth.getInstance().link((FirebaseUserImpl) this, credential);
    }
}
