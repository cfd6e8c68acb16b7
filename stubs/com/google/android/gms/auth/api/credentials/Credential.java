// Stand-in for Google sign-in / Smart Lock: Credential (b = name, c = profile picture URI).
package com.google.android.gms.auth.api.credentials;

import android.net.Uri;

public final class Credential {
    public final String b;
    public final Uri c;

    public Credential(String b, Uri c) {
        this.b = b;
        this.c = c;
    }
}
