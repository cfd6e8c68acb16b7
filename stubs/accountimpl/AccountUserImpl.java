// Stand-in for Firebase Auth: the FirebaseUser implementation as the navigation drawer names it; tokenInfo.token =
// the user's (local) ID token.
package accountimpl;

import auth.UserInfoImpl;

import java.util.UUID;

import r9.h0_2;

public abstract class AccountUserImpl extends h0_2 {
    public final TokenInfo tokenInfo = new TokenInfo();

    public static final class TokenInfo {
        public String token = UUID.randomUUID().toString();
    }

    protected AccountUserImpl(UserInfoImpl info, boolean anonymous) {
        super(info, anonymous);
    }
}
