// Stand-in for Google AdMob (Mobile Ads SDK) internals merged into app classes: ad click data (zzb = add the click signals to a URI; the stand-in has none to add).
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.Uri;

public class zzaqx {
    public Uri zzb(Uri uri, Context context) throws zzaqy {
        return uri;
    }
}
