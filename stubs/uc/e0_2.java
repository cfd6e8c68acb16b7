// Stand-in for Firebase Auth: EmailAuthProvider (obfuscated uc.e0_2). m(email, password) = getCredential.
package uc;

import q9.e_2;

public final class e0_2 {
    public static e_2 m(String email, String password) {
        return new e_2(email, password);
    }
}
