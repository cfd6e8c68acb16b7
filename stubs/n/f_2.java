// Stand-in for androidx.browser CustomTabsIntent.Builder and the built CustomTabsIntent (b = colour-scheme builder,
// b() = a builder flag, a() = build, n = launchUrl). Without the browser library, launchUrl opens the page with a
// plain VIEW intent, which is what a custom tab falls back to when no browser supports custom tabs.
package n;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class f_2 {
    public final a_2 b = new a_2();

    public final f_2 b() {
        return this;
    }

    public final f_2 a() {
        return this;
    }

    public final void n(Context context, Uri url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
