// Stand-in for Google AdMob internals: its API-outline helper for android.media.PlaybackParams (obfuscated d_2).
// D() = API-level check (nothing to do), j() = new PlaybackParams(), x(params, speed) = params.setSpeed(speed).
package com.google.android.gms.internal.ads;

import android.media.PlaybackParams;

public final class d_2 {
    public static void D() {
    }

    public static PlaybackParams j() {
        return new PlaybackParams();
    }

    public static void x(PlaybackParams params, float speed) {
        params.setSpeed(speed);
    }
}
