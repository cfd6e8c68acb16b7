// Stand-in for androidx.browser CustomTabsIntent.Builder and the built CustomTabsIntent (prepare = a builder flag,
// build, launchUrl). Without the browser library, launchUrl opens the page with a plain VIEW intent.
package browser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class TabIntentBuilder {
    public final TabColorScheme colorScheme = new TabColorScheme();

    public final TabIntentBuilder prepare() {
        return this;
    }

    public final TabIntentBuilder build() {
        return this;
    }

    public final void launchUrl(Context context, Uri url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
