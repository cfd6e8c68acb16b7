// Stand-in for Google AdMob (Mobile Ads SDK) internals merged into app classes: debug-menu holder of a context.
package ads;

import android.content.Context;

public class AdRequestHolder {
    public Context context;
}
