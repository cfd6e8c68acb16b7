// Stand-in for FirebaseUI Auth: AuthMethodPickerActivity (O = its request code, M() = its AuthUI).
package com.firebase.ui.auth.ui.idp;

import android.app.Activity;

import g4.e_2;
import i9.h_2;

public class AuthMethodPickerActivity extends Activity {
    public static int O;

    public e_2 M() {
        return e_2.a(h_2.d());
    }
}
