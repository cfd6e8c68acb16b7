// Stand-in for Google sign-in: SignInHubActivity (the Google sign-in screen; there is no Google sign-in here).
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;

public class SignInHubActivity extends Activity {
}
