// Stand-in for Google AdMob (Mobile Ads SDK) internals merged into app classes: AdRequest builder state (network extras per adapter, test device ids).
package app.ads;

import android.os.Bundle;

import java.util.HashSet;

public class AdRequestStore {
    public final Bundle extras = new Bundle();
    public final HashSet<String> testDeviceIds = new HashSet<>();
}
