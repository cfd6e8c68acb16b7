// Stand-in for Firebase Auth: FirebaseAuth with no server. Keeps this process's accounts (anonymous and e-mail/password)
// and the current user. f = currentUser, h(email, pw) = createUserWithEmailAndPassword, i() = signOut,
// e.zzf(a, email, k) = sendPasswordResetEmail (nothing is sent; unknown e-mails fail), d = id-token listeners.
package com.google.firebase.auth;

import app.data.SearchResult;
import auth.AuthResultImpl;
import auth.FirebaseUserImpl;
import auth.InvalidCredentialsException;
import auth.WeakPasswordException;
import authapi.AccountCollisionException;
import authapi.AuthFailureException;
import authapi.InvalidUserException;
import authapi.SignInResult;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import i9.h_2;
import q9.e_2;
import q9.n_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class FirebaseAuth {
    private static FirebaseAuth instance;

    public final h_2 a = h_2.d();
    public final List d = new ArrayList();
    public final Api e = new Api();
    public n_2 f;
    public String k;

    /**
     * Accounts and passwords live only in this object's memory, so they are gone when the process
     * ends, whereas Firebase keeps them on its server.
     */
    private final Map<String, FirebaseUserImpl> accounts = new HashMap<>();
    private final Map<String, String> passwords = new HashMap<>();

    // The backend client: zzf = send a password-reset e-mail.
    public final class Api {
        public Task<Void> zzf(h_2 app, String email, String tenantId) {
            synchronized (FirebaseAuth.this) {
                if (!accounts.containsKey(email)) {
                    return Tasks.forException(new InvalidUserException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier."));
                }
            }
            return Tasks.forResult(null);
        }
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public synchronized Task<SignInResult> signInAnonymously() {
        if (f != null && f.j()) {
            return Tasks.forResult(new AuthResultImpl((FirebaseUserImpl) f, null, false));
        }
        FirebaseUserImpl user = new FirebaseUserImpl(newUid(), null, true);
        f = user;
        return Tasks.forResult(new AuthResultImpl(user, null, true));
    }

    // createUserWithEmailAndPassword: a new e-mail account, which becomes the current user.
    public synchronized Task<SignInResult> h(String email, String password) {
        Exception error = checkNewAccount(email, password);
        if (error != null) {
            return Tasks.forException(error);
        }
        FirebaseUserImpl user = new FirebaseUserImpl(newUid(), email, false);
        accounts.put(email, user);
        passwords.put(email, password);
        f = user;
        return Tasks.forResult(new AuthResultImpl(user, new e_2(email, password), true));
    }

    public synchronized Task<SignInResult> signInWithEmailAndPassword(String email, String password) {
        FirebaseUserImpl user = accounts.get(email);
        if (user == null) {
            return Tasks.forException(new InvalidUserException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier."));
        }
        if (!passwords.get(email).equals(password)) {
            return Tasks.forException(new InvalidCredentialsException("ERROR_WRONG_PASSWORD", "The password is invalid."));
        }
        f = user;
        return Tasks.forResult(new AuthResultImpl(user, new e_2(email, password), false));
    }

    public synchronized void i() {
        // Only clears the current user; the listeners in d are not called, while Firebase's
        // signOut notifies its auth listeners.
        f = null;
    }

    // linkWithCredential: gives the (anonymous) user the e-mail account; the uid stays.
    public synchronized Task<SignInResult> link(FirebaseUserImpl user, e_2 credential) {
        if (user.info.email != null) {
            return Tasks.forException(new AuthFailureException("ERROR_PROVIDER_ALREADY_LINKED", "User has already been linked to the given provider."));
        }
        Exception error = checkNewAccount(credential.email, credential.password);
        if (error != null) {
            return Tasks.forException(error);
        }
        user.linkEmail(credential.email);
        accounts.put(credential.email, user);
        passwords.put(credential.email, credential.password);
        return Tasks.forResult(new AuthResultImpl(user, credential, false));
    }

    private Exception checkNewAccount(String email, String password) {
        // Only the presence of '@' is checked here, whereas the Firebase backend rejects any badly
        // formatted address.
        if (email == null || !email.contains("@")) {
            return new InvalidCredentialsException("ERROR_INVALID_EMAIL", "The email address is badly formatted.");
        }
        if (password == null || password.length() < 6) {
            return new WeakPasswordException("ERROR_WEAK_PASSWORD", "The given password is invalid.");
        }
        if (accounts.containsKey(email)) {
            return new AccountCollisionException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account.", email, null);
        }
        return null;
    }

    private static String newUid() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 28);
    }
}
