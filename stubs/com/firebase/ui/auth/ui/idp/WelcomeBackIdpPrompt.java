// Stand-in for FirebaseUI Auth: WelcomeBackIdpPrompt (J = its provider handler, M() = its AuthUI).
package com.firebase.ui.auth.ui.idp;

import android.app.Activity;

import g4.e_2;
import i9.h_2;
import r4.c_2;

public class WelcomeBackIdpPrompt extends Activity {
    public final c_2 J = new c_2();

    public e_2 M() {
        return e_2.a(h_2.d());
    }
}
