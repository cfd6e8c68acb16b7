// Stand-in for FirebaseUI Auth: EmailActivity (the e-mail sign-in screen).
package com.firebase.ui.auth.ui.email;

import authui.EmailActivityHolder;

public class EmailActivity extends EmailActivityHolder {
}
