// Stand-in for Google AdMob (Mobile Ads SDK) internals merged into app classes: the share helper's holder of a context (t5.AdLoader; context).
package t5;

import android.content.Context;

public class AdLoader {
    public final Context context;

    public AdLoader(Context context) {
        this.context = context;
    }
}
