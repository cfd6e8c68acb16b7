// Stand-in for Google Play Core in-app update: InstallState (zza). a = install status.
package com.google.android.play.core.install;

public class zza {
    public final int a;

    public zza(int installStatus) {
        this.a = installStatus;
    }
}
